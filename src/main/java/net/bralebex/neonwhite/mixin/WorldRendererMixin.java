/*
 * While the local player's shouldRenderNeonSky is true, replaces the method_3257 sky pass with a
 * six-quad textured box and skips method_3259 entirely. Both hooks test the same condition each
 * frame, so they switch on and off together. drawSky picks an atlas texture by getSkyType, then
 * uses three face-indexed tables to choose each face's atlas cell and its UV rotation.
 */
package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.client.NeonAtmosphere;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class WorldRendererMixin {
	/**
	 * The atlas is split 3 columns by 2 rows (see the /3f and /2f below). Face i samples cell
	 * (ATLAS_COL[i], ATLAS_ROW[i]); for example, face 4 reads column 2, row 1, giving u 2/3..1 and
	 * v 0.5..1. All three tables need six entries, one per loop iteration.
	 */
	@Unique
	private static final int[] ATLAS_COL = { 0, 1, 2, 1, 2, 0 };

	@Unique
	private static final int[] ATLAS_ROW = { 0, 1, 0, 0, 1, 1 };

	/**
	 * The number of quarter steps by which each face's UV corners are shifted around its four
	 * vertices.
	 */
	@Unique
	private static final int[] FACE_ROT = { 0, 0, 2, 0, 1, 3 };

	@Inject(method = "method_3257",
		at = @At(value = "HEAD", target = "Lnet/minecraft/class_4587;method_34425(Lorg/joml/Matrix4f;)V"),
		cancellable = true)
	public void renderNeonSky(Matrix4f matrix4f, Matrix4f projectionMatrix, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback, CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null && ((NeonPlayer) client.field_1724).shouldRenderNeonSky()) {
			// A fresh stack seeded with matrix4f means the face rotations never touch the caller's
			// stack. After drawing, the cancel skips the rest of method_3257.
			class_4587 matrixStack = new class_4587();
			matrixStack.method_34425(matrix4f);

			int skyType = ((NeonPlayer) client.field_1724).getSkyType();
			drawSky(skyType, matrixStack);
			ci.cancel();
		}
	}

	// Disable cloud rendering
	@WrapMethod(method = "method_3259")
	public void cancelNeonSkyCloudRendering(class_4587 matrices, Matrix4f matrix4f, Matrix4f matrix4f2, float tickDelta, double cameraX, double cameraY, double cameraZ, Operation<Void> original) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null && ((NeonPlayer) client.field_1724).shouldRenderNeonSky()) {
			// Returning without calling original skips the whole wrapped method; otherwise every
			// argument is passed through unchanged.
			return;
		}
		original.call(matrices, matrix4f, matrix4f2, tickDelta, cameraX, cameraY, cameraZ);
	}

	@Unique
	private void drawSky(int skyType, class_4587 matrices) {
		RenderSystem.enableBlend();
		// With depth writes off, the box leaves the depth buffer untouched, so it does not hide
		// anything drawn later.
		RenderSystem.depthMask(false);
		RenderSystem.setShader(class_757::method_34543);
		RenderSystem.setShaderTexture(0, NeonAtmosphere.skyTexture(skyType));

		class_289 tessellator = class_289.method_1348();

		for (int i = 0; i < 6; i++) {
			// Each face is pushed, rotated and then popped at the end of the iteration, so
			// rotations never accumulate. Face 0 has no rotation and is the base quad at y = -100.
			matrices.method_22903();

			// Rotate for direction
			if (i == 1) {
				matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
			}
			if (i == 2) {
				matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));
			}
			if (i == 3) {
				matrices.method_22907(class_7833.field_40714.rotationDegrees(180.0F));
			}
			if (i == 4) {
				matrices.method_22907(class_7833.field_40718.rotationDegrees(90.0F));
			}
			if (i == 5) {
				matrices.method_22907(class_7833.field_40718.rotationDegrees(-90.0F));
			}

			// Texture sampling
			float u0 = ATLAS_COL[i] / 3f;
			float u1 = (ATLAS_COL[i] + 1) / 3f;
			float v0 = ATLAS_ROW[i] / 2f;
			float v1 = (ATLAS_ROW[i] + 1) / 2f;

			float[][] uv = {
				{u0, v0},
				{u0, v1},
				{u1, v1},
				{u1, v0}
			};

			int r = FACE_ROT[i];
			// The UV corner order is shifted by r. For face 2 (r = 2), c0..c3 become uv[2], uv[3],
			// uv[0], uv[1], which turns the texture by half a turn; r = 0 keeps the order as
			// listed.
			float[] c0 = uv[(0 + r) % 4];
			float[] c1 = uv[(1 + r) % 4];
			float[] c2 = uv[(2 + r) % 4];
			float[] c3 = uv[(3 + r) % 4];

			Matrix4f matrix4f = matrices.method_23760().method_23761();
			class_287 bufferBuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1575);
			// All four corners lie at y = -100 and span ±100 in x and z. The colour -1 sets every
			// ARGB channel to its maximum, so the texture is drawn untinted.
			bufferBuilder.method_22918(matrix4f, -100.0f, -100.0f, -100.0f).method_22913(c0[0], c0[1]).method_39415(-1);
			bufferBuilder.method_22918(matrix4f, -100.0f, -100.0f, 100.0f).method_22913(c1[0], c1[1]).method_39415(-1);
			bufferBuilder.method_22918(matrix4f, 100.0f, -100.0f, 100.0f).method_22913(c2[0], c2[1]).method_39415(-1);
			bufferBuilder.method_22918(matrix4f, 100.0f, -100.0f, -100.0f).method_22913(c3[0], c3[1]).method_39415(-1);
			// Each face is built and submitted as its own buffer before its matrix is popped.
			class_286.method_43433(bufferBuilder.method_60800());

			matrices.method_22909();
		}

		RenderSystem.depthMask(true);
		RenderSystem.disableBlend();
	}
}

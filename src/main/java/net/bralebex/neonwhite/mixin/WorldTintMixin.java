/*
 * Adds two passes to class_757 rendering while the local player's shouldRenderNeonSky is true.
 * Inside method_3188, right after method_22710, it calls NeonPostProcessor.renderContrast. Right
 * after method_3188 returns inside method_3192, it multiplies the framebuffer by
 * NeonAtmosphere.tint for the current sky type, so contrast runs before tint each frame.
 * drawWorldTint saves the projection and model-view state around its fullscreen quad and restores
 * them afterwards.
 */
package net.bralebex.neonwhite.mixin;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.client.NeonAtmosphere;
import net.bralebex.neonwhite.client.NeonPostProcessor;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_757;
import net.minecraft.class_8251;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class WorldTintMixin {

	// Inject after method_3188 has rendered the world
	@Inject(
		method = "method_3192",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/class_757;method_3188(Lnet/minecraft/class_9779;)V", shift = At.Shift.AFTER)
	)
	private void neonWorldTint(class_9779 tickCounter, boolean tick, CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null && ((NeonPlayer) client.field_1724).shouldRenderNeonSky()) {
			int skyType = ((NeonPlayer) client.field_1724).getSkyType();
			// Only the first three entries of the returned array are read, as red, green and blue.
			float[] tint = NeonAtmosphere.tint(skyType);
			drawWorldTint(tint[0], tint[1], tint[2]);
		}
	}

	// Inject after method_22710, which draws the world
	@Inject(
		method = "method_3188",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_761;method_22710(Lnet/minecraft/class_9779;ZLnet/minecraft/class_4184;Lnet/minecraft/class_757;Lnet/minecraft/class_765;Lorg/joml/Matrix4f;Lorg/joml/Matrix4f;)V",
			shift = At.Shift.AFTER
		)
	)
	private void neonWorldContrast(class_9779 tickCounter, CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null && ((NeonPlayer) client.field_1724).shouldRenderNeonSky()) {
			NeonPostProcessor.renderContrast(0f, 0.25f);
		}
	}

	// Multiplies the screen by the tint color with a fullscreen quad
	@Unique
	private static void drawWorldTint(float r, float g, float b) {
		// This backup is paired with restoreProjectionMatrix in the finally block, so the
		// projection is restored even if drawing throws.
		RenderSystem.backupProjectionMatrix();

		Matrix4fStack modelView = RenderSystem.getModelViewStack();
		modelView.pushMatrix();

		try {
			Matrix4f identity = new Matrix4f();
			// With identity projection and model-view, the ±1 vertex coordinates in fillQuad land
			// directly on the screen corners.
			RenderSystem.setProjectionMatrix(identity, class_8251.field_43361);
			modelView.identity();
			RenderSystem.applyModelViewMatrix();

			// Culling is turned off so the quad's winding cannot hide it, and depth testing is
			// turned off so it covers every pixel whatever depth is stored.
			RenderSystem.disableCull();
			RenderSystem.disableDepthTest();
			RenderSystem.depthMask(false);

			RenderSystem.enableBlend();
			RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
			RenderSystem.setShader(class_757::method_34540);

			// With source factor DST_COLOR and destination factor ZERO, each result is src*dst.
			// For example, a stored red of 200 under tint r = 0.5 (127) becomes about 100.
			RenderSystem.blendFunc(GlStateManager.class_4535.DST_COLOR, GlStateManager.class_4534.ZERO);
			fillQuad(clamp255(r), clamp255(g), clamp255(b));

		} finally {
			// These calls reset to enabled or default states rather than to whatever was set
			// before, so later passes see depth test, culling and depth writes on and blending
			// off.
			RenderSystem.depthMask(true);
			RenderSystem.enableDepthTest();
			RenderSystem.enableCull();
			RenderSystem.defaultBlendFunc();
			RenderSystem.disableBlend();

			// This pop matches the push made before the try, and applyModelViewMatrix re-uploads
			// the restored matrix.
			modelView.popMatrix();
			RenderSystem.applyModelViewMatrix();

			RenderSystem.restoreProjectionMatrix();
		}
	}

	@Unique
	private static int clamp255(float value) {
		// Truncates and then clamps the value, e.g. 0.5 gives 127, 1.2 gives 306 and then 255, and
		// -0.1 gives -25 and then 0.
		int i = (int) (value * 255f);
		return i < 0 ? 0 : Math.min(i, 255);
	}

	@Unique
	private static void fillQuad(int r, int g, int b) {
		class_289 tessellator = class_289.method_1348();
		// Builds one quad of four position-plus-colour vertices covering all of clip space, each
		// with alpha 255.
		class_287 buffer = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);

		buffer.method_22912(-1f, -1f, 0f).method_1336(r, g, b, 255);
		buffer.method_22912(-1f, 1f, 0f).method_1336(r, g, b, 255);
		buffer.method_22912(1f, 1f, 0f).method_1336(r, g, b, 255);
		buffer.method_22912(1f, -1f, 0f).method_1336(r, g, b, 255);

		class_286.method_43433(buffer.method_60800());
	}
}

/*
 * Intercepts class_490.method_2486 at its head, but acts only on calls carrying the -9999 marker
 * sent by InGameHudMixin. For those it draws a separate HUD copy of the player in a fixed pose
 * inside the given box, adds a shadow texture and cancels the original. The copy comes from
 * HudPlayer.getHudPlayer, and PlayerCloneAnimator supplies the angle for both the body and the
 * shadow rotation. Every other call runs unchanged.
 */
package net.bralebex.neonwhite.mixin.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.duck.HudPlayer;
import net.bralebex.neonwhite.gui.PlayerCloneAnimator;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_485;
import net.minecraft.class_490;
import net.minecraft.class_518;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_485<class_1723> implements class_518 {

	@Unique
	private static final class_2960 SHADOW_WIDE = class_2960.method_60655("neon-white", "textures/gui/shadow/shadow_wide.png");
	@Unique
	private static final class_2960 SHADOW_SLIM = class_2960.method_60655("neon-white", "textures/gui/shadow/shadow_slim.png");

	/**
	 * Present only so the class compiles against the class_485 constructor.
	 */
	public InventoryScreenMixin(class_1723 screenHandler, class_1661 playerInventory, class_2561 text) {
		super(screenHandler, playerInventory, text);
	}

	@SuppressWarnings("InvalidInjectorMethodSignature")
	@Inject(method = "method_2486(Lnet/minecraft/class_332;IIIIIFFFLnet/minecraft/class_1309;)V", at = @At("HEAD"), cancellable = true)
	private static void drawNeonPlayer(class_332 context, int x1, int y1, int x2, int y2, int size, float marker, float mouseX, float mouseY,
									   class_1309 entity, CallbackInfo ci) {
		// The int -9999 is exactly representable as a float, so the marker compares exactly.
		if (marker != -9999) {
			return;
		}

		// replace entity with the HUD copy of the player
		class_1937 world = entity.method_37908();
		class_1309 player = entity;
		// From here on, entity is the copy. player still refers to the real player, whose
		// field_6212 drives the rotation.
		entity = ((HudPlayer)player).getHudPlayer(world);

		float centerX = (x1 + x2) / 2.0f;
		float centerY = (y1 + y2) / 2.0f;
		// Opens clipping to the box, and method_44380 closes it before the cancel.
		context.method_44379(x1, y1, x2, y2);

		// rotationAngle drives both the body rotation here and the shadow rotation in
		// drawShadowOverlay. Both use the same -0.025 factor, so they turn together.
		float rotationAngle = PlayerCloneAnimator.getInstance().updateRotationAngle(player.field_6212);

		// PI is the base half-turn, and the animator angle adds a small tilt on top of it.
		Quaternionf quaternionf = new Quaternionf().rotateZ((float)Math.PI - 0.025f * rotationAngle);

		// Body and head yaw are pinned to 150 and pitch to 10, so the copy keeps the same pose
		// whichever way the real player faces.
		entity.field_6283 = 150.0f;
		entity.method_36456(150.0f);
		entity.method_36457(10.0f);
		entity.field_6259 = 150.0f;
		entity.field_6241 = 150.0f;

		float hudPlayerScale = entity.method_55693();

		Vector3f vector3f = new Vector3f(0.0f, entity.method_17682() / 2.0f + hudPlayerScale, 0.0f);
		// scale divides size by the copy's method_55693 value, which also raises the vertical
		// offset above half the entity height.
		float scale = size / hudPlayerScale;

		class_490.method_48472(context, centerX, centerY, scale, vector3f, quaternionf, null, entity);

		drawShadowOverlay(context, x1, y1, x2, y2, size, rotationAngle);

		context.method_44380();
		ci.cancel();
	}

	/**
	 * Chooses a shadow texture and placement from the client player's skin model. With no client
	 * player, or a model other than WIDE or SLIM, it returns without drawing.
	 */
	@Unique
	private static void drawShadowOverlay(class_332 context, int x1, int y1, int x2, int y2, int size, float rotationAngle) {
		class_2960 texture;
		float sizeModifier;
		int distanceModifier;
		switch (class_310.method_1551().field_1724 != null ? class_310.method_1551().field_1724.method_52814().comp_1629() : null) {
			case WIDE -> {
				distanceModifier = 93;
				sizeModifier = 1.17f;
				texture = SHADOW_WIDE;
			}
			case SLIM -> {
				distanceModifier = 95;
				sizeModifier = 1.19f;
				texture = SHADOW_SLIM;
			}
			case null, default -> {
				return;
			}
		}

		// At size 69 the scale is 1, so a wide model moves x1 left by 93 and y1 down by 53. x then
		// uses (x1 + x2) / 1.75 rather than the midpoint.
		float scale = size / 69f;

		x1 -= (int) (distanceModifier * scale);
		y1 += (int) (53f * scale);
		int x = (int) ((x1 + x2) / 1.75f);
		int y = (int) ((y1 + y2) / 2.0f);

		int w = (int) (size * sizeModifier);

		// The pivot sits at the shadow's horizontal centre, 25 scaled pixels below its bottom.
		// Translating there, rotating and translating back turns the shadow about that point at
		// depth 150.
		float pivotX = x + (w / 2.0f);
		float pivotY = (y + size) + (25f * scale);
		Quaternionf shadowQuaternion = new Quaternionf().rotateZ((-0.025f * rotationAngle));

		// apply custom matrix to rotate the shadow in sync with the player
		context.method_51448().method_22903();
		context.method_51448().method_46416(pivotX, pivotY, 150.0f);
		context.method_51448().method_22907(shadowQuaternion);
		context.method_51448().method_46416(-pivotX, -pivotY, 0.0f);
		context.method_25293(texture, x, y,
									w, size,
									0f, 0f,
									134, 114,
									134, 114);
		context.method_51448().method_22909();
	}
}

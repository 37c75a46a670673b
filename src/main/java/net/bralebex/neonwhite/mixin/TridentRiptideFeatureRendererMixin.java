/*
 * Cancels the class_998 render call at its head when the entity passed in is a NeonPlayer whose
 * isFireballSpinning returns true. Every other entity renders as usual.
 */
package net.bralebex.neonwhite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_998;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides the trident Riptide effect while the player is spinning from the fireball ability.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_998.class)
public abstract class TridentRiptideFeatureRendererMixin {
	/**
	 * The trailing wildcard lets the injector match method_4203 whatever its descriptor, and
	 * cancellable = true is what permits ci.cancel().
	 */
	@Inject(method = "method_4203*", at = @At("HEAD"), cancellable = true)
	private void suppressDuringFireball(
		class_4587 matrices,
		class_4597 vertexConsumers,
		int light,
		class_1309 entity,
		float limbAngle,
		float limbDistance,
		float tickDelta,
		float animationProgress,
		float headYaw,
		float headPitch,
		CallbackInfo ci
	) {
		// The pattern instanceof is false for a null entity, so a null entity is never cancelled.
		if (entity instanceof NeonPlayer neonPlayer && neonPlayer.isFireballSpinning()) {
			ci.cancel();
		}
	}
}

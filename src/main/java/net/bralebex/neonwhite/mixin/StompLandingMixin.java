/*
 * After each run of a player's method_5773, checks on the client whether this entity is the local
 * player and whether NeonPlayer.stompLanded reports a landing. On a landing it sends two payloads
 * to the server and then softens the player's downward velocity. The position payload goes out
 * before the stomping state is cleared.
 */
package net.bralebex.neonwhite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.network.SetStompingServerPayload;
import net.bralebex.neonwhite.network.StompAbilityParticlesPayload;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public abstract class StompLandingMixin extends class_1309 {
	protected StompLandingMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Inject(method = "method_5773",
		at = @At("TAIL"))
	public void detectStompLanding(CallbackInfo ci) {
		class_310 client = class_310.method_1551();

		// The method_5628 comparison with client.field_1724 limits this to the local player.
		// Without it, every other player in the client world would also trigger sends from this
		// client.
		if (this.method_37908().field_9236 && client.field_1724 != null && client.field_1724.method_5628() == this.method_5628()) {
			// stompLanded is polled once per tick at the tail of method_5773, and the sends below
			// happen only on ticks where it returns true.
			if (((NeonPlayer) this).stompLanded()) {
				class_243 pos = this.method_19538();
				ClientPlayNetworking.send(new StompAbilityParticlesPayload(pos.field_1352, pos.field_1351, pos.field_1350));
				// The particle payload, which carries the landing position, is sent before the
				// stomping state is cleared.
				ClientPlayNetworking.send(new SetStompingServerPayload(false, true));

				// Dampen the downward velocity on landing
				class_243 velocity = this.method_18798();
				if (velocity.field_1351 < 0.0D) {
					// Adds 0.5 to the fall speed and keeps the result in [-2, 0]. For example,
					// -1.8 becomes -1.3, -3.0 becomes -2.5 and is clamped to -2.0, and -0.3
					// becomes 0.2 and is clamped to 0.0.
					double v = Math.clamp(velocity.field_1351 + 0.5, -2.0D, 0.0D);
					this.method_18800(velocity.field_1352, v, velocity.field_1350);
					// field_6007 is set only when the velocity was actually changed; upward or
					// zero vertical motion leaves both untouched.
					this.field_6007 = true;
				}

			}
		}
	}
}

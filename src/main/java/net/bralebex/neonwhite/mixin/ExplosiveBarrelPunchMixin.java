/*
 * Intercepts method_2910 on class_636 on the client. When the target block is
 * ModBlocks.EXPLOSIVE_BARREL and method_21701 reports true for the player under the current game
 * mode, the hook sends an ExplodeBarrelPayload for that position and returns false in place of the
 * vanilla method. In every other case the vanilla method runs.
 */
package net.bralebex.neonwhite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.neonwhite.network.ExplodeBarrelPayload;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public abstract class ExplosiveBarrelPunchMixin {
    @Inject(method = "method_2910", at = @At("HEAD"), cancellable = true)
    private void neonExplodeBarrelOnPunch(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // Without a player or a world there is nothing to check, so vanilla handles the call.
        if (player == null || client.field_1687 == null) return;
        if (!client.field_1687.method_8320(pos).method_27852(ModBlocks.EXPLOSIVE_BARREL)) return;

        class_636 manager = (class_636) (Object) this;
        class_1934 gameMode = manager.method_2920();
        // Game mode class_1934.field_9219 is excluded outright and falls through to vanilla.
        if (gameMode == class_1934.field_9219) return;
        // Only when block breaking is restricted for this player here
        if (!player.method_21701(client.field_1687, pos, gameMode)) return;

        ClientPlayNetworking.send(new ExplodeBarrelPayload(pos));
        // Setting the return value cancels the rest of method_2910, so the vanilla logic never
        // handles this hit.
        cir.setReturnValue(false);
    }
}

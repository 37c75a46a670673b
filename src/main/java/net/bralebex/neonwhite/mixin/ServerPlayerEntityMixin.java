/*
 * While the player is in neon mode, method_17355 is cancelled at its head with an empty
 * OptionalInt, so the original body never runs for any factory, null included; outside neon mode
 * the call proceeds unchanged.
 */
package net.bralebex.neonwhite.mixin;

import java.util.OptionalInt;

import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    @Inject(method = "method_17355", at = @At("HEAD"), cancellable = true)
    private void neonBlockMenus(@Nullable class_3908 factory, CallbackInfoReturnable<OptionalInt> cir) {
        if (((NeonPlayer) this).inNeonMode()) {
            cir.setReturnValue(OptionalInt.empty());
        }
    }
}

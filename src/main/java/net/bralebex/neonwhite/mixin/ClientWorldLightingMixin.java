/*
 * While the neon sky is shown, two class_638 getters are short-circuited at their head, with
 * method_23783 returning 1.0 and method_23789 returning 0. Both share the neonSkyActive check.
 */
package net.bralebex.neonwhite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
@Environment(EnvType.CLIENT)
public abstract class ClientWorldLightingMixin {
    @Inject(method = "method_23783(F)F", at = @At("HEAD"), cancellable = true)
    private void neonClearNoonSkyBrightness(float tickDelta, CallbackInfoReturnable<Float> cir) {
        // With no player or the neon sky off, no value is set, so the vanilla body runs as usual.
        if (!neonSkyActive()) return;
        cir.setReturnValue(1.0f);
    }

    @Inject(method = "method_23789", at = @At("HEAD"), cancellable = true)
    private void neonNoLightningFlash(CallbackInfoReturnable<Integer> cir) {
        if (!neonSkyActive()) return;
        cir.setReturnValue(0);
    }

    @Unique
    private static boolean neonSkyActive() {
        class_310 client = class_310.method_1551();
        return client.field_1724 != null && ((NeonPlayer) client.field_1724).shouldRenderNeonSky();
    }

}

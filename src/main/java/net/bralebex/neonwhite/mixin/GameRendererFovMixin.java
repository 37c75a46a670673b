/*
 * Two hooks on class_742's method_3118 act when neon mode or the always-on custom physics option
 * is active. The first zeroes the Double.floatValue() result inside the method. The second
 * multiplies the final return value by up to 1.2 based on velocity. With both off, the return
 * value passes through unchanged.
 */
package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.config.NeonOptionsConfig;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class GameRendererFovMixin {
    @ModifyExpressionValue(
            method = "method_3118",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/lang/Double;floatValue()F"
            )
    )
    private float zeroFovEffectScaleInNeonMode(float original) {
        // velocityFovBoost repeats this condition; changing one without the other would pair a
        // zeroed scale with no boost, or the reverse.
        return ((NeonPlayer) this).inNeonMode() || NeonOptionsConfig.isCustomPhysicsAlwaysOn() ? 0.0f : original;
    }

    @Inject(method = "method_3118", at = @At("RETURN"), cancellable = true)
    private void velocityFovBoost(CallbackInfoReturnable<Float> cir) {
        if (!((NeonPlayer) this).inNeonMode() && !NeonOptionsConfig.isCustomPhysicsAlwaysOn()) {
            // Writes back the same value, so outside neon mode the result is unchanged.
            cir.setReturnValue(cir.getReturnValueF());
            return;
        }

        class_742 self = (class_742) (Object) this;
        class_243 v = self.method_18798();
        // Only X and Z count toward horizontal speed; Y is taken separately as an absolute value.
        double horizontalSpeed = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        double verticalSpeed = Math.abs(v.field_1351);

        // Horizontal speed threshold ramps from 0 to 0.20 over 0.2..1.0 blocks/tick
        // Vertical speed threshold ramps from 0 to 0.20 over 0.1..0.85 blocks/tick
        float horizontalBoost = (float) (class_3532.method_15350((horizontalSpeed - 0.2) / (1.0 - 0.2), 0.0, 1.0) * 0.2);
        float verticalBoost = (float) (class_3532.method_15350((verticalSpeed - 0.1) / (0.85 - 0.1), 0.0, 1.0) * 0.2);
        // Each part is at most 0.2, so the sum is capped at 0.2. For example, horizontal 0.6 gives
        // 0.1 and vertical 0.475 gives 0.1, for a total of 0.2 and a 1.2x result.
        float boost = Math.clamp(horizontalBoost + verticalBoost, 0.0f, 0.2f);
        cir.setReturnValue(cir.getReturnValueF() * (1.0f + boost));
    }

}

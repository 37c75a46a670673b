/*
 * Fades a full-screen water texture in and out on the client, hooked into class_757's method_3192
 * just after its class_3695.method_15405(String) call. Each call steps the alpha stored in
 * prevAlpha toward 1 while the NeonPlayer stands on water and the effect is allowed, and toward 0
 * otherwise. It then draws the texture at that alpha.
 */
package net.bralebex.neonwhite.mixin.hud;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.config.NeonOptionsConfig;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4599;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class WaterOverlayRendererMixin {
    @Unique
    private static final class_2960 WATER_OVERLAY = class_2960.method_60655("neon-white", "textures/misc/water_overlay.png");
    @Final
    @Shadow private class_4599 field_20948;
    @Shadow public abstract class_310 method_35772();
    /**
     * Starts at 0, so the overlay is invisible until it has faded in. The value carries over
     * between calls on the same instance.
     */
    @Unique
    private float prevAlpha = 0f;

    @Inject(method = "method_3192", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3695;method_15405(Ljava/lang/String;)V", shift = At.Shift.AFTER))
    private void renderWaterOverlay(class_9779 tickCounter, boolean tick, CallbackInfo ci) {
        class_310 client = method_35772();
        class_332 context = new class_332(method_35772(), field_20948.method_23000());
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();

        RenderSystem.setShader(class_757::method_34530);

        // Without a player nothing is updated or drawn, so prevAlpha keeps its last value until a
        // player exists.
        if (client.field_1724 != null) {
            float alpha = prevAlpha;
            // fade the overlay in or out over time
            float change = (0.1F) * tickCounter.method_60636();
            // Neon mode overrides the config switch: when the effect is disabled, the overlay
            // still fades in on water, but only while inNeonMode() is true.
            if (((NeonPlayer) client.field_1724).isStandingOnWater() && (!NeonOptionsConfig.shouldDisableGlassWaterEffect() || ((NeonPlayer) client.field_1724).inNeonMode())) {
                alpha = Math.clamp(alpha + change, 0, 1);
            } else {
                alpha = Math.clamp(alpha - change, 0, 1);
            }

            // Stored before the hidden-HUD return below, so the fade keeps advancing while the HUD
            // is hidden.
            prevAlpha = alpha;

            if (alpha > 0) {
                // skip while the HUD is hidden
                if (client.field_1690.field_1842) {
                    return;
                }

                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
                // Blending is on for this single draw so the alpha takes effect, and it is turned
                // off again right after.
                RenderSystem.enableBlend();
                context.method_25290(WATER_OVERLAY, 0, 0, 0.0F, 0.0F, width, height, width, height);
                RenderSystem.disableBlend();
                // Resets the shader colour to opaque white so later draws are not tinted with this
                // alpha.
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

                RenderSystem.clear(256, class_310.field_1703);
            }
        }
    }
}

/*
 * Both hooks read the local player from class_310.method_1551() and check shouldRenderNeonSky(),
 * then pull values for getSkyType() from NeonAtmosphere. The color hook wraps the whole method, so
 * no vanilla color logic runs while the neon sky shows. The distance hook runs after vanilla has
 * set its fog range and overwrites it.
 */
package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.client.NeonAtmosphere;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces the vanilla fog color with the neon sky's fog color and scales the
 * terrain fog range by {@link NeonAtmosphere#fogDistance} while the neon sky is shown.
 */
@Mixin(class_758.class)
@Environment(EnvType.CLIENT)
public abstract class BackgroundRendererMixin {
    /**
     * Because this is a WrapMethod, original.call() runs only in the else branch; with the neon
     * sky on, none of the vanilla body executes.
     */
    @WrapMethod(method = "method_3212")
    private static void applyNeonFogColor(Operation<Void> original) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && ((NeonPlayer) client.field_1724).shouldRenderNeonSky()) {
            int[] color = NeonAtmosphere.fogColor(((NeonPlayer) client.field_1724).getSkyType());
            // Each channel is divided by 255 to get the float the shader fog color takes; for
            // example, a channel of 128 becomes about 0.502.
            RenderSystem.setShaderFogColor(color[0] / 255f, color[1] / 255f, color[2] / 255f);
        } else {
            original.call();
        }
    }

    @Inject(method = "method_3211", at = @At("TAIL"))
    private static void applyNeonFogDistance(class_4184 camera, class_758.class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Only fogType class_758.class_4596.field_20946 is rescaled; other fog types keep the
        // values vanilla just set.
        if (client.field_1724 == null || !((NeonPlayer) client.field_1724).shouldRenderNeonSky() || fogType != class_758.class_4596.field_20946) return;
        float[] fog = NeonAtmosphere.fogDistance(((NeonPlayer) client.field_1724).getSkyType());
        // fog[0] and fog[1] scale viewDistance into start and end; with viewDistance 192 and fog
        // {0.5, 1.0}, fog runs from 96 to 192.
        RenderSystem.setShaderFogStart(viewDistance * fog[0]);
        RenderSystem.setShaderFogEnd(viewDistance * fog[1]);
    }
}

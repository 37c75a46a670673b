// Stand-in for Minecraft's client/render/BackgroundRenderer: fog color and fog distances for the frame.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    private static float field_4034;
    private static float field_4033;
    private static float field_4032;

    /** render: computes the fog color from the sky brightness of the world. */
    public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) {
        // The fog colour here comes only from the sky brightness times a fixed bluish tint.
        // Minecraft also blends in biome fog and underwater or lava colours.
        float brightness = world.method_23783(tickDelta);
        field_4034 = 0.75f * brightness;
        field_4033 = 0.85f * brightness;
        field_4032 = 1.0f * brightness;
        if (world.method_23789() > 0) {
            field_4034 = field_4034 * 0.55f + 0.45f;
            field_4033 = field_4033 * 0.55f + 0.45f;
            field_4032 = field_4032 * 0.55f + 0.45f;
        }
    }

    public static void method_3212() {
        RenderSystem.setShaderFogColor(field_4034, field_4033, field_4032);
    }

    /**
     * The camera's submersion and status effects are ignored here. In Minecraft, water, lava,
     * powder snow and blindness get their own fog distances.
     */
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
        float start;
        float end;
        if (fogType == class_4596.field_20945) {
            start = 0.0f;
            end = viewDistance;
        } else if (thickFog) {
            start = viewDistance * 0.05f;
            end = Math.min(viewDistance, 192.0f) * 0.5f;
        } else {
            float margin = Math.clamp(viewDistance / 10.0f, 4.0f, 64.0f);
            start = viewDistance - margin;
            end = viewDistance;
        }
        RenderSystem.setShaderFogStart(start);
        RenderSystem.setShaderFogEnd(end);
    }

    /** BackgroundRenderer.FogType */
    public enum class_4596 {
        field_20945,
        field_20946
    }
}

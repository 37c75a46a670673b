// Stand-in for GeckoLib's AutoGlowingGeoLayer: redraws the model full-bright with the texture's "_glowmask" variant.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Redraws the model a second time at full packed light with a render type made from the texture
 * path plus "_glowmask" before the extension. It draws nothing when the renderer gives no texture.
 */
public class AutoGlowingGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    /** Packed block light 15 and sky light 15. */
    private static final int FULL_BRIGHT = 0xF000F0;

    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    /** The glow mask beside a texture: "textures/entity/x.png" becomes "textures/entity/x_glowmask.png". */
    @Nullable
    protected class_2960 getGlowTexture(T animatable) {
        class_2960 texture = this.renderer.getTextureLocation(animatable);
        if (texture == null) {
            return null;
        }
        String path = texture.method_12832();
        int dot = path.lastIndexOf('.');
        String glowPath = dot < 0 ? path + "_glowmask" : path.substring(0, dot) + "_glowmask" + path.substring(dot);
        return class_2960.method_60655(texture.method_12836(), glowPath);
    }

    @Override
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, @Nullable class_1921 renderType,
                       class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        class_2960 glowTexture = getGlowTexture(animatable);
        if (glowTexture == null) {
            return;
        }
        class_1921 glowType = class_1921.method_23689(glowTexture);
        this.renderer.reRender(bakedModel, poseStack, bufferSource, animatable, glowType, bufferSource.getBuffer(glowType),
                partialTick, FULL_BRIGHT, packedOverlay, 0xFFFFFFFF);
    }
}

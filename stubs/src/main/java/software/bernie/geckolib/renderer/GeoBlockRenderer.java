// Stand-in for GeckoLib's GeoBlockRenderer: a Minecraft block entity renderer that draws a GeoModel through the GeoRenderer flow.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T>, GeoRenderer<T> {
    protected final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return this.renderLayers;
    }

    /** A block entity is keyed by its position. */
    @Override
    public long getInstanceId(T animatable) {
        return animatable.method_11016().method_10063();
    }

    @Override
    public class_2960 getTextureLocation(T animatable) {
        return this.model.getTextureResource(animatable);
    }

    @Override
    public void method_3569(T animatable, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        defaultRender(poseStack, animatable, bufferSource, null, null, partialTick, packedLight, packedOverlay);
    }

    /** Centres the model on the block horizontally, then turns it to the block's facing. */
    @Override
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_4597 bufferSource,
                          @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        poseStack.method_46416(0.5f, 0, 0.5f);
        rotateBlock(getFacing(animatable), poseStack);
    }

    /**
     * The facing of the block, or null when it has none known. The block state's facing property is
     * not read in this stand-in, so blocks are drawn unrotated.
     */
    @Nullable
    protected class_2350 getFacing(T animatable) {
        return null;
    }

    /**
     * Turns the pose for the given facing: north is the model's own orientation, other horizontal
     * sides turn about Y, and up/down tip the model about X.
     */
    protected void rotateBlock(@Nullable class_2350 facing, class_4587 poseStack) {
        if (facing == null) {
            return;
        }
        if (facing.method_10164() != 0) {
            poseStack.method_22907(new Quaternionf().rotationX((float) Math.toRadians(90 * facing.method_10164())));
            return;
        }
        double degrees = Math.toDegrees(Math.atan2(-facing.method_10148(), -facing.method_10165()));
        poseStack.method_22907(new Quaternionf().rotationY((float) Math.toRadians(degrees)));
    }
}

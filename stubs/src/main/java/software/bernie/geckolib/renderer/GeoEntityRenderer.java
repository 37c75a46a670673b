// Stand-in for GeckoLib's GeoEntityRenderer: a Minecraft entity renderer that draws a GeoModel through the GeoRenderer flow.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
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

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.renderLayers.add(renderLayer);
        return this;
    }

    /** Each entity has its own instance cache, so its identity is enough to key its manager. */
    @Override
    public long getInstanceId(T animatable) {
        return System.identityHashCode(animatable);
    }

    @Override
    public class_2960 method_3931(T animatable) {
        return this.model.getTextureResource(animatable);
    }

    @Override
    public class_2960 getTextureLocation(T animatable) {
        return method_3931(animatable);
    }

    @Override
    public void method_3936(T entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        // The overlay is always "none", so a hurt entity shows no red tint. GeckoLib derives the
        // overlay from the entity's hurt state.
        defaultRender(poseStack, entity, bufferSource, null, null, partialTick, packedLight, class_4608.field_21444);
    }

    /** Turns the model to face along the body yaw of living entities (non-living ones use 0), then draws it. */
    @Override
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_1921 renderType,
                               class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick,
                               int packedLight, int packedOverlay, int colour) {
        // Body yaw is not interpolated by partial tick here. GeckoLib lerps from the previous
        // tick's body yaw.
        float bodyYaw = animatable instanceof class_1309 living ? living.field_6283 : 0;
        poseStack.method_22903();
        poseStack.method_22907(new Quaternionf().rotationY((float) Math.toRadians(180f - bodyYaw)));
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, colour);
        poseStack.method_22909();
    }

    /** After the model: Minecraft's own entity rendering, which draws the name label. */
    @Override
    public void renderFinal(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource,
                            @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay, int colour) {
        // No leash is drawn here. GeckoLib's renderFinal also draws a mob's leash.
        super.method_3936(animatable, 0, partialTick, poseStack, bufferSource, packedLight);
    }

    /** Labels are shown only within the cutoff distance of the camera, and when Minecraft would show one. */
    @Override
    public boolean method_3921(T animatable) {
        double cutoff = getNameRenderCutoffDistance(animatable);
        return this.field_4676.method_23168(animatable) < cutoff * cutoff && super.method_3921(animatable);
    }

    /** Distance in blocks beyond which no name label is drawn. */
    public double getNameRenderCutoffDistance(T animatable) {
        return 64;
    }
}

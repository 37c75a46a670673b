// Stand-in for GeckoLib's GeoRenderer: the shared render flow (animate, pre-render, bones and cubes, layers, final) of geo renderers.
package software.bernie.geckolib.renderer;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_1921;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.RenderUtil;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    class_2960 getTextureLocation(T animatable);

    /** Key of the animatable's manager in its instance cache. */
    long getInstanceId(T animatable);

    List<GeoRenderLayer<T>> getRenderLayers();

    /** Render type for the model's quads; null draws no geometry for the main pass. */
    @Nullable
    default class_1921 getRenderType(T animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        return class_1921.method_23578(texture);
    }

    /**
     * One frame: resolve the baked model and render type, then preRender, actuallyRender and the
     * render layers inside a pushed pose, and renderFinal after the pose is popped.
     */
    default void defaultRender(class_4587 poseStack, T animatable, class_4597 bufferSource, @Nullable class_1921 renderType,
                               @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // The colour is fixed here. GeckoLib asks getRenderColor, which subclasses can override to
        // tint or fade the model.
        int colour = 0xFFFFFFFF; // opaque white: untinted
        GeoModel<T> geoModel = getGeoModel();
        BakedGeoModel model = geoModel.getBakedModel(geoModel.getModelResource(animatable));

        poseStack.method_22903();
        if (renderType == null) {
            renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
        }
        if (buffer == null && renderType != null) {
            buffer = bufferSource.getBuffer(renderType);
        }
        // No render events are fired here, and there is no preApplyRenderLayers or postRender
        // hook, unlike GeckoLib's defaultRender.
        preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, colour);
        actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, colour);
        applyRenderLayers(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        poseStack.method_22909();

        renderFinal(poseStack, animatable, model, bufferSource, buffer, partialTick, packedLight, packedOverlay, colour);
    }

    /** Hook run before the model is drawn, with the pose already pushed. */
    default void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_4597 bufferSource,
                           @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
    }

    /** Runs the animations (first pass only) and draws every bone of the model into the buffer. */
    default void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_1921 renderType,
                                class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick,
                                int packedLight, int packedOverlay, int colour) {
        if (!isReRender) {
            getGeoModel().handleAnimations(animatable, getInstanceId(animatable), new AnimationState<>(animatable, partialTick));
            // Each bone the animations turned this frame, in degrees (+ 0.0 shows -0 as 0), for the frame's record.
            for (GeoBone bone : getGeoModel().getAnimationProcessor().getRegisteredBones()) {
                if (bone.hasRotationChanged()) {
                    class_287.note(String.format(Locale.ROOT, "bone %s rotation %.1f %.1f %.1f", bone.getName(),
                            Math.toDegrees(bone.getRotX()) + 0.0, Math.toDegrees(bone.getRotY()) + 0.0, Math.toDegrees(bone.getRotZ()) + 0.0));
                }
            }
        }
        if (buffer == null) {
            return;
        }
        for (GeoBone bone : model.topLevelBones()) {
            renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
    }

    /** Draws the model again with another render type and buffer, e.g. for a glow layer. */
    default void reRender(BakedGeoModel model, class_4587 poseStack, class_4597 bufferSource, T animatable, class_1921 renderType,
                          class_4588 buffer, float partialTick, int packedLight, int packedOverlay, int colour) {
        poseStack.method_22903();
        actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, colour);
        poseStack.method_22909();
    }

    default void renderRecursively(class_4587 poseStack, T animatable, GeoBone bone, @Nullable class_1921 renderType,
                                   class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick,
                                   int packedLight, int packedOverlay, int colour) {
        // Bones are never skipped here. GeckoLib leaves out hidden bones, and the children of
        // bones set to hide them.
        poseStack.method_22903();
        RenderUtil.prepMatrixForBone(poseStack, bone);
        for (GeoCube cube : bone.getCubes()) {
            poseStack.method_22903();
            renderCube(poseStack, cube, buffer, packedLight, packedOverlay, colour);
            poseStack.method_22909();
        }
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
        poseStack.method_22909();
    }

    /** Emits the cube's quads, rotated about its pivot, with normals transformed by the pose. */
    default void renderCube(class_4587 poseStack, GeoCube cube, class_4588 buffer, int packedLight, int packedOverlay, int colour) {
        RenderUtil.translateToPivotPoint(poseStack, cube);
        RenderUtil.rotateMatrixAroundCube(poseStack, cube);
        RenderUtil.translateAwayFromPivotPoint(poseStack, cube);

        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix3f normalMatrix = entry.method_23762();
        Matrix4f poseMatrix = entry.method_23761();

        for (GeoQuad quad : cube.quads()) {
            if (quad == null) {
                continue;
            }
            Vector3f normal = normalMatrix.transform(new Vector3f(quad.normal()));
            RenderUtil.fixInvertedFlatCube(cube, normal);
            for (GeoVertex vertex : quad.vertices()) {
                Vector3f position = vertex.position();
                Vector4f pos = poseMatrix.transform(new Vector4f(position.x(), position.y(), position.z(), 1));
                buffer.method_23919(pos.x(), pos.y(), pos.z(), colour, vertex.texU(), vertex.texV(),
                        packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
            }
        }
    }

    default void applyRenderLayers(class_4587 poseStack, T animatable, BakedGeoModel model, @Nullable class_1921 renderType,
                                   class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        for (GeoRenderLayer<T> layer : getRenderLayers()) {
            layer.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        }
    }

    /** Hook run after the model and its layers are drawn and the pose is popped. */
    default void renderFinal(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource,
                             @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay, int colour) {
    }
}

package net.bralebex.neonwhite.entities.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.GrappleEndEntity;
import net.bralebex.neonwhite.entities.model.GrappleEndModel;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;
import software.bernie.geckolib.util.Color;

/**
 * Renderer for {@link GrappleEndEntity}: shows the end model plus a line back to the owner.
 * <p>
 * Draw strategy:
 * <ul>
 *     <li>Compute half the offset and the direction between the owner and this entity.</li>
 *     <li>Construct a vector perpendicular to the direction and the camera to give the ribbon a billboarded feel.</li>
 *     <li>Draw two crossed quads with {@link class_1921#method_49047()}.</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
public class GrappleEndRenderer extends GeoEntityRenderer<GrappleEndEntity> {
    /** Tiny offset to adjust visual anchor height. */
    private static final float ENTITY_SIDE_Y = 0.15f;
    /** Half-width of the drawn ribbon (world units). */
    private static final float LINE_HALF_WIDTH = 0.025f;
    /** Cached RGB tint for grapple line. */
    private static final int LINE_COLOR = Color.ofRGB(0, 189, 180).getColor();

    /**
     * Constructor passing base model + glow layer.
     */
    public GrappleEndRenderer(class_5617.class_5618 ctx) {
        super(ctx, new GrappleEndModel());
        addRenderLayer(new AutoGlowingGeoLayer(this));
    }

    /**
     * Rotate the model by half the entity's yaw and pitch.
     */
    @Override
    public void preRender(class_4587 poseStack, GrappleEndEntity animatable, BakedGeoModel model, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);

        poseStack.method_22907(class_7833.field_40715.rotationDegrees(animatable.method_36454() / 2));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(animatable.method_36455() / 2));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(0));
    }

    /**
     * After base model rendering, draw the grapple line to the owner as a ribbon.
     */
    @Override
    public void renderFinal(class_4587 poseStack, GrappleEndEntity animatable, BakedGeoModel model,
                            class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick,
                            int packedLight, int packedOverlay, int colour) {
        super.renderFinal(poseStack, animatable, model, bufferSource, buffer, partialTick,
                packedLight, packedOverlay, colour);

        class_1297 ownerEntity = animatable.method_24921();
        if (ownerEntity != null) {
            renderGrapple(poseStack, bufferSource, animatable, ownerEntity, partialTick);
        }
    }

    /**
     * Compute world endpoints & axes, then draw two crossed quads (basic ribbon billboard technique).
     */
    private void renderGrapple(class_4587 poseStack, class_4597 bufferSource, GrappleEndEntity animatable,
                               class_1297 ownerEntity, float partialTick) {
        poseStack.method_22903();
        // Doubles all offsets below, so the half-distance deltas reach the full way to the owner.
        poseStack.method_22905(2.0f, 2.0f, 2.0f);

        // Raises both ends: the owner by 2 and this entity by 1, before the 2x scale.
        class_243 sourcePos = ownerEntity.method_30950(partialTick).method_1031(0, 2, 0);
        class_243 targetPos = animatable.method_30950(partialTick).method_1031(0, 1, 0);

        // Halved to cancel the 2x scale. Example: owner 10 blocks away gives delta 5, drawn at 10.
        float deltaX = (float) (sourcePos.field_1352 - targetPos.field_1352) / 2.0f;
        float deltaY = (float) (sourcePos.field_1351 - targetPos.field_1351) / 2.0f;
        float deltaZ = (float) (sourcePos.field_1350 - targetPos.field_1350) / 2.0f;

        // Zero length when both ends coincide; normalising then gives zero or NaN.
        class_243 lineDirection = new class_243(deltaX, deltaY, deltaZ).method_1029();
        class_243 perpendicular1 = calculatePerpendicular(targetPos, lineDirection);
        // The second strip is at right angles to the first, so the crossed pair stays visible from
        // any side.
        class_243 perpendicular2 = lineDirection.method_1036(perpendicular1).method_1029().method_1021(LINE_HALF_WIDTH);

        class_4588 lineBuffer = bufferSource.getBuffer(class_1921.method_49047());
        class_4587.class_4665 matrix = poseStack.method_23760();

        drawGrapple(deltaX, deltaY, deltaZ,
                (float) perpendicular1.field_1352,
                (float) perpendicular1.field_1351,
                (float) perpendicular1.field_1350,
                lineBuffer, matrix);

        drawGrapple(deltaX, deltaY, deltaZ,
                (float) perpendicular2.field_1352,
                (float) perpendicular2.field_1351,
                (float) perpendicular2.field_1350,
                lineBuffer, matrix);

        poseStack.method_22909();
    }

    /**
     * Construct a perpendicular vector to {@code lineDir} while interpreting the camera direction so
     * the ribbon remains visually readable. Falls back to arbitrary axis when nearly parallel.
     */
    private class_243 calculatePerpendicular(class_243 targetPos, class_243 lineDirection) {
        class_243 cameraPos = class_310.method_1551().field_1773.method_19418().method_19326();
        class_243 toCamera = cameraPos.method_1020(targetPos).method_1029();
        class_243 perpendicular = lineDirection.method_1036(toCamera);

        // A squared length of 0.01 means the camera direction is within about 6 degrees of the
        // line, where the cross product is unstable.
        if (perpendicular.method_1027() > 0.01) {
            perpendicular = perpendicular.method_1029().method_1021(LINE_HALF_WIDTH);
        } else {
            perpendicular = lineDirection.method_1036(new class_243(0.0, 1.0, 0.0));
            // The line is vertical, so the up axis gives nothing; the X axis is used instead.
            if (perpendicular.method_1027() < 0.000001) {
                perpendicular = lineDirection.method_1036(new class_243(1.0, 0.0, 0.0));
            }
            perpendicular = perpendicular.method_1029().method_1021(LINE_HALF_WIDTH);
        }
        return perpendicular;
    }

    /**
     * Emit the four vertices of a single ribbon strip.
     */
    private void drawGrapple(float deltaX, float deltaY, float deltaZ,
                             float offsetX, float offsetY, float offsetZ,
                             class_4588 vertexConsumer, class_4587.class_4665 matrix) {
        // Near end starts at ENTITY_SIDE_Y, far end at the delta with no such offset; both shifted
        // by plus or minus the half-width.
        vertexConsumer.method_56824(matrix, -offsetX, ENTITY_SIDE_Y - offsetY, -offsetZ)
                .method_39415(LINE_COLOR);
        vertexConsumer.method_56824(matrix, offsetX, ENTITY_SIDE_Y + offsetY, offsetZ)
                .method_39415(LINE_COLOR);
        vertexConsumer.method_56824(matrix, deltaX - offsetX, deltaY - offsetY, deltaZ - offsetZ)
                .method_39415(LINE_COLOR);
        vertexConsumer.method_56824(matrix, deltaX + offsetX, deltaY + offsetY, deltaZ + offsetZ)
                .method_39415(LINE_COLOR);
    }
}

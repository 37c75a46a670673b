/*
 * Client-only GeckoLib renderer that draws a BulletEntity with a BulletEntityModel. preRender lets
 * the superclass set up the pose first and then stacks rotations taken from the entity's own
 * angles. The render override skips the whole draw until the entity's field_6012 is positive.
 */
package net.bralebex.neonwhite.entities.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.BulletEntity;
import net.bralebex.neonwhite.entities.model.BulletEntityModel;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Environment(value= EnvType.CLIENT)
public class BulletEntityRenderer extends GeoEntityRenderer<BulletEntity> {
    public BulletEntityRenderer(class_5617.class_5618 context) {
        super(context, new BulletEntityModel());
    }

    @Override
    public void preRender(class_4587 poseStack, BulletEntity animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, int colour) {
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, colour);
        // The rotations are applied after super.preRender, so they stack on whatever pose the base
        // renderer built; the first uses method_36454 and the second method_36455.
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(animatable.method_36454()));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(animatable.method_36455()));
        // A zero-degree rotation is an identity, so this step leaves the pose unchanged.
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(0));
    }

    @Override
    public void method_3936(
            BulletEntity entity,
            float entityYaw,
            float partialTick,
            class_4587 poseStack,
            class_4597 bufferSource,
            int packedLight
    ) {
        // While field_6012 is zero or negative the superclass call is skipped, so nothing at all
        // is drawn for that frame.
        if (entity.field_6012 > 0) {
            super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        }
    }
}

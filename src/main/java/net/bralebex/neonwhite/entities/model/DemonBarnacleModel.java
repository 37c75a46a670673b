/*
 * Client-side GeckoLib model for the barnacle. Besides naming fixed resources, it turns the
 * "barnacle" bone each frame about the vertical axis to face the local player. The smoothed yaw is
 * kept on the entity, so it carries across frames. The first frame jumps straight to the target;
 * later frames ease toward it a little more slowly than the balloon.
 */
package net.bralebex.neonwhite.entities.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.DemonBarnacleEntity;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class DemonBarnacleModel extends GeoModel<DemonBarnacleEntity> {
    @Override
    public class_2960 getModelResource(DemonBarnacleEntity demonBarnacleEntity) {
        return class_2960.method_60655("neon-white", "geo/demon_barnacle.geo.json");
    }

    @Override
    public class_2960 getTextureResource(DemonBarnacleEntity demonBarnacleEntity) {
        return class_2960.method_60655("neon-white", "textures/entity/demon_barnacle.png");
    }

    @Override
    public class_2960 getAnimationResource(DemonBarnacleEntity demonBarnacleEntity) {
        return class_2960.method_60655("neon-white", "animations/demon_barnacle.animation.json");
    }

    @Override
    public void setCustomAnimations(DemonBarnacleEntity animatable, long instanceId, AnimationState<DemonBarnacleEntity> animationState) {
        GeoBone body = this.getAnimationProcessor().getBone("barnacle");
        class_1657 player = class_310.method_1551().field_1724;

        // Missing bone or missing local player leaves the rotation untouched.
        if(body == null || player == null) return;

        float partialTick = (float) animationState.getPartialTick();
        // Direction from the barnacle to the player, normalised; its x and z give the yaw through
        // atan2 of x over z, in degrees.
        class_243 dir = player.method_19538().method_1020(animatable.method_19538()).method_1029();

        // Get facing direction on XZ plane
        float targetYaw = (float) Math.toDegrees(
                class_3532.method_15349(dir.field_1352, dir.field_1350)
        );
        float bodyYaw;
        if (animatable.isBodyYawInitialized()) {
            // A partial tick of 0.5 gives 0.025, moving the yaw 2.5% of the remaining gap that
            // frame. Since this runs per rendered frame, higher frame rates turn faster.
            float alpha =  0.05f * partialTick; // Hand-tuned smoothing factor
            bodyYaw = class_3532.method_17821(
                    alpha,
                    animatable.getSmoothedBodyYaw(),
                    targetYaw
            );
        } else {
            bodyYaw = targetYaw;
            // Marks the snap as done so every later frame goes through the easing branch.
            animatable.setBodyYawInitialized(true);
        }

        animatable.setSmoothedBodyYaw(bodyYaw);
        // Yaw is kept in degrees on the entity and converted to radians only for the bone.
        body.setRotY((float) Math.toRadians(bodyYaw));
    }
}

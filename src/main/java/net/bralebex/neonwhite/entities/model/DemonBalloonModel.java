/*
 * Client-side GeckoLib model for the balloon. Besides naming fixed resources, it turns the
 * "balloon" bone each frame about the vertical axis to face the local player. The smoothed yaw is
 * stored on the entity, so it carries over between frames. The first frame snaps straight to the
 * target; later frames ease toward it.
 */
package net.bralebex.neonwhite.entities.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.DemonBalloonEntity;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class DemonBalloonModel extends GeoModel<DemonBalloonEntity> {
    @Override
    public class_2960 getModelResource(DemonBalloonEntity demonBalloonEntity) {
        return class_2960.method_60655("neon-white", "geo/demon_balloon.geo.json");
    }

    @Override
    public class_2960 getTextureResource(DemonBalloonEntity demonBalloonEntity) {
        return class_2960.method_60655("neon-white", "textures/entity/demon_balloon.png");
    }

    @Override
    public class_2960 getAnimationResource(DemonBalloonEntity demonBalloonEntity) {
        return class_2960.method_60655("neon-white", "animations/demon_balloon.animation.json");
    }

    @Override
    public void setCustomAnimations(DemonBalloonEntity animatable, long instanceId, AnimationState<DemonBalloonEntity> animationState) {
        GeoBone body = this.getAnimationProcessor().getBone("balloon");
        class_1657 player = class_310.method_1551().field_1724;

        // With no such bone or no local player, the bone keeps whatever rotation it had.
        if(body == null || player == null) return;

        float partialTick = (float) animationState.getPartialTick();
        // Unit vector from the balloon to the player; only its x and z feed the yaw below, as
        // atan2 of x over z converted to degrees.
        class_243 dir = player.method_19538().method_1020(animatable.method_19538()).method_1029();
        // Get facing direction on XZ plane
        float targetYaw = (float) Math.toDegrees(
                class_3532.method_15349(dir.field_1352, dir.field_1350)
        );

        float bodyYaw;
        if (animatable.isBodyYawInitialized()) {
            // The ease factor scales with partial tick. At 0.5 it is 0.0325, so that frame moves
            // the yaw 3.25% of the way to the target. It is applied per rendered frame, so turning
            // speed also depends on frame rate.
            float alpha = 0.065f * partialTick; // Hand-tuned smoothing factor
            bodyYaw = class_3532.method_17821(
                    alpha,
                    animatable.getSmoothedBodyYaw(),
                    targetYaw
            );
        } else {
            bodyYaw = targetYaw;
            // Setting the flag means only the very first frame skips easing.
            animatable.setBodyYawInitialized(true);
        }

        animatable.setSmoothedBodyYaw(bodyYaw);
        // The stored yaw stays in degrees; the bone is given radians.
        body.setRotY((float) Math.toRadians(bodyYaw));
    }
}

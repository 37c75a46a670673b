/*
 * Enemy with 6 health that dies when it loses its footing as well as when it is killed in the
 * usual way. Each tick it checks its support before anything else and pins its body yaw; on the
 * server it also rolls the idle sound. Death comes through normal damage or directly from
 * checkForGround. It spawns particles, plays the die sound, decrements the linked exit gate and
 * discards the entity, and setConnectedExitGate supplies the matching increment. The default hurt
 * sound is replaced and the default death sound is silenced, so only the custom sounds play.
 */
package net.bralebex.neonwhite.entities;

import java.util.Collections;
import java.util.Random;

import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.registry.ModDamageTypes;
import net.bralebex.neonwhite.registry.ModParticles;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DemonBarnacleEntity extends class_1309 implements GeoEntity {
    /**
     * Idle sound countdown, same scheme as the balloon: 100 ticks at spawn, 200 after each play.
     */
    private int soundTicks = 100;

    private float smoothedBodyYaw = 0.0f;
    private boolean bodyYawInitialized = false;
    private ExitGateBlockEntity exitGate;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final RawAnimation IDLE_ANIM = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);

    public DemonBarnacleEntity(class_1299<? extends class_1309> entityType, class_1937 world) { super(entityType, world); }

    /**
     * Max health is set to 6, with two other attributes set to 1.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827().method_26868(class_5134.field_23718, 1)
                .method_26868(class_5134.field_51580, 1).method_26868(class_5134.field_23716, 6);
    }

    @Override
    public Iterable<class_1799> method_5661() {
        return Collections.singleton(class_1799.field_8037);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return class_1799.field_8037;
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {

    }

    @Override
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs before the client check below, so the ground test happens on both sides.
        checkForGround();
        method_5636(0);

        if(method_37908().method_8608()) return;

        // Idle sound loop
        if (soundTicks > 0) soundTicks--;
        else {
            Random random = new Random();
            if (random.nextFloat() < .015f) {
                method_5783(ModSounds.ENEMY_IDLE_LOOP_LIGHT_EVENT,0.35f,1.0f);
                soundTicks = 200;
            }
        }
    }

    /**
     * Each call with a non-null gate increments its count once, to be matched by the single
     * decrement in onDeath.
     */
    public void setConnectedExitGate(ExitGateBlockEntity exitGate) {
        this.exitGate = exitGate;
        if(exitGate != null) exitGate.incrementEnemyCount();
    }

    @Override
    protected void method_6013(class_1282 source) {
        // Every damage source plays the enemy hit sound in place of the default hurt sound.
        method_56078(ModSounds.ENEMY_HIT_EVENT);
    }

    @Nullable @Override
    protected class_3414 method_6002() {
        // Null silences the default death sound; onDeath plays its own at volume 1.5 instead.
        return null;
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // Base death handling runs first; the discard at the end then removes the body at once
        // instead of leaving it to linger.
        super.method_6078(damageSource);
        // Particles start a quarter block below the entity's position.
        spawnDeathParticles(this.method_37908(), this.method_19538().method_1031(0, -0.25, 0));
        method_5783(ModSounds.ENEMY_DIE_EVENT,1.5f,1.0f);
        if(exitGate != null) exitGate.decrementEnemyCount();
        this.method_31472();
    }

    /**
     * Static, so it needs only a world and a position and no barnacle instance.
     */
    public static void spawnDeathParticles(class_1937 world, class_243 pos) {
        double x = pos.field_1352;
        double y = pos.field_1351;
        double z = pos.field_1350;

        Random random = new Random();

        // Spawn 15 particles
        for (int i = 0; i < 15; i++) {
            // Horizontal velocities between -0.5 and 0.5, always moving upwards
            double vx = random.nextFloat() - 0.5;
            // 0.4 times a value in [0.35, 1.0) gives vertical speeds from 0.14 up to just under
            // 0.4, while vx and vz span [-0.5, 0.5).
            double vy = 0.4 * random.nextFloat(0.35f, 1.00f);
            double vz = random.nextFloat() - 0.5;

            world.method_8406(ModParticles.BARNACLE_DEATH, x, y, z, vx, vy, vz);
        }
    }

    // Animatable implementation stuff - put this at the bottom of each mob!
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "controller",
                0, this::animController));
    }

    private <T extends GeoAnimatable> PlayState animController(final AnimationState<T> animationState) {
        return animationState.setAndContinue(IDLE_ANIM);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // Methods for lerping body yaw
    public float getSmoothedBodyYaw() {
        return smoothedBodyYaw;
    }

    public void setSmoothedBodyYaw(float yaw) {
        this.smoothedBodyYaw = yaw;
    }

    public boolean isBodyYawInitialized() {
        return bodyYawInitialized;
    }

    public void setBodyYawInitialized(boolean initialized) {
        this.bodyYawInitialized = initialized;
    }

    /**
     * Dies when the block below is air and its own block gives no footing. Example: air below and
     * air at its own position means death; air below with a slab at its own position means it
     * survives; air below with a full cube at its own position means death.
     */
    private void checkForGround() {
        if (this.field_6012 < 2) return; // Skip the first ticks after spawning
        class_2338 entityPos = this.method_24515();
        class_2338 belowPos = this.method_24515().method_10074(); // Check block below feet
        class_1937 world = this.method_37908();

        // Only a block that is not air and not a full cube, such as a slab the barnacle stands in,
        // counts as support.
        boolean ownBlockSupports = !(world.method_8320(entityPos).method_26215())
                && !(world.method_8320(entityPos).method_26234(world, entityPos));

        // Die when there is nothing below to rest on
        if (world.method_8320(belowPos).method_26215() && !ownBlockSupports) {
            // Uses the barnacle as both direct source and attacker and calls onDeath directly,
            // skipping damage and health entirely.
            class_1282 damageSource = ModDamageTypes.of(world, class_8111.field_42348, this, this);
            this.method_6078(damageSource);
        }
    }
}

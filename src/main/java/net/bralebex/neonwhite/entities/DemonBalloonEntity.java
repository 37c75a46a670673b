/*
 * Stationary, gravity-free enemy that bursts when touched, shot or damaged, and gives whatever
 * popped it a boost. Each server tick it pins its body yaw and velocity, scans a slightly grown
 * bounding box for a qualifying entity and sends the first one into triggerPop. The damage
 * override and outside callers reach triggerPop the same way. triggerPop rewards the source, plays
 * the pop sound, sends particle packets to tracking players, tells the linked exit gate and
 * discards the entity. setConnectedExitGate adds to the gate's enemy count and triggerPop takes
 * the same amount back off.
 */
package net.bralebex.neonwhite.entities;

import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.items.ElevateCardItem;
import net.bralebex.neonwhite.network.PopBouncePayload;
import net.bralebex.neonwhite.network.PopParticlePayload;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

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

public class DemonBalloonEntity extends class_1309 implements GeoEntity {
    /**
     * Ticks left before the idle sound may start its random roll; it starts at 100 and is reset to
     * 200 after each play.
     */
    private int soundTicks = 100;

    private float smoothedBodyYaw = 0.0f;
    private boolean bodyYawInitialized = false;
    /**
     * Gate whose enemy count this balloon raised when linked and lowers when popped; null when
     * unlinked.
     */
    private ExitGateBlockEntity exitGate;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Single looping "idle" animation that animController hands back on every call.
     */
    private final RawAnimation IDLE_ANIM = RawAnimation.begin().then("idle", Animation.LoopType.LOOP);

    public DemonBalloonEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
        // Turns gravity off so the balloon hangs where it was spawned.
        method_5875(true);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827().method_26868(class_5134.field_49078, 0).method_26868(class_5134.field_23718, 1);
    }

    @Override
    public Iterable<class_1799> method_5661() {
        // Reports one empty stack as armour, so no armour is ever exposed.
        return Collections.singleton(class_1799.field_8037);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return class_1799.field_8037;
    }

    /**
     * Equipment writes are dropped, which keeps the getters above returning empty stacks.
     */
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
        // Body yaw is forced to 0 every tick, on both sides, before the client returns below.
        method_5636(0);

        // Pop detection, the idle sound and the velocity reset run only on the server, which owns
        // removal and the gate count.
        if(method_37908().method_8608()) return;

        // Collects live entities overlapping the box grown by 0.1 on each side, filtered by
        // shouldPopBalloon.
        Iterator<class_1297> popEntities = method_37908().method_8333(
                this,
                method_5829().method_1014(0.1),
                entity -> entity.method_5805() && shouldPopBalloon(entity)
        ).iterator();
        // Only the first match is used, because triggerPop discards the balloon and later matches
        // would have nothing left to pop.
        if (popEntities.hasNext()){
            class_1297 poppedBy =  popEntities.next();
            triggerPop(poppedBy);
        }

        // Idle sound loop
        if (soundTicks > 0) soundTicks--;
        else {
            Random random = new Random();
            // Once the countdown reaches 0, each tick has a 1.5% chance, so the sound starts again
            // about 67 ticks later on average and then waits 200 more.
            if (random.nextFloat() < .015f) {
                method_5783(ModSounds.ENEMY_IDLE_LOOP_LOW_EVENT,0.35f,1.0f);
                soundTicks = 200;
            }
        }

        // Clears velocity every tick so knockback and pushes never move the balloon.
        method_18799(class_243.field_1353);
    }

    /**
     * Each call with a non-null gate increments its count, while triggerPop decrements only once,
     * so one link per balloon keeps the count matched.
     */
    public void setConnectedExitGate(ExitGateBlockEntity exitGate) {
        this.exitGate = exitGate;
        if(exitGate != null) exitGate.incrementEnemyCount();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Any amount of damage pops it on the server unless it is already removed or immune to the
        // source; clients and refused hits return false.
        if(!method_37908().method_8608()
        && !method_31481()
        && !method_5679(source)) {

            // Prefers the direct source over the attacker: for an arrow the direct source is the
            // arrow itself, which is neither a player nor living, so the shooter gets no pop
            // reward.
            class_1297 attacker = source.method_5526() != null ? source.method_5526() : source.method_5529();
            triggerPop(attacker);
            return true;
        }
        return false;
    }

    // Animatable implementation stuff - put this at the bottom of each mob!
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "controller",
                0, this::animController));
    }

    /**
     * setAndContinue keeps the looping idle animation playing whatever the state.
     */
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
     * Grapple ends and purify bombs are rejected first; this must come before the projectile rule,
     * which a GrappleEndEntity would otherwise match. Other projectiles and living entities pop
     * the balloon, and players pop it only outside spectator and creative modes.
     */
    private boolean shouldPopBalloon(class_1297 otherEntity) {
        if(otherEntity instanceof GrappleEndEntity
        || otherEntity instanceof PurifyBombEntity) return false;
        if(otherEntity instanceof class_1676) return true;
        if(otherEntity instanceof class_1309) {
            if(otherEntity instanceof class_1657 player) {
                return !player.method_7325() && !player.method_7337();
            }
            return true;
        }
        return false;
    }

    /**
     * A server player gets a bounce packet and extended reach, any other living entity gets the
     * double jump, and a null or non-living source gets no reward.
     */
    public void triggerPop(class_1297 source) {
        // Stops a second pop from decrementing the gate twice or resending the effects.
        if(method_31481()) return;

        if(source instanceof class_3222 player) {
            ServerPlayNetworking.send(player, new PopBouncePayload());
            ((NeonPlayer)player).extendReach();
        } else if(source instanceof class_1309 livingEntity) {
            ElevateCardItem.doubleJump(livingEntity);
        }

        method_56078(ModSounds.ENEMY_BALLOON_POP_EVENT);
        // Particle position is sent 1.25 above the feet, the same height the grapple anchors to
        // when it hits a balloon.
        PopParticlePayload payload = new PopParticlePayload(method_23317(), method_23318() + 1.25, method_23321());
        PlayerLookup.tracking(this).forEach(
                tracking -> ServerPlayNetworking.send(tracking, payload)
        );

        if (exitGate != null) exitGate.decrementEnemyCount();
        this.method_31472();
    }
}

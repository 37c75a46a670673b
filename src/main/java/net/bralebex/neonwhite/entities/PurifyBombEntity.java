/*
 * A projectile that arms itself, explodes on a fixed timer and then removes itself. The explosion
 * also tears down connected walls of destructible blocks near the blast. Two clocks drive the
 * timing. After a surface or entity hit, the synced HIT_SURFACE flag switches tick() to the
 * chargeTicks countdown; otherwise the entity's age decides. The blast and wall removal run
 * server-side in detonate(), which then sends an ExplodePayload to players tracking the chunk.
 * explode(), collectDestructibles() and destroyDestructibleWalls() are public static and take the
 * world and position as arguments, so they need no bomb instance.
 */
package net.bralebex.neonwhite.entities;

import com.google.common.collect.Sets;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.blocks.DestructibleWallBlock;
import net.bralebex.neonwhite.network.ExplodePayload;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.bralebex.neonwhite.registry.ModItems;
import net.bralebex.neonwhite.registry.ModParticles;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5362;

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

public class PurifyBombEntity extends class_1665 implements GeoEntity {
    /**
     * Boolean synced through the data tracker so both sides see when the bomb has latched onto
     * something; tick() reads it to choose between the countdown and the age timeline.
     */
    private static final class_2940<Boolean> HIT_SURFACE =
            class_2945.method_12791(PurifyBombEntity.class, class_2943.field_13323);
    /**
     * Used only after a hit: tick() plays the sound at 15, detonates at 5 and asks for removal
     * from 4 down, so the blast lands 10 ticks after the hit is first seen.
     */
    private int chargeTicks = 15;
    /**
     * Set only by an entity hit; while non-null, each tick puts the bomb back at this point with
     * zero velocity so it stays where it struck.
     */
    @Nullable private class_243 frozenPos = null;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Plays "idle" once; the controller below asks for it again each frame.
     */
    private final RawAnimation IDLE_ANIM = RawAnimation.begin().then("idle", Animation.LoopType.PLAY_ONCE);

    public PurifyBombEntity(class_1299<? extends class_1665> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(HIT_SURFACE, false);
    }

    private boolean hitSurface() {
        return this.field_6011.method_12789(HIT_SURFACE);
    }

    private void setHitSurface(boolean hitSurface) {
        // The write is skipped on the client, so only the server changes the flag and clients
        // learn of it through tracker sync.
        if (!this.method_37908().method_8608()) this.field_6011.method_12778(HIT_SURFACE, hitSurface);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Runs after super.tick(), so any movement the base class applied this tick is undone.
        if (this.frozenPos != null) {
            // Always snap in place
            this.method_5814(frozenPos.field_1352,frozenPos.field_1351, frozenPos.field_1350);
            this.method_18799(class_243.field_1353);
        }

        // Only on the client and only at age 1: one glow particle at the bomb, whose motion keeps
        // just the vertical part of the look vector with its sign flipped, e.g. (0.6, 0.5, 0.6)
        // gives (0, -0.5, 0).
        if (this.method_37908().field_9236 && this.field_6012 == 1) {
            class_243 pos = this.method_19538();
            class_243 dir = this.method_5720().method_18805(0, -1, 0);
            this.method_37908().method_8406(ModParticles.PURIFY_GLOW,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    dir.field_1352, dir.field_1351, dir.field_1350);
        }

        // chargeTicks drops every tick whichever case ran, so 15 and 5 each fire once; removal is
        // server-only and is asked for again on each tick at 4 and below.
        if(this.hitSurface() ) {
            if (this.chargeTicks == 15) {
                this.playActivationSound(this.method_37908(), this.method_24921());
            } else if (this.chargeTicks == 5) {
                this.detonate();
            } else if (this.chargeTicks <= 4 && !this.method_37908().method_8608()) {
                this.method_5768();
            }
            this.chargeTicks--;
        } else {
            // Without a hit the age decides: sound at 30, blast at 40, removal from 41 on. Both
            // hit handlers refuse to latch at age 30 or later, so this timeline cannot be switched
            // late.
            if(this.field_6012 == 30) {
                this.playActivationSound(this.method_37908(), this.method_24921());
            } else if (this.field_6012 == 40) {
                this.detonate();
            } else if (this.field_6012 >= 41 && !this.method_37908().method_8608()) {
                this.method_5768();
            }
        }
    }

    /**
     * The early return on the client stops the explosion and block removal from running twice;
     * clients get the payload sent below instead.
     */
    private void detonate() {
        class_1937 world = this.method_37908();
        if(world.method_8608()) return;

        class_243 pos = this.method_19538();

        // includeParticle is false here, and explode() only spawns the purify particle on the
        // client side anyway.
        explode(world, pos, false);
        if(world instanceof class_3218 serverWorld) {
            ExplodePayload payload = new ExplodePayload(pos.field_1352, pos.field_1351, pos.field_1350, false);

            // Recipients are the players tracking the chunk that holds the bomb's block position.
            PlayerLookup.tracking(serverWorld, new class_1923(this.method_24515())).forEach(player ->
                    ServerPlayNetworking.send(player, payload)
            );
        }
    }

    /**
     * Raises an explosion of strength 3.0F with no source entity. On the server it then breaks
     * each connected destructible group found in the 5x5x5 sample around pos. On the client with
     * includeParticle true, it spawns the purify burst 0.25 above pos.
     */
    public static void explode(class_1937 world, class_243 pos, boolean includeParticle) {
        world.method_46668(null,
                null,
                new class_5362(),
                pos.field_1352, pos.field_1351, pos.field_1350,
                3.0F,
                false,
                class_1937.class_7867.field_40888,
                false,
                class_2398.field_11236,
                class_2398.field_11221,
                class_3417.field_15152);

        if(!world.field_9236) {
            Set<class_2338> blocks = collectDestructibles(world, pos);

            if(!blocks.isEmpty()) {
                // Each found block starts its own flood; a block already removed by an earlier
                // flood returns early at the destructible check if its new state no longer counts
                // as destructible.
                for (class_2338 blockPos : blocks) {
                    destroyDestructibleWalls(world, blockPos);
                }
            }
        }

        if(world.field_9236 && includeParticle) {
            world.method_8406(ModParticles.PURIFY_EXPLOSION, pos.field_1352, pos.field_1351 + 0.25, pos.field_1350, 0, 0, 0);
        }
    }

    /**
     * Samples 125 points at whole-block offsets -2..2 on each axis and floors each one to a block
     * position. For pos (10.5, 64.2, -3.7) that spans x 8..12, y 62..66 and z -6..-2; only
     * destructible states are kept.
     */
    public static Set<class_2338> collectDestructibles(class_1937 world, class_243 pos) {
        Set<class_2338> blocks = Sets.newHashSet();
        for (double i = -2f; i <= 2f; i++) {
            for (double j = -2f; j <= 2f; j++) {
                for (double k = -2f; k <= 2f; k++) {
                    double x = pos.field_1352 + j;
                    double y = pos.field_1351 + i;
                    double z = pos.field_1350 + k;

                    class_2338 blockPos = class_2338.method_49637(x, y, z);
                    blocks.add(blockPos);
                }
            }
        }

        return getUniqueDestructibles(world, blocks);
    }

    /**
     * Keeps the positions whose current state ModBlocks.isDestructible accepts; an empty input
     * gives an empty set.
     */
    public static Set<class_2338> getUniqueDestructibles(class_1937 world, Set<class_2338> set) {
        Set<class_2338> blocks = Sets.newHashSet();

        for (class_2338 pos : set) {
            class_2680 state = world.method_8320(pos);
            if (ModBlocks.isDestructible(state)) blocks.add(pos);
        }

        return blocks;
    }

    /**
     * Breadth-first flood from origin across the six face neighbours, following only blocks of
     * origin's block type. The group has no distance limit, so a whole wall touching the blast
     * goes. Nothing happens if origin is not destructible.
     */
    public static void destroyDestructibleWalls(class_1937 world, class_2338 origin) {
        class_2680 originState = world.method_8320(origin);
        if(!ModBlocks.isDestructible(originState)) return;

        Set<class_2338> blocks = new HashSet<>();
        class_2248 blockType = originState.method_26204();

        Set<class_2338> checkedBlocks = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();

        // A position is marked when first seen, so each one is looked up once and the queue cannot
        // loop.
        checkedBlocks.add(origin);
        queue.add(origin);
        blocks.add(origin);

        while(!queue.isEmpty()) {
            class_2338 current = queue.poll();

            List<class_2338> neighbors = List.of(
                    current.method_10084(),
                    current.method_10074(),
                    current.method_10095(),
                    current.method_10078(),
                    current.method_10072(),
                    current.method_10067()
            );

            for (class_2338 neighbor : neighbors) {
                if(checkedBlocks.contains(neighbor)) continue;
                checkedBlocks.add(neighbor);

                // Non-matching neighbours are already marked checked, so they are not looked up
                // again from another side.
                if(!world.method_8320(neighbor).method_27852(blockType)) continue;

                queue.add(neighbor);
                blocks.add(neighbor);
            }
        }

        // Removal waits until the flood ends, so breaking blocks cannot change which neighbours
        // matched. Explosive barrels go through DestructibleWallBlock.explodeBarrelBlock; any
        // other block is broken with false as the second argument.
        for (class_2338 pos : blocks) {
            boolean isBarrel = world.method_8320(pos).method_27852(ModBlocks.EXPLOSIVE_BARREL);
            if(isBarrel)
                DestructibleWallBlock.explodeBarrelBlock(world, pos);
            else
                world.method_22352(pos, false);
        }
    }

    /**
     * On the client the sound plays only through an owning player, at volume 1; on the server it
     * plays at the bomb's block position at volume 2, with owner as the first argument.
     */
    private void playActivationSound(class_1937 world, class_1297 owner) {
        if(world.field_9236 && owner != null) {
            if (owner instanceof class_1657 player) {
                player.method_17356(ModSounds.MINE_ACTIVATE_EVENT, class_3419.field_15248, 1, 1);
            }
        } else if(!world.field_9236) {
            world.method_45445(owner, this.method_24515(), ModSounds.MINE_ACTIVATE_EVENT, class_3419.field_15248, 2, 1);
        }
    }

    @Override
    public boolean method_5659(class_1927 explosion) {
        return true;
    }

    @Override
    protected double method_7490() {
        // Halves the value inherited from the base class.
        return super.method_7490() * 0.5;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        // Block hits latch the bomb only before age 30. They set no frozenPos, so after a block
        // hit the base class alone decides where the bomb rests.
        if(this.field_6012 < 30)
        this.setHitSurface(true);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        // Ignores the owner, a bomb that has already latched, and any hit at age 30 or later.
        if(entity == this.method_24921() || this.hitSurface() || this.field_6012 >= 30) return;

        class_243 start = this.method_19538();
        // The target's box is grown by its method_5871() value and ray-cast along this tick's
        // velocity from the current position. The first crossing becomes frozenPos, or the current
        // position if the segment misses.
        class_238 hitBox = entity.method_5829().method_1014(entity.method_5871());
        frozenPos = hitBox.method_992(start, start.method_1019(this.method_18798())).orElse(start);

        this.setHitSurface(true);
        // Zeroing velocity stops motion at once; from then on tick() keeps it at zero through
        // frozenPos.
        this.method_18799(class_243.field_1353);
    }

    @Override
    protected class_3414 method_7440() {
        return super.method_7440();
    }

    @Override
    public void method_7432(@Nullable class_1297 entity) {
        super.method_7432(entity);
        // After every owner change the pickup rule is forced to field_7592, whatever the base
        // class chose.
        this.field_7572 =  class_1665.class_1666.field_7592;
    }

    @Override
    protected class_1799 method_57314() {
        // Builds a new single PURIFY_CARD stack on each call.
        return new class_1799(ModItems.PURIFY_CARD);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // One controller with transition length 0 that always asks for IDLE_ANIM.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::animController));
    }

    private <T extends GeoAnimatable> PlayState animController(final AnimationState<T> state) {
        return state.setAndContinue(IDLE_ANIM);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}

/*
 * Grapple tip fired from a player's eyes along their view, moved each tick by its own velocity and
 * able to hit only blocks and demon balloons. A hit stops it, moves it to the hit point and sets
 * the synced HIT_SURFACE flag, and the owner is linked to it through the NeonPlayer attach calls.
 * While it is anchored, the owner is released once they come within 3 blocks, with matching nearby
 * glass destroyed and a double jump given. On the server the grapple is discarded if the owner is
 * missing, dead or more than 50 blocks away. Removal unlinks the client owner and pops any balloon
 * the grapple hooked.
 */
package net.bralebex.neonwhite.entities;

import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.items.ElevateCardItem;
import net.bralebex.neonwhite.network.PlayGrappleLoopedSoundPayload;
import net.bralebex.neonwhite.registry.ModEntities;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GrappleEndEntity extends class_1676 implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Tracked boolean set on anchoring; as synced entity data, clients see the value the server
     * sets.
     */
    private static final class_2940<Boolean> HIT_SURFACE =
            class_2945.method_12791(GrappleEndEntity.class, class_2943.field_13323);

    /**
     * Entity id of a balloon hooked by an entity hit; -1 means none, and removal checks it before
     * popping.
     */
    private int attachedBalloonId = -1;

    public GrappleEndEntity(class_1299<? extends class_1676> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5985 = true;
    }

    /**
     * Starts at the owner's eye position with the owner's yaw and pitch; the caller must set the
     * launch velocity.
     */
    public GrappleEndEntity(class_1657 owner, class_1937 world) {
        super(ModEntities.GRAPPLE_END, world);
        this.field_5985 = true;
        method_7432(owner);
        method_33574(owner.method_33571());
        method_36456(owner.method_36454());
        method_36457(owner.method_36455());
    }

    @Override
    public void method_5773() {
        super.method_5773();

        class_1297 owner = method_24921();
        // Server-side discard when the owner is missing, dead or farther than 50 blocks (2500 is
        // 50 squared).
        if(!method_37908().method_8608() && (
                (owner == null || !owner.method_5805())
                || (this.method_5858(owner) > 2500))) {
            this.method_31472();
            return;
        }
        if(owner != null) {
            // Re-links the owner whenever it reports no attachment, on both sides.
            NeonPlayer neonPlayer = (NeonPlayer) owner;
            if(!neonPlayer.isAttached()) neonPlayer.attach(this);
            double squaredDistance = this.method_5858(owner);
            // Release once the anchored grapple has pulled the player in close
            if(squaredDistance < 9 && hitSurface()
            && owner instanceof class_1657 player) {
                // 9 is 3 squared; requiring hitSurface means a grapple still in flight never
                // releases the player, and tryBreakGlass itself does nothing on the client.
                tryBreakGlass();
                ElevateCardItem.doubleJump(player);
                neonPlayer.disconnect();
            }
        }

        // Entity hits are limited to balloons by the method_26958 override below.
        class_239 hitResult = class_1675.method_49997(this, this::method_26958);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            // Returning here skips the manual move, so the position just set by anchor holds for
            // this tick.
            this.method_24920((class_3965)hitResult);
            return;
        } else if (hitResult.method_17783() == class_239.class_240.field_1331) {
            this.method_7454((class_3966)hitResult);
            return;
        }

        // Moves by raw velocity with no gravity or drag applied here; anchor zeroes velocity,
        // which is what keeps the grapple still afterwards.
        class_243 velocity = this.method_18798();
        double newX = this.method_23317() + velocity.field_1352;
        double newY = this.method_23318() + velocity.field_1351;
        double newZ = this.method_23321() + velocity.field_1350;

        this.method_5814(newX, newY, newZ);
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Only balloons the base rule also accepts can be hit, so players and other mobs are
        // passed through.
        return (entity instanceof DemonBalloonEntity) && super.method_26958(entity);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        this.anchor(blockHitResult.method_17784());
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Stores the balloon's id so that removing the grapple can pop it.
        if(entityHitResult.method_17782() instanceof DemonBalloonEntity) {
            attachedBalloonId = entityHitResult.method_17782().method_5628();
        }
        // Anchors 1.25 above the hit point, the same height the balloon uses for its pop
        // particles.
        this.anchor(entityHitResult.method_17784().method_1031(0,1.25,0));
    }

    /**
     * Zeroes velocity and moves to the hit point. With an owner, the client links the owner while
     * the server sends that player the looped grapple sound, and both sides mark HIT_SURFACE;
     * without an owner the flag stays false.
     */
    private void anchor(class_243 hitPos) {
        this.method_18799(class_243.field_1353);
        this.method_33574(hitPos);
        NeonPlayer owner = (NeonPlayer) method_24921();
        if(owner != null) {
            if(method_37908().field_9236) {
                owner.attach(this);
            } else if(method_24921() instanceof class_3222 player) {
                ServerPlayNetworking.send(player, new PlayGrappleLoopedSoundPayload());
            }
            this.setHitSurface(true);
        }
    }

    @Override
    public boolean method_5659(class_1927 explosion) {
        // Returning true keeps explosions from affecting the grapple.
        return true;
    }

    // Render range of 256 blocks
    @Override
    public boolean method_5640(double distance) {
        // Distance arrives squared, so 65536 is 256 squared.
        return distance < 65536;
    }

    @Override
    public void method_5750(double x, double y, double z) {
        // Velocity updates from the server are applied directly as the velocity.
        this.method_18800(x, y, z);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(HIT_SURFACE, false);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // On removal for any reason, the client unlinks the owner and the server pops a
        // still-living hooked balloon with a null source, so no pop reward goes to anyone; the end
        // sound plays before the base removal.
        NeonPlayer owner = (NeonPlayer) method_24921();
        if(method_37908().field_9236 && owner != null) {
            owner.attach(null);
        }
        if(!method_37908().method_8608() && attachedBalloonId != -1) {
            if(method_37908().method_8469(attachedBalloonId) instanceof DemonBalloonEntity balloon
                    && balloon.method_5805()) {
                balloon.triggerPop(null);
            }
        }
        method_5783(ModSounds.GRAPPLE_END_EVENT, 1.0f, 1.0f);
        super.method_5650(reason);
    }

    // Save and load our flag data to NBT
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("HitSurface", this.hitSurface());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.setHitSurface(nbt.method_10577("HitSurface"));
    }

    public void setHitSurface(boolean hitSurface) {
        this.field_6011.method_12778(HIT_SURFACE, hitSurface);
    }

    public boolean hitSurface() {
        return this.field_6011.method_12789(HIT_SURFACE);
    }

    /**
     * Server only: asks PurifyBombEntity for destructible positions around the grapple and
     * destroys only those whose state matches one specific glass block, leaving other
     * destructibles in place.
     */
    public void tryBreakGlass() {
        class_1937 world = this.method_37908();
        class_243 pos = method_19538();
        if (!world.field_9236) {
            Set<class_2338> destructibles = PurifyBombEntity.collectDestructibles(
                    world, pos
            );

            if (!destructibles.isEmpty()) {
                for (class_2338 blockPos : destructibles) {
                    class_2680 blockState = world.method_8320(blockPos);
                    boolean isGlass = blockState.method_27852(class_2246.field_27115);
                    if (isGlass) {
                        PurifyBombEntity.destroyDestructibleWalls(world, blockPos);
                    }
                }
            }
        }
    }
}

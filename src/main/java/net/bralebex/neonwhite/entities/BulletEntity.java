/*
 * Projectile that moves itself in a straight line by its velocity every tick, while hits are
 * resolved only on the server. Its bullet type and parried flag live in synced tracked data, so
 * clients see both. On each tick, DOMINION rockets play a launch sound on the first counted tick
 * and spawn trail particles client-side every second tick. The server first checks overlaps, then
 * a raycast, and discards the bullet after 60 ticks. Both sides then move it and test the
 * travelled segment for parries. Block hits send impact payloads or explode barrels, and DOMINION
 * hits also explode like a purify bomb.
 */
package net.bralebex.neonwhite.entities;

import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.blocks.DestructibleWallBlock;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.network.BulletHitPayload;
import net.bralebex.neonwhite.network.ExplodePayload;
import net.bralebex.neonwhite.network.ParryParticlePayload;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.bralebex.neonwhite.registry.ModDamageTypes;
import net.bralebex.neonwhite.registry.ModParticles;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1890;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2668;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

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

public class BulletEntity extends class_1676 implements GeoEntity {
	/**
	 * Position at the end of the previous tick, used as the start of the parry segment. It stays
	 * null after the world-only constructor until the first tick ends.
	 */
	private class_243 lastPos;
	private boolean clientParried = false;
	/**
	 * Holds the BulletTypes ordinal, so reordering that enum changes which type a stored number
	 * maps to.
	 */
	private static final class_2940<Integer> BULLET_TYPE = class_2945.method_12791(BulletEntity.class, class_2943.field_13327);
	private static final class_2940<Boolean> PARRIED = class_2945.method_12791(BulletEntity.class, class_2943.field_13323);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private final RawAnimation IDLE_ANIM = RawAnimation.begin().then("fly", Animation.LoopType.LOOP);

	public BulletEntity(class_1299<? extends class_1676> entityType, class_1937 world, BulletTypes bulletType, class_1297 owner) {
		super(entityType, world);
		field_6011.method_12778(BULLET_TYPE, bulletType.ordinal());
		method_7432(owner);
		lastPos = method_19538();
	}
	/**
	 * This constructor leaves the type at ordinal 0 and lastPos at null. The tick method copes
	 * with the null.
	 */
	public BulletEntity(class_1299<? extends class_1676> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public void method_5773() {
		if (field_6012 == 1) {
			if (getBulletType() == BulletTypes.DOMINION) {
				method_5783(ModSounds.MISSILE_EVENT, 1.25F, 1.0F);
			}
		}

		super.method_5773();

		// (field_6012 + 2) % 2 == 0 holds exactly when field_6012 is even, so the trail spawns
		// every other tick.
		if (method_37908().field_9236 && getBulletType() == BulletTypes.DOMINION && (field_6012 + 2) % 2 == 0) {
			class_243 selfPos = method_19538();
			class_243 rot = method_5720();

			method_37908().method_8406(ModParticles.ROCKET_TRAIL, selfPos.field_1352, selfPos.field_1351, selfPos.field_1350, rot.field_1352, rot.field_1351, rot.field_1350);
		}

		if (!method_37908().field_9236) {
			// For the first five ticks, any living, non-spectator entity other than the owner that
			// sits inside the bullet's box counts as hit before the raycast runs.
			if (field_6012 < 5) {
				class_3966 overlap = getOverlappingEntityHit();

				if (overlap != null) {
					method_7454(overlap);
					return;
				}
			}

			// Both hit branches return, so a bullet that hits something does not move or check for
			// parries that tick.
			class_239 hitResult = class_1675.method_49997(this, this::method_26958);

			if (hitResult.method_17783() == class_239.class_240.field_1332) {
				method_24920((class_3965) hitResult);
				return;
			} else if (hitResult.method_17783() == class_239.class_240.field_1331) {
				method_7454((class_3966) hitResult);
				return;
			}

			// This has no return, so a discarded bullet still moves and checks for parries once
			// more this tick.
			if (field_6012 > 60) {
				method_31472();
			}
		}

		// On the first tick with no lastPos, the segment starts at the current position.
		class_243 oldPos = this.lastPos != null ? this.lastPos : method_19538();

		// Both sides move the bullet the same way, and the move itself does no collision; only the
		// server checks above detect hits.
		moveByVelocity();

		checkForParry(oldPos, method_19538());

		this.lastPos = method_19538();
	}

	/**
	 * Sets the position to current plus velocity with no drag or gravity. For example, at (0, 64,
	 * 0) with velocity (0.5, 0, -1) the bullet lands at (0.5, 64, -1).
	 */
	private void moveByVelocity() {
		class_243 vel = method_18798();

		method_5814(method_23317() + vel.field_1352, method_23318() + vel.field_1351, method_23321() + vel.field_1350);
	}

	private class_3966 getOverlappingEntityHit() {
		// Only the first match the world query yields is used.
		Iterator<class_1297> iterator = method_37908().method_8333(this, method_5829(), entity -> entity != method_24921() && entity instanceof class_1309 && !entity.method_7325() && entity.method_49108()).iterator();

		if (iterator.hasNext()) {
			class_1297 entity = iterator.next();

			// The hit is reported at the bullet's own position, not the entity's.
			return new class_3966(entity, method_19538());
		}

		return null;
	}

	@Override
	protected void method_24920(class_3965 blockHitResult) {
		super.method_24920(blockHitResult);

		method_5783(ModSounds.BULLET_IMPACT_EVENT, 1.0F, 1.0F);

		// An explosive barrel takes the place of impact particles, and the bullet is still
		// discarded below.
		if (method_37908().method_8320(blockHitResult.method_17777()).method_27852(ModBlocks.EXPLOSIVE_BARREL)) {
			DestructibleWallBlock.explodeBarrelBlock(method_37908(), blockHitResult.method_17777());
		} else {
			createBulletHitParticles(blockHitResult.method_17784(), blockHitResult.method_17777(), blockHitResult.method_17780(), method_37908().method_8320(blockHitResult.method_17777()));
		}

		explodeAndDiscard(method_37908(), blockHitResult);
	}

	@Override
	protected void method_7454(class_3966 entityHitResult) {
		// Hitting its owner deals no damage and only shifts the bullet one more velocity step, so
		// it can pass through its shooter.
		if (entityHitResult.method_17782() == method_24921()) {
			moveByVelocity();
		} else {
			class_1297 target = entityHitResult.method_17782();
			float dmg = getBulletType().getDamage();
			class_1297 attacker = method_24921();
			class_1282 damageSource = ModDamageTypes.of(method_37908(), ModDamageTypes.BULLET_DAMAGE, this, attacker);

			if (method_59958() != null && this.method_37908() instanceof class_3218 serverWorld) {
				dmg = class_1890.method_60120(serverWorld, this.method_59958(), target, damageSource, dmg);
			}

			// A damaged endermite returns before the sound and before explodeAndDiscard, so the
			// bullet keeps flying.
			boolean targetIsEndermite = target.method_5864() == class_1299.field_6091;

			// If the damage is rejected, the sound and follow-ups are skipped, but the bullet is
			// still exploded and discarded.
			if (target.method_5643(damageSource, dmg)) {
				if (targetIsEndermite) {
					return;
				}

				method_5783(ModSounds.BULLET_IMPACT_BODY_EVENT, 1.0F, 1.0F);

				if (target instanceof class_1309) {
					class_1309 livingTarget = (class_1309) target;

					if (this.method_37908() instanceof class_3218 serverWorld) {
						class_1890.method_60619(serverWorld, livingTarget, damageSource, method_59958());
					}

					// The shooter gets a class_2668 packet only when the target is a player other
					// than the shooter, the shooter is a server player, and method_5701 is false.
					if (livingTarget != attacker && livingTarget instanceof class_1657 && attacker instanceof class_3222 && !method_5701()) {
						((class_3222) attacker).field_13987.method_14364(new class_2668(class_2668.field_25651, 0.0F));
					}
				}
			}

			explodeAndDiscard(method_37908(), entityHitResult);
		}
	}

	/**
	 * Every hit path ends here. Only DOMINION bullets explode, and every bullet is discarded.
	 */
	private void explodeAndDiscard(class_1937 world, class_239 hitResult) {
		if (getBulletType() == BulletTypes.DOMINION) {
			class_243 pos = hitResult.method_17784();
			ExplodePayload explodePayload = new ExplodePayload(pos.field_1352, pos.field_1351, pos.field_1350, true);

			PlayerLookup.tracking(this).forEach(player -> {
				ServerPlayNetworking.send(player, explodePayload);
			});

			PurifyBombEntity.explode(world, pos, false);
		}

		method_31472();
	}

	private void createBulletHitParticles(class_243 hitPos, class_2338 hitPosBlockPos, class_2350 hitDirection, class_2680 blockState) {
		// The packet carries the block position packed into a long, the block state as its raw id
		// from class_2248.field_10651, and the direction as its ordinal, so the receiver must
		// decode them the same way.
		BulletHitPayload bulletHitPayload = new BulletHitPayload(hitPos.field_1352, hitPos.field_1351, hitPos.field_1350, hitPosBlockPos.method_10063(), class_2248.field_10651.method_10206(blockState), hitDirection.ordinal());

		PlayerLookup.tracking(this).forEach(player -> {
			ServerPlayNetworking.send(player, bulletHitPayload);
		});
	}

	/**
	 * A bullet can parry at most once. A broad box around the segment gathers candidates, then an
	 * exact segment test against each candidate's box, grown by its margin, decides. Purify bombs
	 * are tested before DOMINION rockets, and the first hit wins.
	 */
	private void checkForParry(class_243 startPos, class_243 endPos) {
		if (hasParried()) return;

		// Growing the box by 1 on every side turns a segment from (0, 0, 0) to (2, 0, 0) into a
		// box from (-1, -1, -1) to (3, 1, 1).
		class_238 boundingBox = new class_238(startPos, endPos).method_1014(1.0);
		List<PurifyBombEntity> purifyBombs = method_37908().method_8390(PurifyBombEntity.class, boundingBox, bomb -> true);

		for (PurifyBombEntity purifyBomb : purifyBombs) {
			class_238 purifyBombBoundingBox = purifyBomb.method_5829().method_1014(purifyBomb.method_5871());

			if (purifyBombBoundingBox.method_992(startPos, endPos).isPresent()) {
				// The parry is credited to the owner of the bomb, not to this bullet's owner.
				parry(purifyBomb.method_24921());

				// Both sides set the parried flag, but only the server sends particle payloads to
				// tracking players.
				if (!method_37908().field_9236) {
					ParryParticlePayload parryParticlePayload = new ParryParticlePayload(purifyBomb.method_23317(), purifyBomb.method_23318(), purifyBomb.method_23321());

					PlayerLookup.tracking(this).forEach(player -> {
						ServerPlayNetworking.send(player, parryParticlePayload);
					});
				}

				return;
			}
		}

		// Only other DOMINION rockets can be parried this way; the bullet never tests itself.
		List<BulletEntity> bullets = method_37908().method_8390(BulletEntity.class, boundingBox, rocket -> rocket.getBulletType() == BulletTypes.DOMINION && this != rocket);

		for (BulletEntity bullet : bullets) {
			class_238 bulletBoundingBox = bullet.method_5829().method_1014(bullet.method_5871());

			if (bulletBoundingBox.method_992(startPos, endPos).isPresent()) {
				parry(bullet.method_24921());

				if (!method_37908().field_9236) {
					ParryParticlePayload parryParticlePayload = new ParryParticlePayload(bullet.method_23317(), bullet.method_23318(), bullet.method_23321());

					PlayerLookup.tracking(this).forEach(player -> {
						ServerPlayNetworking.send(player, parryParticlePayload);
					});
				}

				return;
			}
		}
	}

	@Override
	public boolean method_5659(class_1927 explosion) {
		return true;
	}

	@Override
	public boolean method_5640(double distance) {
		// The argument is compared as a squared distance: 256 * 256 = 65536, meaning within 256
		// blocks.
		return distance < 256.0 * 256.0;
	}

	public BulletTypes getBulletType() {
		// An ordinal outside the BulletTypes range throws here.
		return BulletTypes.values()[this.field_6011.method_12789(BULLET_TYPE)];
	}

	public boolean hasParried() {
		return this.field_6011.method_12789(PARRIED);
	}

	public void parry(@Nullable class_1297 parriedOwner) {
		// The flag is set even when the owner is null or not a player; only player owners are
		// credited with the parry.
		this.field_6011.method_12778(PARRIED, true);

		if (parriedOwner instanceof class_1657) {
			((NeonPlayer) parriedOwner).parry();
		}
	}

	/**
	 * Replaces the velocity with the given values instead of adding to it.
	 */
	public void method_5750(double deltaX, double deltaY, double deltaZ) {
		this.method_18800(deltaX, deltaY, deltaZ);
	}

	/**
	 * Registers both tracked values with their defaults, ordinal 0 and not parried, before the
	 * constructor overwrites the type.
	 */
	protected void method_5693(class_2945.class_9222 builder) {
		builder.method_56912(BULLET_TYPE, 0);
		builder.method_56912(PARRIED, false);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
		// The controller has no transition ticks and always loops the "fly" animation.
		controllerRegistrar.add(new AnimationController(this, "controller", 0, this::animController));
	}

	private <T extends GeoAnimatable> PlayState animController(AnimationState<T> state) {
		return state.setAndContinue(this.IDLE_ANIM);
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}

/*
 * Fires rocket bullets and gives a grappling right-click. Firing launches a bullet along the look
 * direction. On the server, the ability raycasts 30 blocks for a living demon balloon and then for
 * a block. On a hit it removes the player's old grapple ends, launches a new one and plays the
 * ability sound. Only a hit returns true, so only then does the base class remove a card copy.
 */
package net.bralebex.neonwhite.items;

import java.util.List;

import net.bralebex.neonwhite.entities.BulletEntity;
import net.bralebex.neonwhite.entities.DemonBalloonEntity;
import net.bralebex.neonwhite.entities.GrappleEndEntity;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.registry.ModEntities;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class DominionCardItem extends AbstractCardItem {

    public DominionCardItem(class_1792.class_1793 settings) {
        super(settings);
        cardType = BulletTypes.DOMINION;

        abilitySound = ModSounds.ABILITY_DOMINION_EVENT;
        equipSound = ModSounds.EQUIP_DOMINION_EVENT;
        fireSound = ModSounds.FIRE_DOMINION_ROCKET_EVENT;
    }

    @Override
    protected void actuallyShoot(class_1937 world, class_1657 player) {
        BulletEntity bullet = new BulletEntity(ModEntities.BULLET, world, BulletTypes.DOMINION, player);

        // Tell entity which direction to fly
        class_243 lookDirection = player.method_5828(1.0F);
        // Speed 2.25 with zero spread; the yaw and pitch set below turn the bullet to match its
        // flight.
        bullet.method_7485(lookDirection.field_1352, lookDirection.field_1351, lookDirection.field_1350, 2.25F, 0.0F);

        // Spawned a quarter block below the eyes.
        bullet.method_33574(player.method_33571().method_1031(0, -0.25, 0));
        bullet.method_36456(player.method_36454());
        bullet.method_36457(player.method_36455());

        // Spawn bullet in world
        world.method_8649(bullet);
    }

    @Override
    boolean activateSpecialAbility(class_1937 world, class_1657 user) {
        boolean specialEffectActivated = false;
        // grapple to raycasted location
        if (!world.field_9236) {

            // raycast
            class_239 grappleHit = grappleRaycast(world, user);

            // A miss means neither a balloon nor a block lay within 30 blocks, so nothing spawns
            // and false is returned.
            if (grappleHit.method_17783() != class_239.class_240.field_1333) {
                // Cleared first so each player has at most one grapple end in range at a time.
                clearConflictingGrapples(world, user);

                specialEffectActivated = true;
                GrappleEndEntity grappleEnd = new GrappleEndEntity(user, world);

                // Set the velocity of the grapple end
                grappleEnd.method_18799(class_243.method_1030(user.method_36455(), user.method_36454()).method_1021(3.0));

                // Spawn the grapple end in the world
                world.method_8649(grappleEnd);

                // Passing null excludes nobody, so the user hears it too, unlike the base class's
                // use sound, which passes the user there.
                world.method_43129(null, user, ModSounds.ABILITY_DOMINION_EVENT, class_3419.field_15248, 1.0F, 1.0F);

            }
        }

        return specialEffectActivated;
    }

    @Override
    protected void playUseSound(class_1937 world, class_1657 user) {
        // Left empty so the ability sound plays only on a successful grapple, from the server,
        // instead of on every right-click.
        return;
    }

    public static class_239 grappleRaycast(class_1937 world, class_1657 player) {
        class_243 eyePos = player.method_33571();
        // Built from pitch and yaw as a unit vector, so scaling it by 30 gives a 30-block ray.
        class_243 lookVector = player.method_5631(player.method_36455(), player.method_36454()); // Use getPitch and getYaw

        // The entity search box below is the player's box stretched by the same 30-block vector
        // and grown by 1 on every side, so it covers everything along the ray.
        class_243 rayEnd = eyePos.method_1019(lookVector.method_1021(30)); // Adjust the length as needed

        // Bounding box containing the vector
        class_238 boundingBox = player.method_5829().method_18804(lookVector.method_1021(30)).method_1014(1D);

        // Prioritize DemonBalloonEntity
        class_3966 entityHitResult = class_1675.method_18075(
                player,
                eyePos,
                rayEnd,
                boundingBox,
                entity -> entity instanceof DemonBalloonEntity && entity.method_5805(),
                eyePos.method_1025(rayEnd) // Use the squared distance between start and end points as maxDistance
        );

        // No balloon in reach gives null, so the block check runs instead.
        if (entityHitResult != null && entityHitResult.method_17783() != class_239.class_240.field_1333) {
            return entityHitResult;
        }

        // if no demon balloon is hit, check block collisions
        class_3965 blockHitResult = world.method_17742(new class_3959(
                eyePos,
                rayEnd,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1347,
                player
        ));

        // May be a miss result, which activateSpecialAbility checks.
        return blockHitResult;
    }

    // destroy all previous grapple entities associated with this player
    private void clearConflictingGrapples(class_1937 world, class_1657 player) {
        // get all nearby grapple end entities owned by this player
        class_243 playerPos = player.method_19538();
        // Only grapple ends owned by this player inside a box 50 blocks each way are found and
        // removed.
        List<GrappleEndEntity> grappleEndEntities = world.method_8390(GrappleEndEntity.class,
                new class_238(playerPos.method_1031(-50, -50, -50), playerPos.method_1031(50, 50, 50)),
                grapple -> grapple.method_24921() == player);

        for (GrappleEndEntity entity : grappleEndEntities) {
            entity.method_5650(class_1297.class_5529.field_26999);
        }

    }

    @Override
    void createSpecialAbilityParticles(class_3218 world, class_1657 user) {
        return;
    }

}

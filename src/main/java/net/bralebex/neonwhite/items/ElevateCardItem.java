/*
 * Shoots a faster bullet and turns the right-click into a double jump that always reports success,
 * so a card copy is spent on each use. doubleJump sets the vertical speed to a fixed boost and
 * nudges horizontal motion toward the facing direction. On the server, a ring of 12 smoke puffs
 * then spreads around the user.
 */
package net.bralebex.neonwhite.items;

import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.BulletEntity;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.particles.AbilitySmokeParticleEffect;
import net.bralebex.neonwhite.registry.ModEntities;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

public class ElevateCardItem extends AbstractCardItem {

    public ElevateCardItem(class_1792.class_1793 settings) {
        super(settings);
        cardType = BulletTypes.ELEVATE;

        abilitySound = ModSounds.ABILITY_ELEVATE_EVENT;
        equipSound = ModSounds.EQUIP_ELEVATE_EVENT;
        fireSound = ModSounds.FIRE_ELEVATE_BULLET_EVENT;
    }

    @Override
    protected void actuallyShoot(class_1937 world, class_1657 player) {
        BulletEntity bullet = new BulletEntity(ModEntities.BULLET, world, BulletTypes.ELEVATE, player);

        // Tell entity which direction to fly
        class_243 lookDirection = player.method_5828(1.0F);
        // Speed 3, against 2.25 for the dominion rocket.
        bullet.method_7485(lookDirection.field_1352, lookDirection.field_1351, lookDirection.field_1350, 3F, 0.0F);

        bullet.method_33574(player.method_33571().method_1031(0, -0.25, 0));
        bullet.method_36456(player.method_36454());
        bullet.method_36457(player.method_36455());

        // Spawn bullet in world
        world.method_8649(bullet);
    }

    @Override
    boolean activateSpecialAbility(class_1937 world, class_1657 user) {
        doubleJump(user);
        return true;
    }

    public static void doubleJump(class_1309 entity) {

        // A player spinning a fireball gets no boost at all; otherwise the double jump is recorded
        // on the player.
        if (entity instanceof NeonPlayer neon) {
            if (neon.isFireballSpinning()) {
                return;
            }
            neon.usedDoubleJump();
        }

        class_243 velocity = entity.method_18798();
        double velX = 0;
        double velY = 0.425F;
        double velZ = 0;

        // Yaw in degrees converted to radians.
        float radYaw = entity.method_36454() * (float) (Math.PI / 180.0);

        // apply vertical velocity
        if (velocity.method_10214() <= 0) { // if player is horizontal or falling
            // Cancelling the current vertical speed makes the result always 0.425: falling at -0.3
            // adds 0.725, rising at 0.2 adds 0.225.
            velY += Math.abs(velocity.method_10214());
        }
        else { // player is going up double jumps
            velY -= velocity.method_10214(); // reduce y-velocity
        }

        // apply horizontal momentum
        if (velocity.method_10216() != 0) {
            // Each horizontal axis gets 0.1 toward the facing direction only while the entity
            // already moves on that axis, so a standing jump stays vertical.
            velX = -class_3532.method_15374(radYaw) * 0.1F;
        }

        if (velocity.method_10215() != 0) {
            velZ = class_3532.method_15362(radYaw) * 0.1F;
        }

        // Added to the existing velocity, which is why the vertical part was offset above.
        entity.method_45319(new class_243(velX, velY, velZ));
        entity.field_6007 = true;
    }

    @Override
    void createSpecialAbilityParticles(class_3218 world, class_1657 user) {
        // spawn particles in a ring bursting outwards around the user

        class_243 position = user.method_19538();
        int particleCount = 12; // Number of particles per circle

        for (int i = 0; i < particleCount; i++) {
            // Steps of i × 30 degrees space the 12 puffs evenly round the circle, with x and z as
            // unit directions.
            double angle = Math.toRadians(i * 30); // 360 degrees divided by the number of particles
            double x = Math.cos(angle);
            double z = Math.sin(angle);

            // With count 0 the deltas act as a motion direction, so each puff moves outward at a
            // third of unit length and slightly downward, starting 0.75 above the feet.
            spawnAbilitySmokeParticle(world, new AbilitySmokeParticleEffect(0.961f, 0.8f, 0.286f, 0.45f), position.field_1352, position.field_1351 + 0.75f, position.field_1350, 0, x / 3, -0.15f, z / 3, 1.0D);
        }
    }

}

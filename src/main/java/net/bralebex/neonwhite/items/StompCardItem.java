/*
 * A card item that fires a single bullet with moderate spread, and whose ability drives the user
 * straight down while marking them as stomping. The static createStompAbilityParticles draws two
 * horizontal rings of smoke at a given point, and the instance particle hook stays empty.
 */
package net.bralebex.neonwhite.items;

import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.BulletEntity;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.particles.AbilitySmokeParticleEffect;
import net.bralebex.neonwhite.registry.ModEntities;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class StompCardItem extends AbstractCardItem {
    public StompCardItem(class_1792.class_1793 settings) {
        super(settings);
        this.cardType = BulletTypes.STOMP;
        this.abilitySound = ModSounds.ABILITY_STOMP_EVENT;
        this.equipSound = ModSounds.EQUIP_STOMP_EVENT;
        this.fireSound = ModSounds.FIRE_STOMP_BULLET_EVENT;
    }

    @Override
    protected void actuallyShoot(class_1937 world, class_1657 player) {
        BulletEntity bullet = new BulletEntity(ModEntities.BULLET, world, BulletTypes.STOMP, player);
        class_243 forwardVector = player.method_5828(1);
        // Divergence 4.5F gives less random spread than the Purify card's 6.0F but more than
        // Godspeed's 0.
        bullet.method_7485(forwardVector.field_1352, forwardVector.field_1351, forwardVector.field_1350, 3.0F, 4.5F);
        bullet.method_33574(player.method_33571().method_1031(0.0, -0.25, 0.0));
        bullet.method_36456(player.method_36454());
        bullet.method_36457(player.method_36455());
        world.method_8649(bullet);
    }

    @Override
    boolean activateSpecialAbility(class_1937 world, class_1657 user) {
        ((NeonPlayer) user).setStomping(true, false);
        // The horizontal velocity is zeroed, so the user drops straight down at 0.9 whatever their
        // previous motion.
        user.method_18799(new class_243(0.0, -0.9, 0.0));
        return true;
    }

    @Override
    void createSpecialAbilityParticles(class_3218 world, class_1657 user) { }

    public static void createStompAbilityParticles(class_3218 world, double x, double y, double z) {
        // Inner ring: 12 particles every 30° at y + 0.75, moving outward at 1/3 with a downward
        // part of -0.15.
        for (int i = 0; i < 12; i++) {
            double angle = Math.toRadians(i * 30);
            double xOffset = Math.cos(angle);
            double zOffset = Math.sin(angle);
            spawnAbilitySmokeParticle(world, new AbilitySmokeParticleEffect(0.059f, 0.682f, 0.282f, 0.65f), x, y + 0.75, z, 0, xOffset / 3.0, -0.15f, zOffset / 3.0, 1.0);
        }

        // Outer ring: 24 particles every 15° at y + 0.65, moving outward at 1/1.65 (about 0.61),
        // so it spreads faster and wider than the inner ring; e.g. i = 0 gives velocity (0.61,
        // -0.15, 0).
        for (int i = 0; i < 24; i++) {
            double angle = Math.toRadians(i * 15);
            double xOffset = Math.cos(angle);
            double zOffset = Math.sin(angle);
            spawnAbilitySmokeParticle(world, new AbilitySmokeParticleEffect(0.059f, 0.682f, 0.282f, 0.3f), x, y + 0.65f, z, 0, xOffset / 1.65f, -0.15f, zOffset / 1.65f, 1.0);
        }
    }
}

/*
 * A card item that fires one straight bullet, and whose ability dashes the user horizontally along
 * their yaw. The constructor fills the card type and the sound fields used by AbstractCardItem.
 * createSpecialAbilityParticles sends a ring of smoke outward from the user's middle.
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
import net.minecraft.class_3532;

public class GodspeedCardItem extends AbstractCardItem {
    public GodspeedCardItem(class_1792.class_1793 settings) {
        super(settings);
        this.cardType = BulletTypes.GODSPEED;
        this.abilitySound = ModSounds.ABILITY_GODSPEED_EVENT;
        this.equipSound = ModSounds.EQUIP_GODSPEED_EVENT;
        this.fireSound = ModSounds.FIRE_GODSPEED_BULLET_EVENT;
    }

    @Override
    protected void actuallyShoot(class_1937 world, class_1657 player) {
        BulletEntity bullet = new BulletEntity(ModEntities.BULLET, world, BulletTypes.GODSPEED, player);
        class_243 forwardVector = player.method_5828(1);
        // With divergence 0, the bullet flies along forwardVector at speed 3 with no random
        // spread.
        bullet.method_7485(forwardVector.field_1352, forwardVector.field_1351, forwardVector.field_1350, 3.0F, 0.0F);
        bullet.method_33574(player.method_33571().method_1031(0.0, -0.25, 0.0));
        bullet.method_36456(player.method_36454());
        bullet.method_36457(player.method_36455());
        world.method_8649(bullet);
    }

    @Override
    boolean activateSpecialAbility(class_1937 world, class_1657 user) {
        float radYaw = user.method_36454() * ((float) Math.PI / 180F);
        // The dash follows yaw only and ignores pitch, and the y velocity is set to 0; e.g. yaw 90
        // gives (-1.75, 0, 0).
        double dx = -class_3532.method_15374(radYaw) * 1.75f;
        double dz = class_3532.method_15362(radYaw) * 1.75f;
        user.method_18799(new class_243(dx, 0, dz));
        user.field_6007 = true;
        ((NeonPlayer) user).useGodspeed();
        return true;
    }

    @Override
    void createSpecialAbilityParticles(class_3218 world, class_1657 user) {
        class_243 pos = user.method_19538();
        float radYaw = user.method_36454() * ((float) Math.PI / 180F);

        // This forward vector is the negative of the dash direction above, so the 0.15
        // forwardOffset makes the particles drift behind the dash; right is perpendicular to it in
        // the x/z plane.
        double forwardX = class_3532.method_15374(radYaw);
        double forwardZ = -class_3532.method_15362(radYaw);
        double rightX = class_3532.method_15362(radYaw);
        double rightZ = class_3532.method_15374(radYaw);

        double centerY = pos.field_1351 + user.method_17682() / 2.0;
        double ringRadius = 1.75f;
        double forwardOffset = 0.15f;
        int particleCount = 12;

        for (int i = 0; i < particleCount; i++) {
            // 360 / 12 is integer division and gives exactly 30, so the angles step 0°, 30° and on
            // to 330°; a count that does not divide 360 would leave a gap in the ring.
            double angle = Math.toRadians(i * (360 / particleCount));
            double xOffset = Math.cos(angle);
            // Only the vertical part is scaled by ringRadius, so the velocity ring is an ellipse
            // 1.75 times taller than wide; e.g. i = 3 gives xOffset 0 and velocityY of about
            // 0.583.
            double yOffset = Math.sin(angle) * ringRadius;

            double velocityX = (rightX * xOffset / 3.0) + (forwardX * forwardOffset);
            double velocityY = (yOffset / 3.0);
            double velocityZ = (rightZ * xOffset / 3.0) + (forwardZ * forwardOffset);

            // Every particle starts at the same centre point, so the ring shape comes only from
            // the velocities.
            spawnAbilitySmokeParticle(world, new AbilitySmokeParticleEffect(0.396f, 0.514f, 1.0f, 0.65f), pos.field_1352, centerY, pos.field_1350, 0, velocityX, velocityY, velocityZ, 1.0);
        }
    }
}

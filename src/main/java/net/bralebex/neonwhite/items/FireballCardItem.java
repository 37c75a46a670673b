/*
 * A card item whose shot fans twelve fireball bullets around the aim direction, and whose ability
 * launches the user along their view with extra horizontal speed. actuallyShoot and
 * activateSpecialAbility override AbstractCardItem hooks, and the constructor fills the card type
 * and the three sound fields those hooks share. The instance particle hook is empty. The static
 * createFireballAbilityParticles instead places two smoke particles per call around the user, at a
 * spot picked from the low bits of the user's field_6012.
 */
package net.bralebex.neonwhite.items;

import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.BulletEntity;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.particles.AbilitySmokeParticleEffect;
import net.bralebex.neonwhite.registry.ModEntities;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

public class FireballCardItem extends AbstractCardItem {
    public FireballCardItem(class_1792.class_1793 settings) {
        super(settings);
        this.cardType = BulletTypes.FIREBALL;
        this.abilitySound = ModSounds.ABILITY_FIREBALL_EVENT;
        this.equipSound = ModSounds.EQUIP_FIREBALL_EVENT;
        this.fireSound = ModSounds.FIRE_FIREBALL_BULLETS_EVENT;
    }

    @Override
    protected void actuallyShoot(class_1937 world, class_1657 player) {
        class_243 forwardVec = player.method_5828(1f);
        // horizontalLength is the length of the x/z part of forwardVec; for a unit forward vector
        // it equals the cosine of the pitch, and it is the divisor that makes rightVec unit
        // length.
        double horizontalLength = Math.sqrt(forwardVec.field_1352 * forwardVec.field_1352 + forwardVec.field_1350 * forwardVec.field_1350);
        class_243 rightVec, upVec;
        // The 1e-6 floor keeps the divisions below from blowing up when the look is almost
        // vertical.
        if (horizontalLength > 1e-6) {
            // rightVec is horizontal and perpendicular to forwardVec, and upVec is perpendicular
            // to both; e.g. forward (0, 0, 1) gives horizontalLength 1, right (1, 0, 0) and up (0,
            // 1, 0).
            rightVec = new class_243(forwardVec.field_1350 / horizontalLength, 0, -forwardVec.field_1352 / horizontalLength);
            upVec = new class_243(-forwardVec.field_1351 * forwardVec.field_1352 / horizontalLength, horizontalLength, -forwardVec.field_1351 * forwardVec.field_1350 / horizontalLength);
        } else {
            // looking straight up or down: pick fixed axes
            rightVec = new class_243(1, 0, 0);
            upVec = new class_243(0, 0, forwardVec.field_1351 > 0 ? -1 : 1);
        }
        // Twelve directions, none of them along forwardVec itself: four at ±0.1 on each axis, four
        // at ±0.25, and four diagonals at ±0.2 on both axes, so the pattern is an inner cross, an
        // outer cross and a square between them.
        class_243[] velocityOffsets = {
                forwardVec.method_1019(rightVec.method_1021(-0.1)), forwardVec.method_1019(upVec.method_1021(-0.1)),
                forwardVec.method_1019(rightVec.method_1021(0.1)), forwardVec.method_1019(upVec.method_1021(0.1)),
                forwardVec.method_1019(rightVec.method_1021(-0.25)), forwardVec.method_1019(upVec.method_1021(-0.25)),
                forwardVec.method_1019(rightVec.method_1021(0.25)), forwardVec.method_1019(upVec.method_1021(0.25)),
                forwardVec.method_1019(rightVec.method_1021(-0.2)).method_1019(upVec.method_1021(-0.2)), forwardVec.method_1019(rightVec.method_1021(-0.2)).method_1019(upVec.method_1021(0.2)),
                forwardVec.method_1019(rightVec.method_1021(0.2)).method_1019(upVec.method_1021(-0.2)), forwardVec.method_1019(rightVec.method_1021(0.2)).method_1019(upVec.method_1021(0.2))
        };

        // All bullets start from one point, 0.25 below method_33571's position, and differ only in
        // direction.
        class_243 spawnPos = player.method_33571().method_1031(0.0, -0.25, 0.0);
        for (class_243 velocityOffset : velocityOffsets) {
            BulletEntity bullet = new BulletEntity(ModEntities.BULLET, world, BulletTypes.FIREBALL, player);
            bullet.method_33574(spawnPos);
            // The 3 sets the speed, and the 0.0F divergence adds no random jitter, so the fixed
            // offsets alone make the spread.
            bullet.method_7485(velocityOffset.field_1352, velocityOffset.field_1351, velocityOffset.field_1350, 3, 0.0F);
            bullet.method_36456(player.method_36454());
            bullet.method_36457(player.method_36455());
            world.method_8649(bullet);
        }
    }

    @Override
    boolean activateSpecialAbility(class_1937 world, class_1657 user) {
        // Nothing happens unless method_5787 is true, but the method still returns true.
        if (user.method_5787()) {
            ((NeonPlayer) user).useFireball();
            user.method_40126(15, 0.0F, null);
            float yaw = user.method_36454();
            float pitch = user.method_36455();
            // 0.017453292 turns degrees into radians; the result is the usual unit look vector, so
            // length is 1 apart from float rounding.
            float dirX = -class_3532.method_15374(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
            float dirY = -class_3532.method_15374(pitch * 0.017453292F);
            float dirZ = class_3532.method_15362(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
            float length = class_3532.method_15355(dirX * dirX + dirY * dirY + dirZ * dirZ);
            // The horizontal parts are scaled to 1.5 and the vertical part to 1; e.g. yaw 0 and
            // pitch 0 give (0, 0, 1.5), and pitch -90 gives (0, 1, 0).
            dirX = dirX * (1.5F / length);
            dirY = dirY * (1f / length);
            dirZ = dirZ * (1.5F / length);
            class_243 playerVelocity = user.method_18798();
            class_243 dashVelocity = new class_243(dirX, dirY, dirZ);
            // The current x and z velocity are added on top, but the current y velocity is
            // dropped, so the dash replaces any fall speed.
            dashVelocity = dashVelocity.method_1031(playerVelocity.field_1352, 0, playerVelocity.field_1350);
            user.method_18799(dashVelocity);
            // When method_24828 is true, the user is also moved 0.5 straight up with method_5784,
            // on top of the new velocity.
            if (user.method_24828()) {
                user.method_5784(class_1313.field_6308, new class_243(0.0, 0.5, 0.0));
            }
        }
        return true;
    }

    @Override
    void createSpecialAbilityParticles(class_3218 world, class_1657 user) { }

    public static void createFireballAbilityParticles(class_1657 user) {
        class_243 forward = user.method_5828(1.0F).method_1029();
        // worldUp switches to the x axis when forward is within about 8 degrees of vertical,
        // because the cross product with (0, 1, 0) would then be near zero and unstable to
        // normalize.
        class_243 worldUp = Math.abs(forward.field_1351) > 0.99 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
        class_243 right   = forward.method_1036(worldUp).method_1029();
        // right and localUp form a perpendicular frame with forward, and the particle circle lies
        // in that frame.
        class_243 localUp = right.method_1036(forward).method_1029();

        float radius = 0.5F;

        // index is the low three bits of field_6012, so it is always 0 to 7 and picks one of eight
        // 45° steps.
        int index = (user.field_6012 & 7);
        double playerHeight = user.method_17682();
        double angle = Math.toRadians(index * 45.0);

        double normalizedPos = index / 7.0;
        // spread slides the circle's centre along forward from -height/2 to +height/2; with height
        // 1.8, index 0 gives -0.9 at 0°, and index 7 gives +0.9 at 315°.
        double spread = (normalizedPos - 0.5) * playerHeight;

        double cosAngle = Math.cos(angle);
        double sinAngle = Math.sin(angle);

        class_243 center = user.method_19538().method_1031(0, playerHeight / 2, 0);
        double baseX = center.field_1352 + forward.field_1352 * spread;
        double baseY = center.field_1351 + forward.field_1351 * spread;
        double baseZ = center.field_1350 + forward.field_1350 * spread;

        double circleX = (right.field_1352 * cosAngle + localUp.field_1352 * sinAngle) * radius;
        double circleY = (right.field_1351 * cosAngle + localUp.field_1351 * sinAngle) * radius;
        double circleZ = (right.field_1350 * cosAngle + localUp.field_1350 * sinAngle) * radius;

        AbilitySmokeParticleEffect particle = new AbilitySmokeParticleEffect(1f, 0.0f, 0.0f, 0.45f);

        // The two particles sit at opposite points of the 0.5-radius circle and are given zero
        // velocity.
        user.method_37908().method_8406(particle, baseX + circleX, baseY + circleY, baseZ + circleZ, 0, 0, 0);

        user.method_37908().method_8406(particle, baseX - circleX, baseY - circleY, baseZ - circleZ, 0, 0, 0);
    }
}

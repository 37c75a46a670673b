/*
 * Client-side helper that spawns the effect of a bullet striking a block. One shared instance is
 * created at class load and returned by getInstance. createBulletHitParticles filters on the block
 * state, queues three class_727 particles through addParticle, then adds one
 * ModParticles.BULLET_HIT particle through the world.
 */
package net.bralebex.neonwhite.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.registry.ModParticles;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_727;

@Environment(EnvType.CLIENT)
public class NeonParticleManager
{
    //Singleton instance
    private final static NeonParticleManager instance = new NeonParticleManager();

    private void addParticle(class_703 particle)
    {
        // The particle is queued on the object reached from class_310.method_1551() rather than on
        // the world argument of createBulletHitParticles.
        class_310.method_1551().field_1713.method_3058(particle);
    }

    public void createBulletHitParticles(class_638 world, class_243 pos, class_2338 blockPos, class_2680 blockState, class_2350 direction)
    {
        // Nothing spawns when method_26217 returns class_2464.field_11455 or when method_45475 is
        // false.
        if (blockState.method_26217() != class_2464.field_11455)
        {
            if (blockState.method_45475())
            {
                double x = pos.method_10216();
                double y = pos.method_10214();
                double z = pos.method_10215();
                double speed = 0.3D;

                // The spawn point is pushed 0.05 along the direction's three components. For
                // components (0, 1, 0) and y = 64.0, spawnY is 64.05 and each class_727 gets velY
                // = 0.3.
                double spawnX = x + direction.method_10148() * 0.05D;
                double spawnY = y + direction.method_10164() * 0.05D;
                double spawnZ = z + direction.method_10165() * 0.05D;

                // Each pass computes the same position and velocity, so the three particles start
                // at the same point with the same velocity.
                for (int i = 0; i < 3; i++)
                {
                    double velX = direction.method_10148() * speed;
                    double velY = direction.method_10164() * speed;
                    double velZ = direction.method_10165() * speed;

                    this.addParticle(new class_727(world, spawnX, spawnY, spawnZ, velX, velY, velZ, blockState, blockPos).method_3087(0.6F));
                }

                world.method_8406(ModParticles.BULLET_HIT, spawnX, spawnY, spawnZ, direction.method_10148(), direction.method_10164(), direction.method_10165());
            }
        }
    }

    public static NeonParticleManager getInstance()
    {
        return instance;
    }
}

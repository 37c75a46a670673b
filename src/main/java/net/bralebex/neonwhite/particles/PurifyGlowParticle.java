/*
 * Client-side glow sprite that follows a PurifyBombEntity. At construction it picks the closest
 * bomb inside a box around the spawn point whose method_31481 is false and keeps it as target.
 * Each tick it either calls method_3085 when that target is gone, or runs the parent tick, moves
 * onto the target and grows slightly. method_18122 returns class_3999.field_17829.
 */
package net.bralebex.neonwhite.particles;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.minecraft.class_238;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class PurifyGlowParticle extends class_4003
{
    private final PurifyBombEntity target;

    PurifyGlowParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider)
    {
        super(world, x, y, z);

        this.field_3844 = 0.0f; //Reset Particle Gravity
        this.field_3862 = false;
        this.field_17867 = 0.45f;
        this.field_3847 = 40;

        this.method_18140(spriteProvider);

        // Attach to the nearest live purify bomb around the spawn point
        class_238 searchBox = new class_238(x, y, z, x, y, z).method_1014(2.0D);
        List<PurifyBombEntity> nearby = world.method_8390(PurifyBombEntity.class, searchBox, e -> !e.method_31481());

        PurifyBombEntity closest = null;
        // Only bombs whose method_5649 result is below 100.0 can be chosen. On a tie the earlier
        // one in list order is kept. With no match, target stays null.
        double minDistance = 100.0D;

        for (PurifyBombEntity bomb : nearby)
        {
            double distance = bomb.method_5649(x, y, z);
            if (distance < minDistance)
            {
                minDistance = distance;
                closest = bomb;
            }
        }

        this.target = closest;
    }

    @Override
    public void method_3070()
    {
        // A null target, or one whose method_31481 is now true, calls method_3085 and returns
        // before super.method_3070. A particle that found no bomb therefore does this on its first
        // tick.
        if (target == null || target.method_31481())
        {
            this.method_3085();
            return;
        }

        super.method_3070();

        // Placed after the parent tick so this position, 0.25 above the target's y, is the one
        // left at the end of each tick.
        this.method_3063(target.method_23317(), target.method_23318() + 0.25f, target.method_23321());
        // Grows 0.005 per unit of field_3866. At 40 this is 0.45 + 0.2 = 0.65.
        this.field_17867 = 0.45f + field_3866 * 0.005f;
    }

    @Override
    public class_3999 method_18122()
    {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400>
    {

        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider)
        {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double normalX, double normalY, double normalZ)
        {
            return new PurifyGlowParticle(world, x, y, z, normalX, normalY, normalZ, spriteProvider);
        }
    }
}

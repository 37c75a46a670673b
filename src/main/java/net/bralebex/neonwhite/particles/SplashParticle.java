/*
 * Client-side splash built on AnimatedBillboardlessParticle with field_17867 at 1.3, field_3847 at
 * 8 and a random starting field_3839. Each tick runs the parent logic, moves y up by 0.01, and
 * once field_3866 passes 5 lowers the value given to method_3083. The nested Factory builds one
 * SplashParticle per request from its stored class_4002.
 */
package net.bralebex.neonwhite.particles;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Client-only, non-billboard splash that rises slowly and fades after age 5.
 */
@Environment(EnvType.CLIENT)
public class SplashParticle extends AnimatedBillboardlessParticle
{
    SplashParticle(class_638 world, double x, double y, double z, double normalX, double normalY, double normalZ, class_4002 spriteProvider)
    {
        super(world, x, y, z, normalX, normalY, normalZ, spriteProvider);

        this.field_17867 = 1.3f;
        this.field_3847 = 8;

        // method_18142 gets the same provider that was already handed to the parent constructor.
        method_18142(spriteProvider);
        Random rand = new Random();
        // A random float in [0, 1) times 2π gives a value in [0, 2π), and field_3857 is copied
        // from it so both start equal.
        this.field_3839 = (float) (rand.nextFloat() * Math.PI * 2);
        this.field_3857 = this.field_3839;
    }

    @Override
    public void method_3070()
    {
        super.method_3070();
        // Reads field_3858, field_3838 and field_3856 after the parent tick and passes them back
        // with y raised by 0.01, so this step adds to whatever the parent moved.
        method_3063(field_3858, field_3838 + 0.01f, field_3856);

        if (field_3866 > 5)
        {
            // From age 6 the alpha drops by a quarter each tick (0.75, then 0.5), so the splash fades.
            method_3083(1f - (field_3866 - 5) / 4f);
        }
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
            return new SplashParticle(world, x, y, z, normalX, normalY, normalZ, spriteProvider);
        }
    }
}

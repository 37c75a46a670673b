/*
 * Client-side sprite particle on class_708, set up like ExplosionParticle but with field_17867 at
 * 1.0 and field_3847 at 6. The nested Factory holds one class_4002 and builds a PopParticle for
 * each request, forwarding the three direction values as the velocity arguments.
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
import net.minecraft.class_708;

@Environment(EnvType.CLIENT)
public class PopParticle extends class_708
{
    PopParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider)
    {
        super(world, x, y, z, spriteProvider, 0f);

        field_3862 = false;
        field_17867 = 1.0f;
        field_3847 = 6;

        this.method_18142(field_17866);
        Random rand = new Random();
        // A random float in [0, 1) times 2π gives field_3839 a value in [0, 2π), and field_3857 is
        // set equal to it so both start the same.
        this.field_3839 = (float) (rand.nextFloat() * Math.PI * 2);
        this.field_3857 = this.field_3839;
    }

    @Override
    public void method_3070()
    {
        super.method_3070();

        // Set after the parent tick so field_3841 stays 1 whatever super.method_3070 does.
        field_3841 = 1f;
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
            return new PopParticle(world, x, y, z, normalX, normalY, normalZ, spriteProvider);
        }
    }
}

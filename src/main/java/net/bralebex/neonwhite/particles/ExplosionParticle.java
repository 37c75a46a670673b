/*
 * Client-side sprite particle built on class_708. The nested Factory stores one class_4002 and
 * builds a new ExplosionParticle from it for each request. The constructor sets field_17867 to 1.5
 * and field_3847 to 15 and gives field_3839 a random start. Each tick runs the parent logic, then
 * pins field_3841 to 1.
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
public class ExplosionParticle extends class_708
{
    ExplosionParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider)
    {
        super(world, x, y, z, spriteProvider, 0f);

        field_3862 = false;
        field_17867 = 1.5f;
        field_3847 = 15;

        this.method_18142(field_17866);
        Random rand = new Random();
        // rand.nextFloat() in [0, 1) scaled by 2π gives a value in [0, 2π), and field_3857 is
        // copied from it so both start equal.
        this.field_3839 = (float) (rand.nextFloat() * Math.PI * 2);
        this.field_3857 = this.field_3839;
    }

    @Override
    public void method_3070()
    {
        super.method_3070();

        // Written after super.method_3070, so any change the parent tick makes to field_3841 is
        // overwritten every tick.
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
            return new ExplosionParticle(world, x, y, z, normalX, normalY, normalZ, spriteProvider);
        }
    }
}

/*
 * Client-side sprite particle on class_708 with field_3847 set to 6. Each tick it recomputes
 * field_3841 and field_17867 from field_3866 and steps field_3839 down by 0.1 after saving it in
 * field_3857. The nested Factory holds one class_4002 and builds a ParryParticle per request.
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
public class ParryParticle extends class_708
{
    ParryParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider)
    {
        super(world, x, y, z, spriteProvider, 0f);

        field_3862 = false;
        field_17867 = 0.25f;
        field_3847 = 6;

        this.method_18142(field_17866);
        Random rand = new Random();
        this.field_3839 = (float) (rand.nextFloat() * Math.PI * 2);
        this.field_3857 = this.field_3839;
    }

    @Override
    public void method_3070()
    {
        super.method_3070();

        //--- opacity ---
        float alphaVal = switch(this.field_3866)
        {
            case 0:
                yield  0;

            case 1:
                yield 0.5f;

            default:
                yield 1;
            case 5:
                yield 0.5f;

            case 6:
                yield 0;
        };
        field_3841 = alphaVal;

        // Grows linearly from 0.25 at field_3866 = 0 to 0.75 at 6. At 3 it is 0.25 + 0.5 * 0.5 =
        // 0.5.
        this.field_17867 = (0.25f + 0.5f * (field_3866 / 6.0f));

        // field_3857 takes the old field_3839 before the decrement, so after each tick the two
        // differ by exactly 0.1.
        this.field_3857 = this.field_3839;
        this.field_3839 -= 0.1f;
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
            return new ParryParticle(world, x, y, z, normalX, normalY, normalZ, spriteProvider);
        }
    }
}

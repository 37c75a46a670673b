/*
 * Client particle thrown out with the velocity given by its factory, which slides to a stop
 * horizontally and fades over its last five ticks. Each instance starts at a random rotation. Its
 * tick runs the superclass update, then sets alpha and damps the X and Z velocity, leaving the
 * vertical component to the superclass.
 */
package net.bralebex.neonwhite.particles;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class BarnacleDeathParticle extends class_4003 {
    BarnacleDeathParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        // The velocity passed in comes from the factory's velocity arguments.
        super(world, x, y, z);

        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.field_3862 = false;
        // A lifetime of 20 matches the hard-coded 15 and 20 in method_3070; changing one without
        // the other breaks the fade timing.
        this.field_3847 = 20;
        this.field_17867 = 0.2F;
        this.field_3844 = 0.0F;

        this.method_18140(spriteProvider);

        Random rand = new Random();

        // The angle is drawn uniformly from [0, 2π), and the second field gets the same value so
        // both start equal.
        this.field_3839 = (float) (rand.nextFloat() * Math.PI * 2.0);
        this.field_3857 = this.field_3839;
    }

    @Override
    public void method_3070() {
        super.method_3070();

        // Full opacity for ages 0 to 14, then (20 - age) / 5: age 17 gives 0.6 and age 20 gives 0.
        this.field_3841 = (this.field_3866 < 15) ? 1.0f : ((20 - this.field_3866) / 5.0f);

        this.field_3852 = decreaseVelocity(this.field_3852);
        this.field_3850 = decreaseVelocity(this.field_3850);
    }

    /**
     * Moves a velocity 0.09 toward zero per call and clamps it so it cannot cross zero: 0.2
     * becomes 0.11, then 0.02, then 0 rather than -0.07, and -0.05 becomes 0 the same way.
     */
    private double decreaseVelocity(double velocity) {
        if (velocity == 0.0) { return 0.0; }

        if (velocity > 0.0) {
            return class_3532.method_15350(velocity - 0.09f, 0.0, velocity);
        }

        return class_3532.method_15350(velocity + 0.09f, velocity, 0.0);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new BarnacleDeathParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}

/*
 * Flat burst particle that grows quickly and fades out over a 15-tick life. It inherits the
 * camera-independent orientation, per-tick sprite selection and half-life fade from its parent,
 * then overrides the size on every tick and the opacity in its last ticks.
 */
package net.bralebex.neonwhite.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class ExitGateUnlockParticle extends AnimatedBillboardlessParticle {
    ExitGateUnlockParticle(class_638 world, double x, double y, double z, double normalX, double normalY, double normalZ, class_4002 spriteProvider) {
        super(world, x, y, z, normalX, normalY, normalZ, spriteProvider);
        this.field_17867 = 0.25F;
        this.field_3847 = 15;
    }

    @Override
    public void method_3070() {
        super.method_3070();

        // Scale grows by 0.175 per tick from 0.25: age 10 gives 2.0 and age 15 gives 2.875.
        this.field_17867 = 0.25F + (this.field_3866 * 0.175F);

        if (this.field_3866 > 10) {
            // This runs after super.method_3070(), so for ages 11 to 15 this value is what stands
            // at the end of the tick: 0.8 at age 11, 0 at age 15.
            this.field_3841 = 1.0f - ((this.field_3866 - 10) / 5.0f);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double normalX, double normalY, double normalZ) {
            // The velocity slots arrive as the normal, as in the other fixed-orientation
            // factories.
            return new ExitGateUnlockParticle(world, x, y, z, normalX, normalY, normalZ, this.spriteProvider);
        }
    }
}

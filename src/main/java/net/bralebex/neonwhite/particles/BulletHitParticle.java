/*
 * Small fixed-orientation mark that holds still for 40 ticks and then fades out over the last 20
 * of its 60-tick lifetime. The factory passes its three velocity arguments on as the normal, so
 * the caller puts the surface direction in those slots.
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
public class BulletHitParticle extends BillboardlessParticle {

    BulletHitParticle(class_638 world, double x, double y, double z, double normalX, double normalY, double normalZ, class_4002 spriteProvider) {
        super(world, x, y, z, normalX, normalY, normalZ, spriteProvider);

        this.field_17867 = 0.085F;
        this.field_3847 = 60;
    }

    @Override
    public void method_3070() {
        super.method_3070();

        if (this.field_3866 > 40.0F && this.field_3866 <= 60.0F) {
            // Alpha falls linearly from 1 at age 40 to 0 at age 60, e.g. 0.5 at age 50; the upper
            // bound keeps the formula from going below 0.
            this.method_3083(1.0f - ((this.field_3866 - 40.0F) / 20.0f));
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
            return new BulletHitParticle(world, x, y, z, normalX, normalY, normalZ, this.spriteProvider);
        }
    }
}

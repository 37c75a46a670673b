/*
 * Client-side smoke particle whose motion, tint and size are all supplied at spawn time. The
 * nested Factory takes the effect data, pulls color and scale from it, and passes them, with the
 * spawn position and velocity, to the particle constructor.
 */
package net.bralebex.neonwhite.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class AbilitySmokeParticle extends class_708 {
    AbilitySmokeParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float r, float g, float b, float scale, class_4002 spriteProvider) {
        // The superclass constructor gets 0.0F as its last argument; the velocity fields are then
        // overwritten with the caller's values.
        super(world, x, y, z, spriteProvider, 0.0F);
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.field_3862 = false;

        this.field_17867 = scale;
        // A lifetime of 5 ticks, the same field the other particles compare their age against.
        this.field_3847 = 5;

        this.method_3084(r, g, b);
        // The sprite is chosen from spriteProvider once here; the tick does not call this again.
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // field_3841 is forced back to 1.0 after the superclass tick, undoing any change the
        // parent makes to it during that tick.
        this.field_3841 = 1.0F;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<AbilitySmokeParticleEffect> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(AbilitySmokeParticleEffect effect, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            Vector3f color = effect.getColor();
            // The factory's velocity arguments are passed on as they are; the effect supplies only
            // the color and scale.
            return new AbilitySmokeParticle(world, x, y, z, velocityX, velocityY, velocityZ, color.x, color.y, color.z, effect.getScale(), this.spriteProvider);
        }
    }
}

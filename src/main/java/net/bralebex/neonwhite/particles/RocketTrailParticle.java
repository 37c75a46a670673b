/*
 * Client-side trail particle that reuses AnimatedBillboardlessParticle and changes only
 * field_17867 to 0.45 and field_3847 to 10. The nested Factory holds one class_4002 and builds a
 * RocketTrailParticle per request, passing the three direction values through as normalX, normalY
 * and normalZ.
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
public class RocketTrailParticle extends AnimatedBillboardlessParticle
{
    RocketTrailParticle(class_638 world, double x, double y, double z, double normalX, double normalY, double normalZ, class_4002 spriteProvider)
    {
        super(world, x, y, z, normalX, normalY, normalZ, spriteProvider);

        // Assigned after super so these values replace whatever the parent constructor set.
        this.field_17867 = 0.45f;
        this.field_3847 = 10;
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
            return new RocketTrailParticle(world, x, y, z, normalX, normalY, normalZ, spriteProvider);
        }
    }
}

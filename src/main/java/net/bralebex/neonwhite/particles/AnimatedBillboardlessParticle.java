/*
 * Extends the camera-independent quad with per-tick sprite updates, a fade over the second half of
 * its lifetime and an optional drift toward a target color. setColor sets the starting tint,
 * setTargetColor arms the drift, and method_3070 applies both each tick after the parent's own
 * update.
 */
package net.bralebex.neonwhite.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4002;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class AnimatedBillboardlessParticle extends BillboardlessParticle {
    protected final class_4002 spriteProvider;

    private float targetRed;
    private float targetGreen;
    private float targetBlue;
    private boolean changesColor;

    AnimatedBillboardlessParticle(class_638 world, double x, double y, double z, double normalX, double normalY, double normalZ, class_4002 spriteProvider) {
        super(world, x, y, z, normalX, normalY, normalZ, spriteProvider);

        this.spriteProvider = spriteProvider;
    }

    /**
     * Splits a 0xRRGGBB int into channels scaled to 0..1, e.g. 0x33CCFF gives 0.2, 0.8 and 1.0;
     * any bits above the low 24 are masked off.
     */
    public void setColor(int rgbHex) {
        float red = ((rgbHex & 0xFF0000) >> 16) / 255.0f;
        float green = ((rgbHex & 0xFF00) >> 8) / 255.0f;
        float blue = ((rgbHex & 0xFF) >> 0) / 255.0f;
        this.method_3084(red, green, blue);
    }

    public void setTargetColor(int rgbHex) {
        this.targetRed = ((rgbHex & 0xFF0000) >> 16) / 255.0f;
        this.targetGreen = ((rgbHex & 0xFF00) >> 8) / 255.0f;
        this.targetBlue = ((rgbHex & 0xFF) >> 0) / 255.0f;

        // Until this flag is set the tick leaves the color alone, so calling setColor by itself
        // gives a fixed tint.
        this.changesColor = true;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // The sprite is reselected from spriteProvider on every tick, not just once in the
        // constructor.
        this.method_18142(this.spriteProvider);

        // Fade out and blend towards the target color during the second half of the lifetime
        if (this.field_3866 > this.field_3847 / 2) {
            // The lifetime half uses int division: with a lifetime of 15 the fade starts after age
            // 7, age 8 gives 1 - 1/15 ≈ 0.93, and age 15 gives 1 - 8/15 ≈ 0.47.
            this.method_3083(1.0f - (((float)this.field_3866 - this.field_3847 / 2) / (float)this.field_3847));

            if (changesColor) {
                // Each tick closes 20% of the remaining gap, so red moving from 1.0 toward 0 reads
                // 0.8, then 0.64, then 0.512; it approaches the target without reaching it.
                this.field_3861 += (this.targetRed - this.field_3861) * 0.2f;
                this.field_3842 += (this.targetGreen - this.field_3842) * 0.2f;
                this.field_3859 += (this.targetBlue - this.field_3859) * 0.2f;
            }
        }
    }

    @Override
    public int method_3068(float tickDelta) {
        return 15728880;
    }
}

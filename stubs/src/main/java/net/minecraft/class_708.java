// Stand-in for Minecraft's client/particle/AnimatedParticle: steps through its sprites over its life and fades out.
package net.minecraft;

public class class_708 extends class_4003 {
    protected final class_4002 field_17866;
    private float targetRed;
    private float targetGreen;
    private float targetBlue;
    private boolean changesColor;

    protected class_708(class_638 world, double x, double y, double z, class_4002 spriteProvider, float upwardsAcceleration) {
        super(world, x, y, z);
        this.field_28786 = 0.91f;
        this.field_3844 = -upwardsAcceleration / 0.04f;
        this.field_17866 = spriteProvider;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        method_18142(this.field_17866);
        if (this.field_3866 > this.field_3847 / 2) {
            method_3083(1.0f - ((float) this.field_3866 - (float) (this.field_3847 / 2)) / (float) this.field_3847);
            // No method here sets changesColor, so this easing never runs, while Minecraft's
            // setTargetColor turns it on.
            if (this.changesColor) {
                this.field_3861 += (this.targetRed - this.field_3861) * 0.2f;
                this.field_3842 += (this.targetGreen - this.field_3842) * 0.2f;
                this.field_3859 += (this.targetBlue - this.field_3859) * 0.2f;
            }
        }
    }
}

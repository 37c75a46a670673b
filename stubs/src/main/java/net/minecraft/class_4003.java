// Stand-in for Minecraft's client/particle/SpriteBillboardParticle: a billboard textured with one atlas sprite.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    protected void method_18141(class_1058 sprite) {
        this.field_17886 = sprite;
    }

    public void method_18140(class_4002 spriteProvider) {
        method_18141(spriteProvider.method_18139(this.field_3840));
    }

    public void method_18142(class_4002 spriteProvider) {
        if (!this.field_3845) {
            method_18141(spriteProvider.method_18138(this.field_3866, this.field_3847));
        }
    }

    /**
     * Without a sprite this stub spans the whole 0 to 1 texture range; the game's particle reads
     * the sprite with no null check.
     */
    @Override
    protected float method_18133() {
        return field_17886 == null ? 0.0f : field_17886.method_4594();
    }

    @Override
    protected float method_18134() {
        return field_17886 == null ? 1.0f : field_17886.method_4577();
    }

    @Override
    protected float method_18135() {
        return field_17886 == null ? 0.0f : field_17886.method_4593();
    }

    @Override
    protected float method_18136() {
        return field_17886 == null ? 1.0f : field_17886.method_4575();
    }

    public class_1058 sprite() {
        return field_17886;
    }
}

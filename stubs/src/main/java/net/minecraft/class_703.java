// Stand-in for Minecraft's client/particle/Particle: position, velocity, age, color and a bounding box.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    private class_238 boundingBox;
    protected boolean field_3845;
    protected boolean field_3862 = true;
    protected boolean field_3843;
    protected float field_3849 = 0.6f;
    protected final class_5819 field_3840 = class_5819.method_43049(System.nanoTime());
    protected int field_3866;
    protected int field_3847;
    protected float field_3844;
    protected float field_3861 = 1.0f;
    protected float field_3842 = 1.0f;
    protected float field_3859 = 1.0f;
    protected float field_3841 = 1.0f;
    protected float field_3839;
    protected float field_3857;
    protected float field_28786 = 0.98f;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.boundingBox = new class_238(-0.1, -0.1, -0.1, 0.1, 0.1, 0.1);
        method_3063(x, y, z);
        this.field_3858 = x;
        this.field_3838 = y;
        this.field_3856 = z;
        this.field_3847 = (int) (4.0f / (field_3840.method_43055() % 1000 / 1000.0f * 0.9f + 0.1f + 0.0f));
        if (this.field_3847 <= 0) {
            this.field_3847 = 4;
        }
    }

    /**
     * Velocity is stored exactly as given, unlike Minecraft's Particle, which adds a random spread
     * to it and rescales it to a random speed.
     */
    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public void method_3063(double x, double y, double z) {
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        float half = this.field_3849 / 2.0f;
        this.boundingBox = new class_238(x - half, y, z - half, x + half, y + this.field_3849, z + half);
    }

    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }
        this.field_3869 -= 0.04 * this.field_3844;
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        this.field_3852 *= this.field_28786;
        this.field_3869 *= this.field_28786;
        this.field_3850 *= this.field_28786;
        if (this.field_3843) {
            this.field_3852 *= 0.7f;
            this.field_3850 *= 0.7f;
        }
    }

    /** move: particles here do not collide; they simply translate. */
    public void method_3069(double dx, double dy, double dz) {
        if (dx != 0.0 || dy != 0.0 || dz != 0.0) {
            method_3063(this.field_3874 + dx, this.field_3854 + dy, this.field_3871 + dz);
        }
        // onGround is always cleared because nothing is hit, so the 0.7 ground friction in
        // method_3070 does not apply after this move.
        this.field_3843 = false;
    }

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    public abstract class_3999 method_18122();

    /**
     * Always full brightness, unlike Minecraft, which reads the light level at the particle's
     * position.
     */
    protected int method_3068(float tint) {
        return class_765.method_23687(15, 15);
    }

    protected void method_3083(float alpha) {
        this.field_3841 = alpha;
    }

    public void method_3084(float red, float green, float blue) {
        this.field_3861 = red;
        this.field_3842 = green;
        this.field_3859 = blue;
    }

    public void method_3085() {
        this.field_3845 = true;
    }

    public boolean method_3086() {
        return !this.field_3845;
    }

    public class_703 method_3087(float scale) {
        this.field_3849 = 0.2f * scale;
        method_3063(this.field_3874, this.field_3854, this.field_3871);
        return this;
    }

    public int method_3082() {
        return this.field_3847;
    }

    public double x() {
        return field_3874;
    }

    public double y() {
        return field_3854;
    }

    public double z() {
        return field_3871;
    }

    public int age() {
        return field_3866;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ", Pos (" + field_3874 + "," + field_3854 + "," + field_3871
                + "), RGBA (" + field_3861 + "," + field_3842 + "," + field_3859 + "," + field_3841 + "), Age " + field_3866;
    }
}

// Stand-in for Minecraft's util/math/Vec3d: an immutable double x, y, z vector.
package net.minecraft;

import org.joml.Vector3f;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);

    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243(Vector3f v) {
        this(v.x(), v.y(), v.z());
    }

    public static class_243 method_24953(class_2382 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }

    // Unit vector a look of the given pitch and yaw (degrees) points along, as the game computes it.
    public static class_243 method_1030(float pitch, float yaw) {
        float f = class_3532.method_15362(-yaw * (float) (Math.PI / 180.0) - (float) Math.PI);
        float g = class_3532.method_15374(-yaw * (float) (Math.PI / 180.0) - (float) Math.PI);
        float h = -class_3532.method_15362(-pitch * (float) (Math.PI / 180.0));
        float i = class_3532.method_15374(-pitch * (float) (Math.PI / 180.0));
        return new class_243(g * h, i, f * h);
    }

    @Override
    public double method_10216() { return this.field_1352; }

    @Override
    public double method_10214() { return this.field_1351; }

    @Override
    public double method_10215() { return this.field_1350; }

    public class_243 method_1019(class_243 v) {
        return this.method_1031(v.field_1352, v.field_1351, v.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(this.field_1352 + x, this.field_1351 + y, this.field_1350 + z);
    }

    public class_243 method_1020(class_243 v) {
        return this.method_1023(v.field_1352, v.field_1351, v.field_1350);
    }

    public class_243 method_1023(double x, double y, double z) {
        return this.method_1031(-x, -y, -z);
    }

    public class_243 method_1021(double factor) {
        return this.method_18805(factor, factor, factor);
    }

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(this.field_1352 * x, this.field_1351 * y, this.field_1350 * z);
    }

    public double method_1026(class_243 v) {
        return this.field_1352 * v.field_1352 + this.field_1351 * v.field_1351 + this.field_1350 * v.field_1350;
    }

    public class_243 method_1036(class_243 v) {
        return new class_243(
                this.field_1351 * v.field_1350 - this.field_1350 * v.field_1351,
                this.field_1350 * v.field_1352 - this.field_1352 * v.field_1350,
                this.field_1352 * v.field_1351 - this.field_1351 * v.field_1352);
    }

    public double method_1027() {
        return this.method_1026(this);
    }

    public double method_1033() {
        return Math.sqrt(this.method_1027());
    }

    public double method_37268() {
        return this.field_1352 * this.field_1352 + this.field_1350 * this.field_1350;
    }

    // Unit vector in the same direction, or zero when the length is below 1e-4 (as the game does).
    public class_243 method_1029() {
        double length = this.method_1033();
        return length < 1.0E-4 ? field_1353 : new class_243(this.field_1352 / length, this.field_1351 / length, this.field_1350 / length);
    }

    public double method_1025(class_243 v) {
        double dx = v.field_1352 - this.field_1352;
        double dy = v.field_1351 - this.field_1351;
        double dz = v.field_1350 - this.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_43206(class_2350 dir, double distance) {
        return this.method_1031(dir.method_10148() * distance, dir.method_10164() * distance, dir.method_10165() * distance);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && Double.compare(v.field_1352, this.field_1352) == 0
                && Double.compare(v.field_1351, this.field_1351) == 0 && Double.compare(v.field_1350, this.field_1350) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.field_1352, this.field_1351, this.field_1350);
    }

    @Override
    public String toString() {
        return "(" + this.field_1352 + ", " + this.field_1351 + ", " + this.field_1350 + ")";
    }
}

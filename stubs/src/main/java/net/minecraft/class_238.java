// Stand-in for Minecraft's util/math/Box: an immutable axis-aligned box.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public class_238(class_243 a, class_243 b) {
        this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350);
    }

    // The box covering every block from one corner to the other, both included.
    public static class_238 method_54784(class_2338 a, class_2338 b) {
        return new class_238(
                Math.min(a.method_10263(), b.method_10263()), Math.min(a.method_10264(), b.method_10264()), Math.min(a.method_10260(), b.method_10260()),
                Math.max(a.method_10263(), b.method_10263()) + 1, Math.max(a.method_10264(), b.method_10264()) + 1, Math.max(a.method_10260(), b.method_10260()) + 1);
    }

    public class_238 method_989(double x, double y, double z) {
        return new class_238(this.field_1323 + x, this.field_1322 + y, this.field_1321 + z, this.field_1320 + x, this.field_1325 + y, this.field_1324 + z);
    }

    // Grows the box by the amounts on both sides of each axis (negative amounts shrink it).
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(this.field_1323 - x, this.field_1322 - y, this.field_1321 - z, this.field_1320 + x, this.field_1325 + y, this.field_1324 + z);
    }

    public class_238 method_1014(double amount) {
        return this.method_1009(amount, amount, amount);
    }

    // Extends the box on the side each component points to.
    public class_238 method_1012(double x, double y, double z) {
        double minX = this.field_1323, minY = this.field_1322, minZ = this.field_1321;
        double maxX = this.field_1320, maxY = this.field_1325, maxZ = this.field_1324;
        if (x < 0.0) minX += x; else if (x > 0.0) maxX += x;
        if (y < 0.0) minY += y; else if (y > 0.0) maxY += y;
        if (z < 0.0) minZ += z; else if (z > 0.0) maxZ += z;
        return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public class_238 method_18804(class_243 v) {
        return this.method_1012(v.field_1352, v.field_1351, v.field_1350);
    }

    // Where the segment from start to end first enters the box through a face; empty when it does not
    // (a start already inside the box enters through no face).
    public Optional<class_243> method_992(class_243 start, class_243 end) {
        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        double best = 1.0;
        boolean hit = false;
        double[][] faces = {
                {dx, this.field_1323, this.field_1320, start.field_1352, 0},
                {dy, this.field_1322, this.field_1325, start.field_1351, 1},
                {dz, this.field_1321, this.field_1324, start.field_1350, 2}};
        for (double[] f : faces) {
            double d = f[0];
            if (Math.abs(d) <= 1.0E-7) continue;
            double plane = d > 0 ? f[1] : f[2];
            double t = (plane - f[3]) / d;
            if (t <= -1.0E-7 || t >= best) continue;
            double px = start.field_1352 + t * dx;
            double py = start.field_1351 + t * dy;
            double pz = start.field_1350 + t * dz;
            int axis = (int) f[4];
            boolean inX = axis == 0 || (px >= this.field_1323 - 1.0E-7 && px <= this.field_1320 + 1.0E-7);
            boolean inY = axis == 1 || (py >= this.field_1322 - 1.0E-7 && py <= this.field_1325 + 1.0E-7);
            boolean inZ = axis == 2 || (pz >= this.field_1321 - 1.0E-7 && pz <= this.field_1324 + 1.0E-7);
            if (inX && inY && inZ) {
                best = t;
                hit = true;
            }
        }
        return hit ? Optional.of(start.method_1031(best * dx, best * dy, best * dz)) : Optional.empty();
    }

    /**
     * Compares with ==, so 0.0 matches -0.0 and NaN never matches; the game compares with
     * Double.compare.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_238 b && b.field_1323 == this.field_1323 && b.field_1322 == this.field_1322 && b.field_1321 == this.field_1321
                && b.field_1320 == this.field_1320 && b.field_1325 == this.field_1325 && b.field_1324 == this.field_1324;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.field_1323, this.field_1322, this.field_1321, this.field_1320, this.field_1325, this.field_1324);
    }

    @Override
    public String toString() {
        return "AABB[" + this.field_1323 + ", " + this.field_1322 + ", " + this.field_1321 + "] -> ["
                + this.field_1320 + ", " + this.field_1325 + ", " + this.field_1324 + "]";
    }
}

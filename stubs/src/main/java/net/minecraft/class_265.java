// Stand-in for Minecraft's util/shape/VoxelShape: a union of axis-aligned boxes, in block-local or world units.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_265 {
    /** Boxes as {minX, minY, minZ, maxX, maxY, maxZ}. */
    final List<double[]> boxes;

    class_265(List<double[]> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    /** isEmpty */
    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /** getBoundingBoxes */
    public List<class_238> method_1090() {
        List<class_238> result = new ArrayList<>();
        for (double[] b : boxes) result.add(new class_238(b[0], b[1], b[2], b[3], b[4], b[5]));
        return result;
    }

    double[] bounds() {
        double[] r = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[] b : boxes) {
            for (int i = 0; i < 3; i++) {
                r[i] = Math.min(r[i], b[i]);
                r[i + 3] = Math.max(r[i + 3], b[i + 3]);
            }
        }
        return r;
    }

    /**
     * raycast: the first point where the segment from start to end enters this shape placed at pos,
     * or null. A start inside the shape gives a hit at the start flagged as inside the block.
     */
    public class_3965 method_1092(class_243 start, class_243 end, class_2338 pos) {
        if (boxes.isEmpty()) return null;
        double[] s = {start.field_1352, start.field_1351, start.field_1350};
        double[] d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        // The game's shape gives null when the squared length is below 1.0E-7; this stub does so
        // only below 1.0E-14.
        if (d[0] * d[0] + d[1] * d[1] + d[2] * d[2] < 1.0E-14) return null;
        double[] o = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
        double bestT = Double.MAX_VALUE;
        int bestAxis = -1;
        boolean bestInside = false;
        for (double[] b : boxes) {
            double tEnter = 0.0;
            double tExit = 1.0;
            int enterAxis = -1;
            boolean miss = false;
            for (int i = 0; i < 3 && !miss; i++) {
                double min = b[i] + o[i];
                double max = b[i + 3] + o[i];
                if (Math.abs(d[i]) < 1.0E-12) {
                    if (s[i] < min || s[i] > max) miss = true;
                    continue;
                }
                double t1 = (min - s[i]) / d[i];
                double t2 = (max - s[i]) / d[i];
                double near = Math.min(t1, t2);
                double far = Math.max(t1, t2);
                if (near > tEnter) {
                    tEnter = near;
                    enterAxis = i;
                }
                tExit = Math.min(tExit, far);
                if (tEnter > tExit) miss = true;
            }
            if (miss) continue;
            if (tEnter < bestT) {
                bestT = tEnter;
                bestAxis = enterAxis;
                bestInside = enterAxis == -1;
            }
        }
        if (bestT == Double.MAX_VALUE) return null;
        class_243 hit = new class_243(s[0] + d[0] * bestT, s[1] + d[1] * bestT, s[2] + d[2] * bestT);
        if (bestInside) {
            // The start lies inside: the side faces back along the ray's strongest axis.
            int axis = Math.abs(d[0]) >= Math.abs(d[1]) && Math.abs(d[0]) >= Math.abs(d[2]) ? 0 : Math.abs(d[1]) >= Math.abs(d[2]) ? 1 : 2;
            return new class_3965(hit, sideFacing(axis, -Math.signum(d[axis])), pos, true);
        }
        return new class_3965(hit, sideFacing(bestAxis, -Math.signum(d[bestAxis])), pos, false);
    }

    /** The direction whose offset on the axis (0 x, 1 y, 2 z) has the given sign. */
    static class_2350 sideFacing(int axis, double sign) {
        int want = sign < 0 ? -1 : 1;
        for (class_2350 dir : class_2350.values()) {
            int off = axis == 0 ? dir.method_10148() : axis == 1 ? dir.method_10164() : dir.method_10165();
            if (off == want) return dir;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("VoxelShape[");
        for (double[] b : boxes) text.append(java.util.Arrays.toString(b));
        return text.append(']').toString();
    }
}

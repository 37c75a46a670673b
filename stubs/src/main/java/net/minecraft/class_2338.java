// Stand-in for Minecraft's util/math/BlockPos: an immutable block position, with a mutable subclass.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public static final class_9139<ByteBuf, class_2338> field_48404 = new class_9139<>() {
        @Override
        public class_2338 decode(ByteBuf buf) {
            return method_10092(buf.readLong());
        }

        @Override
        public void encode(ByteBuf buf, class_2338 value) {
            buf.writeLong(value.method_10063());
        }
    };

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 method_49638(class_2374 pos) {
        return method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215());
    }

    // Packs x and z into 26 bits each and y into 12 bits, like the game.
    public static long method_10064(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public long method_10063() {
        return method_10064(this.method_10263(), this.method_10264(), this.method_10260());
    }

    public static class_2338 method_10092(long packed) {
        int x = (int) (packed >> 38);
        int y = (int) (packed << 52 >> 52);
        int z = (int) (packed << 26 >> 38);
        return new class_2338(x, y, z);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        if (dx == 0 && dy == 0 && dz == 0) return this.method_10062();
        return new class_2338(this.method_10263() + dx, this.method_10264() + dy, this.method_10260() + dz);
    }

    public class_2338 method_10081(class_2382 v) {
        return this.method_10069(v.method_10263(), v.method_10264(), v.method_10260());
    }

    public class_2338 method_10059(class_2382 v) {
        return this.method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260());
    }

    public class_2338 method_10093(class_2350 dir) {
        return this.method_10079(dir, 1);
    }

    public class_2338 method_10079(class_2350 dir, int distance) {
        return this.method_10069(dir.method_10148() * distance, dir.method_10164() * distance, dir.method_10165() * distance);
    }

    public class_2338 method_10084() { return this.method_10093(class_2350.field_11036); }

    public class_2338 method_10074() { return this.method_10093(class_2350.field_11033); }

    public class_2338 method_10095() { return this.method_10093(class_2350.field_11043); }

    public class_2338 method_10072() { return this.method_10093(class_2350.field_11035); }

    public class_2338 method_10067() { return this.method_10093(class_2350.field_11039); }

    public class_2338 method_10078() { return this.method_10093(class_2350.field_11034); }

    public class_2338 method_10062() { return this; }

    public class_2339 method_25503() {
        return new class_2339(this.method_10263(), this.method_10264(), this.method_10260());
    }

    public class_243 method_46558() {
        return new class_243(this.method_10263() + 0.5, this.method_10264() + 0.5, this.method_10260() + 0.5);
    }

    public class_243 method_61082() {
        return new class_243(this.method_10263() + 0.5, this.method_10264(), this.method_10260() + 0.5);
    }

    // Every position in the box spanned by the two corners (inclusive), x fastest, then y, then z.
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int minX = Math.min(a.method_10263(), b.method_10263());
        int minY = Math.min(a.method_10264(), b.method_10264());
        int minZ = Math.min(a.method_10260(), b.method_10260());
        int maxX = Math.max(a.method_10263(), b.method_10263());
        int maxY = Math.max(a.method_10264(), b.method_10264());
        int maxZ = Math.max(a.method_10260(), b.method_10260());
        // Unlike the game, which returns a lazy iterable that moves one shared mutable position
        // through the box, this stub builds the whole list up front with a fresh immutable
        // position for each step, so callers here may keep the positions without copying them; the
        // visit order is the same.
        List<class_2338> out = new ArrayList<>();
        for (int z = minZ; z <= maxZ; z++) {
            for (int y = minY; y <= maxY; y++) {
                for (int x = minX; x <= maxX; x++) {
                    out.add(new class_2338(x, y, z));
                }
            }
        }
        return out;
    }

    // Stand-in for BlockPos.Mutable: a position whose coordinates can be changed in place.
    public static class class_2339 extends class_2338 {
        /**
         * Unlike the game's mutable position, which has set and move methods to change it in
         * place, this stub class declares no setters of its own, only constructors and the copy
         * override below.
         */
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339(double x, double y, double z) {
            this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(this.x, this.y, this.z);
        }
    }
}

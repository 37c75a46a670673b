// Stand-in for Minecraft's util/math/random/Random: a seeded random source.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43049(long seed) {
        return new Impl(seed);
    }

    static class_5819 method_43047() {
        return new Impl(System.nanoTime());
    }

    class_5819 method_43053();

    void method_43052(long seed);

    int method_43054();

    int method_43048(int bound);

    long method_43055();

    boolean method_43056();

    float method_43057();

    double method_43058();

    double method_43059();

    default int method_39332(int min, int max) {
        return min + this.method_43048(max - min + 1);
    }

    default double method_43385(double mean, double deviation) {
        return mean + this.method_43059() * deviation;
    }

    // Plain implementation backed by java.util.Random.
    final class Impl implements class_5819 {
        private final java.util.Random random;

        public Impl(long seed) {
            this.random = new java.util.Random(seed);
        }

        @Override
        public class_5819 method_43053() { return new Impl(this.random.nextLong()); }

        @Override
        public void method_43052(long seed) { this.random.setSeed(seed); }

        @Override
        public int method_43054() { return this.random.nextInt(); }

        @Override
        public int method_43048(int bound) { return this.random.nextInt(bound); }

        @Override
        public long method_43055() { return this.random.nextLong(); }

        @Override
        public boolean method_43056() { return this.random.nextBoolean(); }

        @Override
        public float method_43057() { return this.random.nextFloat(); }

        @Override
        public double method_43058() { return this.random.nextDouble(); }

        @Override
        public double method_43059() { return this.random.nextGaussian(); }
    }
}

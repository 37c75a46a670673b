// Stand-in for Minecraft's util/math/random/Random: a seeded random source.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43049(long seed) {
        return new Impl(seed);
    }

    long method_43055();

    double method_43059();

    // Plain implementation backed by java.util.Random.
    final class Impl implements class_5819 {
        private final java.util.Random random;

        public Impl(long seed) {
            this.random = new java.util.Random(seed);
        }

        @Override
        public long method_43055() { return this.random.nextLong(); }

        @Override
        public double method_43059() { return this.random.nextGaussian(); }
    }
}

// Stand-in for Minecraft's client/particle/BlockDustParticle: a small falling piece of a block's particle sprite.
package net.minecraft;

public class class_727 extends class_4003 {
    private final class_2338 blockPos;
    private final class_2680 blockState;

    public class_727(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ,
                     class_2680 state, class_2338 blockPos) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.blockPos = blockPos;
        this.blockState = state;
        method_18141(class_310.method_1551().method_1541().method_3349(state).method_4711());
        this.field_3844 = 1.0f;
        this.field_3861 = 0.6f;
        this.field_3842 = 0.6f;
        // This 0.6 grey is never multiplied by the block's tint color here, as Minecraft does for
        // blocks other than grass.
        this.field_3859 = 0.6f;
        this.field_17867 /= 2.0f;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17827;
    }

    public class_2680 blockState() {
        return blockState;
    }

    public class_2338 blockPos() {
        return blockPos;
    }
}

// Stand-in for Minecraft's client/network/ClientPlayerInteractionManager: game mode, block attack/breaking and item use.
package net.minecraft;

public class class_636 {
    private final class_310 field_3712;
    private class_1934 field_3719 = class_1934.field_28045;
    private class_2338 field_3714 = new class_2338(0, -1, 0);
    private float field_3715;
    private boolean field_3717;
    private int field_3716;

    public class_636(class_310 client) {
        this.field_3712 = client;
    }

    public class_1934 method_2920() {
        return field_3719;
    }

    public void method_2907(class_1934 gameMode) {
        this.field_3719 = gameMode;
    }

    private boolean isCreative() {
        return field_3719 == class_1934.field_9220;
    }

    /** attackBlock: starts breaking the block (creative breaks it at once). */
    public boolean method_2910(class_2338 pos, class_2350 direction) {
        class_746 player = field_3712.field_1724;
        class_638 world = field_3712.field_1687;
        if (player.method_21701(world, pos, field_3719)) {
            return false;
        }
        if (isCreative()) {
            method_2899(pos);
            field_3716 = 5;
            return true;
        }
        if (!field_3717 || !pos.equals(field_3714)) {
            class_2680 state = world.method_8320(pos);
            if (state.method_26215()) {
                return false;
            }
            field_3717 = true;
            field_3714 = pos;
            field_3715 = 0.0f;
        }
        return true;
    }

    /** updateBlockBreakingProgress: one tick of digging; the block breaks after ten ticks. */
    public boolean method_2902(class_2338 pos, class_2350 direction) {
        if (field_3716 > 0) {
            field_3716--;
            return true;
        }
        if (isCreative()) {
            field_3716 = 5;
            return method_2910(pos, direction);
        }
        if (!field_3717 || !pos.equals(field_3714)) {
            return method_2910(pos, direction);
        }
        field_3715 += 0.1f;
        if (field_3715 >= 1.0f) {
            field_3717 = false;
            method_2899(pos);
            field_3715 = 0.0f;
            field_3716 = 5;
        }
        return true;
    }

    public void method_2925() {
        field_3717 = false;
        field_3715 = 0.0f;
    }

    public boolean method_2923() {
        return field_3717;
    }

    public float breakingProgress() {
        return field_3715;
    }

    /** breakBlock */
    public boolean method_2899(class_2338 pos) {
        class_638 world = field_3712.field_1687;
        if (world.method_8320(pos).method_26215()) {
            return false;
        }
        return world.method_22352(pos, false);
    }

    /** attackEntity: counted as an attack on the target (no server here). */
    public void method_2918(class_1657 player, class_1297 target) {
        lastAttacked = target;
    }

    public class_1297 lastAttacked;

    /** interactItem: uses the item in that hand. */
    public class_1271<class_1799> method_2919(class_1657 player, class_1268 hand) {
        if (field_3719 == class_1934.field_9219) {
            return null;
        }
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960()) {
            return null;
        }
        return stack.method_7909().method_7836(field_3712.field_1687, player, hand);
    }

    public void method_2927() {
        if (field_3716 > 0 && !field_3717) {
            field_3716--;
        }
    }
}

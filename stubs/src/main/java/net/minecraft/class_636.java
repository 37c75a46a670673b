// Stand-in for Minecraft's client/network/ClientPlayerInteractionManager: game mode, block attack/breaking and item/block use, sending the matching packets to the server.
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

    /** attackBlock: starts breaking the block (creative breaks it at once, hardness -1 never breaks); the server is told. */
    public boolean method_2910(class_2338 pos, class_2350 direction) {
        class_746 player = field_3712.field_1724;
        class_638 world = field_3712.field_1687;
        if (player.method_21701(world, pos, field_3719)) {
            return false;
        }
        if (isCreative()) {
            send(new class_2846(class_2846.class_2847.field_12968, pos, direction));
            method_2899(pos);
            field_3716 = 5;
            return true;
        }
        if (!field_3717 || !pos.equals(field_3714)) {
            class_2680 state = world.method_8320(pos);
            if (state.method_26215()) {
                return false;
            }
            if (field_3717) {
                send(new class_2846(class_2846.class_2847.field_12971, field_3714, direction));
            }
            if (field_3715 == 0.0f) {
                state.method_26179(world, pos, player);
            }
            send(new class_2846(class_2846.class_2847.field_12968, pos, direction));
            field_3717 = true;
            field_3714 = pos;
            field_3715 = 0.0f;
            if (progressPerTick(state, world, pos) >= 1.0f) {
                field_3717 = false;
                method_2899(pos);
            }
        }
        return true;
    }

    /** calcBlockBreakingDelta, plainly: instant for hardness 0, never for hardness -1, slower for harder blocks. */
    private static float progressPerTick(class_2680 state, class_638 world, class_2338 pos) {
        float hardness = state.method_26214(world, pos);
        if (hardness < 0.0f) {
            return 0.0f;
        }
        // Ignores the tool and dig speed; Minecraft divides the player's dig speed by hardness and
        // by 30, or 100 without the right tool. Here hardness 1.5 gives 1/45 per tick, so 45
        // ticks.
        return hardness == 0.0f ? 1.0f : 1.0f / (hardness * 30.0f);
    }

    /** updateBlockBreakingProgress: one tick of digging; the block breaks once the progress reaches one. */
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
        class_638 world = field_3712.field_1687;
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            field_3717 = false;
            return false;
        }
        field_3715 += progressPerTick(state, world, pos);
        if (field_3715 >= 1.0f) {
            field_3717 = false;
            send(new class_2846(class_2846.class_2847.field_12973, pos, direction));
            method_2899(pos);
            field_3715 = 0.0f;
            field_3716 = 5;
        }
        return true;
    }

    /** cancelBlockBreaking */
    public void method_2925() {
        if (field_3717) {
            send(new class_2846(class_2846.class_2847.field_12971, field_3714, class_2350.field_11033));
        }
        field_3717 = false;
        field_3715 = 0.0f;
    }

    public boolean method_2923() {
        return field_3717;
    }

    /** breakBlock */
    public boolean method_2899(class_2338 pos) {
        class_638 world = field_3712.field_1687;
        if (world.method_8320(pos).method_26215()) {
            return false;
        }
        return world.method_22352(pos, false);
    }

    /** attackEntity: the server is told, and its player attacks the target. */
    public void method_2918(class_1657 player, class_1297 target) {
        // Only sends the packet here; Minecraft also makes the client player attack and resets its
        // attack cooldown, except in spectator mode.
        send(new class_2824(target.method_5628()));
    }

    /** interactItem: the item's use on the client, then the use packet to the server. */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        if (field_3719 == class_1934.field_9219) {
            return class_1269.field_5811;
        }
        // No item cooldown check here, unlike Minecraft, which passes while the item cools down.
        class_1799 stack = player.method_5998(hand);
        class_1269 result = class_1269.field_5811;
        if (!stack.method_7960()) {
            result = class_2886.use(field_3712.field_1687, player, hand).method_5467();
        }
        send(new class_2886(hand, ++sequence, player.method_36454(), player.method_36455()));
        return result;
    }

    /** interactBlock: the block/item use on the client, then the block use packet to the server. */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_1269 result = class_2885.interact(field_3712.field_1687, player, hand, hit);
        send(new class_2885(hand, hit, ++sequence));
        return result;
    }

    /** clickCreativeStack: in creative, the server is told which stack a slot of the player's menu now holds. */
    public void method_2909(class_1799 stack, int slotId) {
        if (isCreative()) {
            send(new class_2873(slotId, stack));
        }
    }

    private int sequence;

    private void send(class_2596<?> packet) {
        class_634 handler = field_3712.method_1562();
        if (handler != null) {
            handler.method_52787(packet);
        }
    }

    public void method_2927() {
        if (field_3716 > 0 && !field_3717) {
            field_3716--;
        }
    }
}

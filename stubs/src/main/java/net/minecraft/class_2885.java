// Stand-in for Minecraft's network/packet/c2s/play/PlayerInteractBlockC2SPacket: the use key on a block face, and the server's handling of it.
package net.minecraft;

public class class_2885 implements class_2596<class_2792> {
    private final class_1268 hand;
    private final class_3965 hit;
    private final int sequence;

    public class_2885(class_1268 hand, class_3965 hit, int sequence) {
        this.hand = hand;
        this.hit = hit;
        this.sequence = sequence;
    }

    public class_1268 method_12546() { return hand; }

    public class_3965 method_12543() { return hit; }

    /** ServerPlayNetworkHandler.onPlayerInteractBlock then ServerPlayerInteractionManager.interactBlock, in plain form. */
    @Override
    public void method_11054(class_2792 listener) {
        if (!(listener instanceof class_3244 handler)) {
            return;
        }
        class_3222 player = handler.field_14140;
        class_2338 pos = hit.method_17777();
        if (player.method_33571().method_1025(class_243.method_24953(pos)) > 64.0) {
            return;
        }
        interact(player.method_37908(), player, hand, hit);
    }

    /**
     * interactBlock, the same on both sides: the block's use with the item, its plain use (main hand),
     * then the item's use on the block; creative keeps the stack's count.
     */
    static class_1269 interact(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        if (player.method_7325()) {
            return class_1269.field_5811;
        }
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        class_1799 stack = player.method_5998(hand);
        // Sneaking is ignored here; the game skips the block's use when a sneaking player holds an
        // item.
        class_9062 withItem = state.method_26204().method_55765(stack, state, world, pos, player, hand, hit);
        if (withItem.method_55643()) {
            return withItem.method_55645();
        }
        if (withItem == class_9062.field_47731 && hand == class_1268.field_5808) {
            class_1269 used = state.method_26204().method_55766(state, world, pos, player, hit);
            if (used.method_23665()) {
                return used;
            }
        }
        if (stack.method_7960()) {
            return class_1269.field_5811;
        }
        class_1838 context = new class_1838(player, hand, hit);
        int count = stack.method_7947();
        class_1269 result = stack.method_7909().method_7884(context);
        if (player.method_7337()) {
            stack.method_7939(count);
        }
        return result;
    }
}

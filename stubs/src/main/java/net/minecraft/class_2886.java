// Stand-in for Minecraft's network/packet/c2s/play/PlayerInteractItemC2SPacket: the use key with an item in a hand, and the server's handling of it.
package net.minecraft;

public class class_2886 implements class_2596<class_2792> {
    private final class_1268 hand;
    private final int sequence;
    private final float yaw;
    private final float pitch;

    public class_2886(class_1268 hand, int sequence, float yaw, float pitch) {
        this.hand = hand;
        this.sequence = sequence;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_1268 method_12551() { return hand; }

    /** ServerPlayNetworkHandler.onPlayerInteractItem then ServerPlayerInteractionManager.interactItem, in plain form. */
    @Override
    public void method_11054(class_2792 listener) {
        if (!(listener instanceof class_3244 handler)) {
            return;
        }
        class_3222 player = handler.field_14140;
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960() || player.method_7325()) {
            return;
        }
        player.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), yaw, pitch);
        use(player.method_37908(), player, hand);
    }

    /** interactItem: the item's use; the returned stack replaces the one in the hand. */
    static class_1271<class_1799> use(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        int count = stack.method_7947();
        // Item cooldowns are not checked and creative does not keep the count, unlike the game's
        // interactItem.
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        class_1799 after = result.method_5466();
        if (after == stack && after.method_7947() == count) {
            return result;
        }
        if (after != stack) {
            player.method_6122(hand, after);
        }
        if (after.method_7960()) {
            player.method_6122(hand, class_1799.field_8037);
        }
        return result;
    }
}

// Stand-in for Minecraft's network/packet/c2s/play/CreativeInventoryActionC2SPacket: the creative inventory sets a slot of the player's menu, and the server's handling of it.
package net.minecraft;

public class class_2873 implements class_2596<class_2792> {
    private final int slot;
    private final class_1799 stack;

    public class_2873(int slot, class_1799 stack) {
        this.slot = slot;
        this.stack = stack.method_7972();
    }

    public int slot() { return slot; }

    public class_1799 stack() { return stack; }

    /** ServerPlayNetworkHandler.onCreativeInventoryAction, plainly: in creative, a hotbar slot (menu slots 36..44) takes the stack. */
    @Override
    public void method_11054(class_2792 listener) {
        if (!(listener instanceof class_3244 handler)) {
            return;
        }
        class_3222 player = handler.field_14140;
        // Hotbar only here; the game accepts menu slots 1 to 45.
        if (player.method_7337() && slot >= 36 && slot < 45) {
            player.method_31548().method_5447(slot - 36, stack.method_7972());
        }
    }
}

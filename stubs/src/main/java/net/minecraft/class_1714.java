// Stand-in for Minecraft's screen/CraftingScreenHandler: the crafting table's menu, open while its table stands within reach (the grid is not modelled).
package net.minecraft;

public class class_1714 extends class_1703 {
    private final class_1937 world;
    private final class_2338 pos;

    /** The client's copy, made from the menu type: not tied to a block. */
    public class_1714(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, null, null);
    }

    public class_1714(int syncId, class_1661 playerInventory, class_1937 world, class_2338 pos) {
        super(class_3917.field_17333, syncId);
        this.world = world;
        this.pos = pos;
    }

    /** canUse: the table is still there and the player within 8 blocks of its centre. */
    @Override
    public boolean method_7597(class_1657 player) {
        return world == null || world.method_8320(pos).method_27852(class_2246.field_9980)
                && player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0;
    }
}

// Stand-in for Minecraft's block/CraftingTableBlock: a block whose use opens the crafting menu.
package net.minecraft;

public class class_2221 extends class_2248 {
    private static final class_2561 TITLE = class_2561.method_43471("container.crafting");

    public class_2221(class_4970.class_2251 settings) {
        super(settings);
    }

    /** onUse: on the server, the player opens the crafting menu at this block. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        player.method_17355(new class_3908() {
            @Override
            public class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 p) {
                return new class_1714(syncId, playerInventory, world, pos);
            }

            @Override
            public class_2561 method_5476() {
                return TITLE;
            }
        });
        // Unlike the game, no interaction statistic is counted before returning.
        return class_1269.field_21466;
    }
}

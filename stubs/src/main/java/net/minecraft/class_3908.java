// Stand-in for Minecraft's screen/NamedScreenHandlerFactory: creates a named menu (screen handler) for a player.
package net.minecraft;

public interface class_3908 {
    class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player);

    /** getDisplayName: the menu's title. */
    class_2561 method_5476();
}

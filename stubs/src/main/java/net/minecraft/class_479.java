// Stand-in for Minecraft's client/gui/screen/ingame/CraftingScreen: the crafting table's screen.
package net.minecraft;

public class class_479 extends class_485<class_1714> {
    public class_479(class_1714 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}

// Stand-in for Minecraft's client/gui/screen/ingame/AbstractInventoryScreen: a screen over a screen handler and inventory.
package net.minecraft;

public abstract class class_485<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected final class_1661 field_29347;

    public class_485(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = inventory;
    }
}

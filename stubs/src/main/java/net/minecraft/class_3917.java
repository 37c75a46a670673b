// Stand-in for Minecraft's screen/ScreenHandlerType: a kind of menu, made on the client from its sync id.
package net.minecraft;

public class class_3917<T extends class_1703> {
    /** CRAFTING */
    public static final class_3917<class_1714> field_17333 = new class_3917<>(class_1714::new);

    private final Factory<T> factory;

    private class_3917(Factory<T> factory) {
        this.factory = factory;
    }

    /** create: the client's menu for a sync id. */
    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    public interface Factory<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}

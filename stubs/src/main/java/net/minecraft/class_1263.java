// Stand-in for Minecraft's inventory/Inventory: numbered slots of item stacks.
package net.minecraft;

public interface class_1263 extends class_3829 {
    int method_5439();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    void method_5447(int slot, class_1799 stack);

    /**
     * Does nothing by default here; Minecraft's Inventory leaves it abstract.
     */
    default void method_5431() {
    }
}

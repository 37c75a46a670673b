// Stand-in for Minecraft's item/ItemConvertible: anything that stands for an item (items, blocks with items).
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}

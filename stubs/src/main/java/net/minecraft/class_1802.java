// Stand-in for Minecraft's item/Items: the vanilla items the mod refers to (AIR), registered in Registries.ITEM.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String id, class_1792 item) {
        // Unlike Minecraft, air is left unregistered when the item registry is still null.
        if (class_7923.field_41178 != null) {
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), item);
        }
        return item;
    }
}

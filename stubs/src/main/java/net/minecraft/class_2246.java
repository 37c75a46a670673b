// Stand-in for Minecraft's block/Blocks: the vanilla blocks the mod and the flat test world use, registered in the block registry.
package net.minecraft;

/**
 * The game's stone also requires a tool to drop, but these settings leave that out.
 */
public class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634().method_42327().method_26250()));
    /** STONE: the flat world's floor. */
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_15976).method_9629(1.5F, 6.0F)));
    /** TINTED_GLASS: the vanilla block the mod treats as destructible. */
    public static final class_2248 field_27115 = register("tinted_glass", new class_2248(class_4970.class_2251.method_9637().method_9629(0.3F, 0.3F).method_9626(class_2498.field_11537).method_22488()));

    /** CRAFTING_TABLE: a block whose use opens a menu. */
    public static final class_2248 field_9980 = register("crafting_table", new class_2221(class_4970.class_2251.method_9637().method_9629(2.5F, 2.5F).method_9626(class_2498.field_11547)));

    private static class_2248 register(String path, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), block);
        return block;
    }

    /** never: an allowsSpawning predicate that refuses every entity type. */
    public static Boolean method_26114(class_2680 state, class_1922 world, class_2338 pos, class_1299<?> type) {
        return false;
    }
}

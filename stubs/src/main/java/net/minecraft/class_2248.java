// Stand-in for Minecraft's block/Block: a block with its state manager and default state.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    /** STATE_IDS: every block state, numbered in creation order. */
    public static final class_2361<class_2680> field_10651 = new class_2361<>();
    private static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 field_10646;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        // Unlike the game, which numbers states after all blocks are registered, states are
        // numbered here as each block is built.
        for (class_2680 state : this.field_10647.method_11662()) {
            field_10651.method_10205(state);
        }
        this.method_9590(this.field_10647.method_11664());
    }

    /** appendProperties: blocks with properties add them here. */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    /** getDefaultState */
    public final class_2680 method_9564() {
        return this.field_10646;
    }

    /** setDefaultState */
    protected final void method_9590(class_2680 state) {
        this.field_10646 = state;
    }

    /** getPlacementState: the state placed from an item; the default state unless a block says otherwise. */
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564();
    }

    /** getTranslationKey: block.namespace.path from the block registry id. */
    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? "block.unregistered" : "block." + id.method_12836() + "." + id.method_12832();
    }

    /** asItem: the item registered under the block's id, or air when there is none. */
    @Override
    public class_1792 method_8389() {
        // The game maps blocks to their block items directly, while this stub matches by registry
        // id.
        class_2960 id = class_7923.field_41175.method_10221(this);
        Object item = id == null ? null : class_7923.field_41178.method_10223(id);
        return item instanceof class_1792 found ? found : class_1802.field_8162;
    }

    /** createCuboidShape, in sixteenths of a block. */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175 == null ? null : class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id.toString()) + "}";
    }
}

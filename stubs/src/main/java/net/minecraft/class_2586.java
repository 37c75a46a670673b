// Stand-in for Minecraft's block/entity/BlockEntity: extra data at a block position, saved to NBT.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> field_11864;
    public class_1937 field_11863;
    public final class_2338 field_11867;
    private class_2680 field_11866;
    private boolean removed;
    private boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11864 = type;
        this.field_11867 = pos.method_10062();
        this.field_11866 = state;
    }

    /** getType */
    public class_2591<?> method_11017() {
        return field_11864;
    }

    /** getWorld */
    public class_1937 method_10997() {
        return field_11863;
    }

    /** setWorld */
    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    /** getPos */
    public class_2338 method_11016() {
        return field_11867;
    }

    /** getCachedState */
    public class_2680 method_11010() {
        return field_11866;
    }

    /** setCachedState */
    public void method_31664(class_2680 state) {
        this.field_11866 = state;
    }

    /** markDirty: the data changed and needs saving. */
    public void method_5431() {
        // Only sets a flag here; the game marks the chunk for saving through the world and updates
        // comparators.
        this.dirty = true;
    }

    /** readNbt: subclasses read their fields. */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    /** writeNbt: subclasses write their fields. */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    /** read: loads the block entity's data from NBT. */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registryLookup) {
        this.method_11014(nbt, registryLookup);
    }

    /** createNbt: a fresh compound holding the block entity's data. */
    public final class_2487 method_38244(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        this.method_11007(nbt, registryLookup);
        return nbt;
    }

    /** toInitialChunkDataNbt: what a client gets when the chunk is sent; nothing by default. */
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return new class_2487();
    }

    /** toUpdatePacket: the packet sent on block updates; none by default. */
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** isRemoved */
    public boolean method_11015() {
        return removed;
    }

    /** markRemoved */
    public void method_11012() {
        this.removed = true;
    }
}

// Stand-in for Minecraft's nbt/NbtHelper: block states to and from NBT, and the data version stamp.
package net.minecraft;

import java.util.Optional;

public class class_2512 {
    // Data version of Minecraft 1.21.1.
    public static final int DATA_VERSION = 3955;

    // Writes "Name" (the block's id) and "StateId" (the state's raw id in Block.STATE_IDS, when it has one).
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
        // The game writes a Properties compound of property values instead of a raw state id.
        if (class_2248.field_10651 != null) {
            @SuppressWarnings("unchecked")
            int rawId = ((class_2361<class_2680>) class_2248.field_10651).method_10206(state);
            if (rawId >= 0) nbt.method_10569("StateId", rawId);
        }
        return nbt;
    }

    // Reads what method_10686 wrote: the named block's state with that raw id, else its default state;
    // a missing or unknown block reads as the default block (air).
    public static class_2680 method_10681(class_7871<class_2248> blockLookup, class_2487 nbt) {
        class_2960 id = nbt.method_10573("Name", class_2520.STRING_TYPE) ? class_2960.method_12829(nbt.method_10558("Name")) : null;
        Optional<class_6880.class_6883<class_2248>> entry = id == null ? Optional.empty()
                : blockLookup.method_46746(class_5321.method_29179(class_7924.field_41254, id));
        if (entry.isEmpty()) {
            class_2248 fallback = class_7923.field_41175.method_10223(class_7923.field_41175.method_10137());
            return fallback == null ? null : fallback.method_9564();
        }
        class_2248 block = entry.get().comp_349();
        if (nbt.method_10573("StateId", class_2520.INT_TYPE) && class_2248.field_10651 != null) {
            Object state = class_2248.field_10651.method_10200(nbt.method_10550("StateId"));
            if (state instanceof class_2680 s && s.method_26204() == block) return s;
        }
        return block.method_9564();
    }

    public static class_2487 method_48310(class_2487 nbt) {
        nbt.method_10569("DataVersion", DATA_VERSION);
        return nbt;
    }
}

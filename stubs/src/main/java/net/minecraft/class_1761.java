// Stand-in for Minecraft's item/ItemGroup: a creative tab with a name, an icon and entries filled by a collector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_1761.class_7914 entryCollector;
    private final class_1761.class_7915 row;
    private final int column;
    private class_1799 icon;
    private List<class_1799> displayStacks = List.of();

    private class_1761(class_1761.class_7915 row, int column, class_2561 displayName, Supplier<class_1799> iconSupplier, class_1761.class_7914 entryCollector) {
        this.row = row;
        this.column = column;
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    /** getDisplayName */
    public class_2561 method_7737() {
        return displayName;
    }

    /** getIcon: made once, from the icon supplier. */
    public class_1799 method_7747() {
        if (icon == null) {
            icon = iconSupplier.get();
        }
        return icon;
    }

    /** updateEntries: the entry collector fills the tab, in the order it adds the stacks. */
    public void method_47306(class_1761.class_8128 displayContext) {
        List<class_1799> stacks = new ArrayList<>();
        // Stacks are kept exactly as added, including duplicates and counts other than one,
        // whereas Minecraft's ItemGroup throws on a stack added twice or with a count other than
        // one, and skips items whose features are disabled.
        entryCollector.accept(displayContext, stacks::add);
        displayStacks = List.copyOf(stacks);
    }

    /** getDisplayStacks: the stacks the tab shows, as its last entries update made them. */
    public List<class_1799> method_47313() {
        return displayStacks;
    }

    public enum class_7915 {
        TOP,
        BOTTOM
    }

    public record class_8128(boolean comp_1252, class_7225.class_7874 comp_1253) {
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) {
            this.method_45420(new class_1799(item));
        }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_1761.class_8128 context, class_1761.class_7704 entries);
    }

    public static class class_7913 {
        private final class_1761.class_7915 row;
        private final int column;
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_1761.class_7914 entryCollector = (context, entries) -> { };

        public class_7913(class_1761.class_7915 row, int column) {
            this.row = row;
            this.column = column;
        }

        public class_1761.class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_1761.class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_1761.class_7913 method_47317(class_1761.class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(row, column, displayName, iconSupplier, entryCollector);
        }
    }
}

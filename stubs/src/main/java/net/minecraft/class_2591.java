// Stand-in for Minecraft's block/entity/BlockEntityType: makes block entities of one kind for a set of blocks.
package net.minecraft;

import java.util.Set;

/**
 * Only stores its factory and blocks: unlike the game's type, it has no method to create a block
 * entity or to test whether a block state is supported.
 */
public class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = Set.copyOf(blocks);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41181 == null ? null : class_7923.field_41181.method_10221(this);
        return "BlockEntityType{" + (id == null ? blocks : id) + "}";
    }

    /** Builder */
    public static class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> blocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        /** create */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, Set.of(blocks));
        }

        /** build (the mod builds without a data fixer type). */
        public class_2591<T> build() {
            return new class_2591<>(factory, blocks);
        }
    }

    /** BlockEntityFactory */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}

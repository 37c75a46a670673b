// Stand-in for Minecraft's entity/EntityType: a factory, spawn group and size for one kind of entity, registered in Registries.ENTITY_TYPE.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * This holds only four types, against every entity type in Minecraft, and the endermite here has
 * no factory, so creating one gives null.
 */
public class class_1299<T extends class_1297> {
    private static final List<class_1299<?>> ALL = new ArrayList<>();

    public static final class_1299<class_1657> field_6097 = register("player",
            class_1299.class_1300.<class_1657>method_5902(class_1311.field_17715).method_17687(0.6F, 1.8F).eyeHeight(1.62F));
    public static final class_1299<class_1542> field_6052 = register("item",
            class_1299.class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F));
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt",
            class_1299.class_1300.<class_1538>method_5903(class_1538::new, class_1311.field_17715).method_17687(0.0F, 0.0F));
    public static final class_1299<class_1297> field_6091 = register("endermite",
            class_1299.class_1300.<class_1297>method_5902(class_1311.field_6302).method_17687(0.4F, 0.3F));

    private final class_1299.class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final Dimensions dimensions;
    private final String name;

    public class_1299(class_1299.class_4049<T> factory, class_1311 spawnGroup, Dimensions dimensions, String name) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
        this.name = name;
        ALL.add(this);
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1299.class_1300<T> builder) {
        class_1299<T> type = builder.method_5905(id);
        if (class_7923.field_41177 != null) {
            class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", id), type);
        }
        return type;
    }

    public Dimensions dimensions() { return dimensions; }

    /** The registry id, or minecraft:NAME when the type is not registered. */
    public class_2960 id() {
        class_2960 id = class_7923.field_41177 == null ? null : class_7923.field_41177.method_10221(this);
        return id != null ? id : class_2960.method_60655("minecraft", name);
    }

    public String method_5882() {
        class_2960 id = this.id();
        return "entity." + id.method_12836() + "." + id.method_12832();
    }

    public class_2561 method_5897() { return class_2561.method_43471(this.method_5882()); }

    /** Creates a new entity of this type, or null when the type has no factory (players). */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /**
     * The stack and invertY are ignored, so the stack's name and entity data are not applied;
     * Minecraft also gives the new entity a random yaw rather than facing it away from the player.
     */
    public T method_5894(class_3218 world, class_1799 stack, class_1657 player, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
        T entity = this.method_5883(world);
        if (entity == null) {
            return null;
        }
        // Aligned, the entity stands on what collides in its cell: 0 in open air, up to 1 on a full block.
        double yOffset = 0.0;
        if (alignPosition) {
            for (class_238 box : world.method_8320(pos).method_26220(world, pos).method_1090()) {
                yOffset = Math.max(yOffset, Math.min(box.field_1325, 1.0));
            }
        }
        float yaw = player != null ? player.method_36454() + 180.0F : 0.0F;
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264() + yOffset, pos.method_10260() + 0.5, yaw, 0.0F);
        world.method_8649(entity);
        return entity;
    }

    /** Reads the "id" of the data, creates that entity type and loads the data into it. */
    public static Optional<class_1297> method_5892(class_2487 nbt, class_1937 world) {
        String id = nbt.method_10558("id");
        class_2960 wanted = id == null ? null : class_2960.method_12829(id);
        if (wanted == null) {
            return Optional.empty();
        }
        for (class_1299<?> type : ALL) {
            if (wanted.equals(type.id())) {
                class_1297 entity = type.method_5883(world);
                if (entity == null) {
                    return Optional.empty();
                }
                entity.method_5651(nbt);
                return Optional.of(entity);
            }
        }
        return Optional.empty();
    }

    @Override
    public String toString() { return name; }

    /** Entity size: width, height and eye height, and the box of an entity standing at a point. */
    public record Dimensions(float width, float height, float eyeHeight) {
        public class_238 boxAt(double x, double y, double z) {
            double half = width / 2.0;
            return new class_238(x - half, y, z - half, x + half, y + height, z + half);
        }
    }

    public static class class_1300<T extends class_1297> {
        private final class_1299.class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F;
        private float height = 1.8F;
        private Float eyeHeight;

        private class_1300(class_1299.class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public static <T extends class_1297> class_1299.class_1300<T> method_5902(class_1311 spawnGroup) {
            return new class_1300<>(null, spawnGroup);
        }

        public class_1299.class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299.class_1300<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            float eye = eyeHeight != null ? eyeHeight : height * 0.85F;
            return new class_1299<>(factory, spawnGroup, new Dimensions(width, height, eye), id);
        }
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}

// Stand-in for Minecraft's entity/attribute/EntityAttributes: the attributes the mod and the entity stand-ins use.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23718 = register("generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23728 = register("generic.jump_strength", 0.42, 0.0, 32.0);
    public static final class_6880<class_1320> field_49078 = register("generic.gravity", 0.08, -1.0, 1.0);
    public static final class_6880<class_1320> field_51580 = register("generic.explosion_knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_6880<class_1320> ATTACK_DAMAGE = register("generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final class_6880<class_1320> SCALE = register("generic.scale", 1.0, 0.0625, 16.0);
    public static final class_6880<class_1320> BLOCK_INTERACTION_RANGE = register("player.block_interaction_range", 4.5, 0.0, 64.0);
    public static final class_6880<class_1320> ENTITY_INTERACTION_RANGE = register("player.entity_interaction_range", 3.0, 0.0, 64.0);

    private static class_6880<class_1320> register(String id, double fallback, double min, double max) {
        // Each attribute is wrapped as a direct entry, not registered under its id nor marked
        // tracked for clients as Minecraft does with several.
        return class_6880.method_40223(new class_1320("attribute.name." + id, fallback, min, max));
    }
}

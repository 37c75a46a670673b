// Stand-in for Minecraft's entity/EquipmentSlot: hand and armor slots of a living entity.
package net.minecraft;

/**
 * Lacks the body slot the game's enum also has.
 */
public enum class_1304 {
    field_6173(Type.HAND, 0, "mainhand"),
    field_6171(Type.HAND, 1, "offhand"),
    field_6166(Type.ARMOR, 0, "feet"),
    field_6172(Type.ARMOR, 1, "legs"),
    field_6174(Type.ARMOR, 2, "chest"),
    field_6169(Type.ARMOR, 3, "head");

    private final Type type;
    private final int entityId;
    private final String name;

    class_1304(Type type, int entityId, String name) {
        this.type = type;
        this.entityId = entityId;
        this.name = name;
    }

    public int method_5927() { return entityId; }

    public enum Type { HAND, ARMOR }
}

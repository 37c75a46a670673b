// Stand-in for Minecraft's entity/MovementType: what caused an entity's move.
package net.minecraft;

public enum class_1313 {
    field_6308,
    field_6305,
    field_6310,
    field_6309,
    field_6306;
}

// Stand-in for Minecraft's entity/SpawnReason: why an entity was spawned.
package net.minecraft;

/**
 * Only four reasons exist in this stub, while Minecraft's SpawnReason has many more.
 */
public enum class_3730 {
    field_16459,
    field_16465,
    field_16462,
    field_16469;
}

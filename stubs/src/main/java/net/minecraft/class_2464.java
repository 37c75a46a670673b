// Stand-in for Minecraft's block/BlockRenderType: how a block state is drawn.
package net.minecraft;

public enum class_2464 {
    /** INVISIBLE */
    field_11455,
    /** ENTITYBLOCK_ANIMATED */
    field_11456,
    /** MODEL */
    field_11458;
}

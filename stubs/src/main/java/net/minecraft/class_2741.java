// Stand-in for Minecraft's state/property/Properties: the shared block state properties the mod uses.
package net.minecraft;

/**
 * Values follow Direction's order here; the game's property lists them north, east, south, west.
 */
public class class_2741 {
    /** HORIZONTAL_FACING: the four directions with no vertical offset. */
    public static final class_2753 field_12481 = class_2753.method_11845("facing", d -> d.method_10164() == 0);
}

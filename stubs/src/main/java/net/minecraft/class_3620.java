// Stand-in for Minecraft's block/MapColor: a block's colour on maps (id and RGB).
package net.minecraft;

public class class_3620 {
    /** CLEAR */
    public static final class_3620 field_16008 = new class_3620(0, 0x000000);
    /** STONE_GRAY */
    public static final class_3620 field_15976 = new class_3620(11, 0x707070);
    /** BLUE */
    public static final class_3620 field_15984 = new class_3620(25, 0x334CB2);

    public final int field_16021;
    public final int field_16011;

    public class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}

// Stand-in for Minecraft's stat/Stats: the stat types the mod uses.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_1792> field_15392 = new class_3448<>("picked_up");
}

// Stand-in for Minecraft's world/WorldView: a readable world that knows its side, registries and block collisions.
package net.minecraft;


public interface class_4538 extends class_1922 {
    /** isClient */
    boolean method_8608();

    /** getRegistryManager */
    class_5455 method_30349();
}

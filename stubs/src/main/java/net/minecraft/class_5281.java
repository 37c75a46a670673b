// Stand-in for Minecraft's world/StructureWorldAccess: a world structures are placed into.
package net.minecraft;

public interface class_5281 extends class_5425 {
    /** getSeed */
    long method_8412();
}

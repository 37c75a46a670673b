// Stand-in for Minecraft's entity/Ownable: an entity that may have an owner entity.
package net.minecraft;

public interface class_8046 {
    class_1297 method_24921();
}

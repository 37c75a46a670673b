// Stand-in for Minecraft's command/CommandRegistryAccess: the registry lookup handed to command registration.
package net.minecraft;

public interface class_7157 extends class_7225.class_7874 {
}

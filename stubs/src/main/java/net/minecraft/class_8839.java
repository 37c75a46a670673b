// Stand-in for Minecraft's command/AbstractServerCommandSource: a server-side command source of type S.
package net.minecraft;

public interface class_8839<S extends class_8839<S>> {
    boolean method_9259(int level);
}

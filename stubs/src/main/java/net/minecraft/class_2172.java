// Stand-in for Minecraft's command/CommandSource: who runs a command, and with which permission level.
package net.minecraft;

public interface class_2172 {
    boolean method_9259(int level);
}

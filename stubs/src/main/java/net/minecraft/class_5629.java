// Stand-in for Minecraft's server/network/PlayerAssociatedNetworkHandler: a network handler that belongs to one player.
package net.minecraft;

public interface class_5629 {
    void method_14364(class_2596<?> packet);

    class_3222 method_32311();
}

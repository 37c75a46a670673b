// Stand-in for Minecraft's component/ComponentHolder: something holding data components (read with a fallback).
package net.minecraft;

public interface class_9322 {
    <T> T method_57825(class_9331<? extends T> type, T fallback);
}

// Stand-in for Minecraft's Nameable: a name and an optional custom name.
package net.minecraft;

public interface class_1275 {
    class_2561 method_5477();

    default class_2561 method_5797() { return null; }

    default boolean method_16914() { return this.method_5797() != null; }
}

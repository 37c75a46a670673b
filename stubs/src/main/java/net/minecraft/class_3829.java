// Stand-in for Minecraft's util/Clearable: something that can be emptied.
package net.minecraft;

public interface class_3829 {
    void method_5448();
}

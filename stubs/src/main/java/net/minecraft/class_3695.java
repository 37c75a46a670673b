// Stand-in for Minecraft's util/profiler/Profiler: nested named sections.
package net.minecraft;

public interface class_3695 {
    void method_15396(String location);

    void method_15407();

    default void method_15405(String location) {
        method_15407();
        method_15396(location);
    }
}

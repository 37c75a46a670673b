// Stand-in for Minecraft's ShaderProgram: a named shader (no GL program behind it here).
package net.minecraft;

public class class_5944 implements AutoCloseable {
    private final String name;

    public class_5944(String name) {
        this.name = name;
    }

    public String method_35787() {
        return name;
    }

    /**
     * Frees nothing here; Minecraft's close deletes the GL program.
     */
    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return "ShaderProgram[" + name + "]";
    }
}

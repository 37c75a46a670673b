// Stand-in for Minecraft's client/render/BufferBuilder: counts vertices written (no GPU upload here).
package net.minecraft;

public class class_287 implements class_4588 {
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private int vertexCount;
    private boolean building = true;

    public class_287(class_293.class_5596 drawMode, class_293 format) {
        this.drawMode = drawMode;
        this.format = format;
    }

    private void ensureBuilding() {
        if (!building) {
            throw new IllegalStateException("Not building!");
        }
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        ensureBuilding();
        vertexCount++;
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        return this;
    }

    @Override
    public class_4588 method_22917(int u, int v) {
        return this;
    }

    @Override
    public class_4588 method_22921(int u, int v) {
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }

    /** end(): finishes building; fails when nothing was written, like the game. */
    public class_9801 method_60800() {
        class_9801 built = method_60794();
        if (built == null) {
            throw new IllegalStateException("BufferBuilder was empty");
        }
        return built;
    }

    /** endNullable(): finishes building, or null when no vertex was written. */
    public class_9801 method_60794() {
        ensureBuilding();
        building = false;
        return vertexCount == 0 ? null : new class_9801(drawMode, format, vertexCount);
    }

    public int vertexCount() {
        return vertexCount;
    }
}

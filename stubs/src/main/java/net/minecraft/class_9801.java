// Stand-in for Minecraft's BuiltBuffer: the finished vertices of one BufferBuilder.
package net.minecraft;

public class class_9801 implements AutoCloseable {
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private final int vertexCount;
    private final int firstColor;
    private boolean closed;

    public class_9801(class_293.class_5596 drawMode, class_293 format, int vertexCount) {
        this(drawMode, format, vertexCount, -1);
    }

    public class_9801(class_293.class_5596 drawMode, class_293 format, int vertexCount, int firstColor) {
        this.drawMode = drawMode;
        this.format = format;
        this.vertexCount = vertexCount;
        this.firstColor = firstColor;
    }

    /** The first vertex's colour as ARGB. */
    public int firstColor() {
        return firstColor;
    }

    public class_293.class_5596 drawMode() {
        return drawMode;
    }

    public class_293 format() {
        return format;
    }

    public int vertexCount() {
        return vertexCount;
    }

    @Override
    public void close() {
        // The game frees the buffer's native memory here; this stub only sets a flag.
        closed = true;
    }
}

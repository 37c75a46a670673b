// Stand-in for Minecraft's BuiltBuffer: the finished vertices of one BufferBuilder.
package net.minecraft;

public class class_9801 implements AutoCloseable {
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private final int vertexCount;
    private boolean closed;

    public class_9801(class_293.class_5596 drawMode, class_293 format, int vertexCount) {
        this.drawMode = drawMode;
        this.format = format;
        this.vertexCount = vertexCount;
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
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}

// Stand-in for Minecraft's client/render/BufferRenderer: "draws" built buffers by counting them.
package net.minecraft;

public class class_286 {
    private static int drawCalls;
    private static int verticesDrawn;

    public static void method_43433(class_9801 buffer) {
        drawCalls++;
        verticesDrawn += buffer.vertexCount();
        buffer.close();
    }

    public static int drawCalls() {
        return drawCalls;
    }

    public static int verticesDrawn() {
        return verticesDrawn;
    }
}

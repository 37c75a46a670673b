// Stand-in for Minecraft's client/render/VertexFormat: a named vertex layout with a per-vertex size.
package net.minecraft;

public class class_293 {
    private final String name;
    private final int vertexSizeByte;

    public class_293(String name, int vertexSizeByte) {
        this.name = name;
        this.vertexSizeByte = vertexSizeByte;
    }

    @Override
    public String toString() {
        return name;
    }

    /** VertexFormat.DrawMode: how many vertices make one primitive. */
    public enum class_5596 {
        field_27377(2),
        field_27380(3),
        field_27382(4);

        public final int field_27384;

        class_5596(int size) {
            this.field_27384 = size;
        }
    }
}

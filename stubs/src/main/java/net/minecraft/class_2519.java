// Stand-in for Minecraft's nbt/NbtString: a string NBT element.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2519 implements class_2520 {
    private final String value;

    public class_2519(String value) {
        this.value = java.util.Objects.requireNonNull(value);
    }

    public static class_2519 method_23256(String value) {
        return new class_2519(value);
    }

    @Override
    public byte method_10711() { return STRING_TYPE; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeUTF(this.value);
    }

    @Override
    public String method_10714() { return this.value; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(this.value); }

    @Override
    public int hashCode() { return this.value.hashCode(); }

    /**
     * Always wraps in double quotes; the game picks single quotes for text holding double quotes.
     */
    @Override
    public String toString() { return "\"" + this.value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}

// Stand-in for Minecraft's nbt/NbtLong: a long NBT element.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2503 extends class_2514 {
    private final long value;

    public class_2503(long value) {
        this.value = value;
    }

    /**
     * Always makes a new element; the game hands out cached ones for small values.
     */
    public static class_2503 method_23251(long value) {
        return new class_2503(value);
    }

    @Override
    public Number method_10702() { return this.value; }

    @Override
    public byte method_10711() { return LONG_TYPE; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeLong(this.value);
    }
}

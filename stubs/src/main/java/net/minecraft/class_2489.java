// Stand-in for Minecraft's nbt/NbtDouble: a double NBT element.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2489 extends class_2514 {
    private final double value;

    public class_2489(double value) {
        this.value = value;
    }

    public static class_2489 method_23241(double value) {
        return new class_2489(value);
    }

    @Override
    public Number method_10702() { return this.value; }

    @Override
    public byte method_10711() { return DOUBLE_TYPE; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeDouble(this.value);
    }
}

// Stand-in for Minecraft's nbt/NbtByte: a byte NBT element.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2481 extends class_2514 {
    private final byte value;

    public class_2481(byte value) {
        this.value = value;
    }

    public static class_2481 method_23233(byte value) {
        return new class_2481(value);
    }

    public static class_2481 method_23234(boolean value) {
        return new class_2481((byte) (value ? 1 : 0));
    }

    @Override
    public Number method_10702() { return this.value; }

    @Override
    public byte method_10711() { return BYTE_TYPE; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeByte(this.value);
    }
}

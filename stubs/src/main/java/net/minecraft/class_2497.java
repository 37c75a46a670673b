// Stand-in for Minecraft's nbt/NbtInt: a int NBT element.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2497 extends class_2514 {
    private final int value;

    public class_2497(int value) {
        this.value = value;
    }

    public static class_2497 method_23247(int value) {
        return new class_2497(value);
    }

    @Override
    public Number method_10702() { return this.value; }

    @Override
    public byte method_10711() { return INT_TYPE; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeInt(this.value);
    }
}

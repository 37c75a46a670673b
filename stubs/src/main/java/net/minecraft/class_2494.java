// Stand-in for Minecraft's nbt/NbtFloat: a float NBT element.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2494 extends class_2514 {
    private final float value;

    public class_2494(float value) {
        this.value = value;
    }

    public static class_2494 method_23244(float value) {
        return new class_2494(value);
    }

    @Override
    public Number method_10702() { return this.value; }

    @Override
    public byte method_10711() { return FLOAT_TYPE; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeFloat(this.value);
    }
}

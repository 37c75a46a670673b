// Stand-in for Minecraft's nbt/NbtShort: a short NBT element.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2516 extends class_2514 {
    private final short value;

    public class_2516(short value) {
        this.value = value;
    }

    /**
     * Always makes a new element; the game hands out cached ones for small values.
     */
    public static class_2516 method_23254(short value) {
        return new class_2516(value);
    }

    @Override
    public Number method_10702() { return this.value; }

    @Override
    public byte method_10711() { return SHORT_TYPE; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeShort(this.value);
    }
}

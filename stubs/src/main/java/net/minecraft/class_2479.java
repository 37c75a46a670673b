// Stand-in for Minecraft's nbt/NbtByteArray: an NBT array of byte values.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class class_2479 implements class_2520 {
    private byte[] value;

    public class_2479(byte[] value) {
        this.value = value;
    }

    public int size() { return this.value.length; }

    @Override
    public byte method_10711() { return BYTE_ARRAY_TYPE; }

    @Override
    public class_2520 method_10707() { return new class_2479(this.value.clone()); }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeInt(this.value.length);
        for (byte v : this.value) {
            out.writeByte(v);
        }
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2479 a && Arrays.equals(a.value, this.value); }

    @Override
    public int hashCode() { return Arrays.hashCode(this.value); }

    /**
     * Prints [1, 2]; the game prints SNBT like [B;1B,2B].
     */
    @Override
    public String toString() { return Arrays.toString(this.value); }
}

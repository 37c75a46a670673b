// Stand-in for Minecraft's nbt/NbtLongArray: an NBT array of long values.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Not a list of long elements as in the game; toString prints [1, 2] rather than SNBT.
 */
public class class_2501 implements class_2520 {
    private long[] value;

    public class_2501(long[] value) {
        this.value = value;
    }

    public int size() { return this.value.length; }

    @Override
    public byte method_10711() { return LONG_ARRAY_TYPE; }

    @Override
    public class_2520 method_10707() { return new class_2501(this.value.clone()); }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeInt(this.value.length);
        for (long v : this.value) {
            out.writeLong(v);
        }
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2501 a && Arrays.equals(a.value, this.value); }

    @Override
    public int hashCode() { return Arrays.hashCode(this.value); }

    @Override
    public String toString() { return Arrays.toString(this.value); }
}

// Stand-in for Minecraft's nbt/NbtElement: one NBT value, with the binary tag type ids.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
    byte END_TYPE = 0;
    byte BYTE_TYPE = 1;
    byte SHORT_TYPE = 2;
    byte INT_TYPE = 3;
    byte LONG_TYPE = 4;
    byte FLOAT_TYPE = 5;
    byte DOUBLE_TYPE = 6;
    byte BYTE_ARRAY_TYPE = 7;
    byte STRING_TYPE = 8;
    byte LIST_TYPE = 9;
    byte COMPOUND_TYPE = 10;
    byte INT_ARRAY_TYPE = 11;
    byte LONG_ARRAY_TYPE = 12;
    int NUMBER_TYPE = 99;

    byte method_10711();

    class_2520 method_10707();

    // Writes this element's payload (no type byte, no name) in the binary NBT format.
    void method_10713(DataOutput out) throws IOException;

    default String method_10714() {
        return this.toString();
    }
}

// Stand-in for DataFixerUpper's MapCodec: reads and writes a value as named entries of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {
    /** Writes the value's entries into the object and returns that object. */
    public abstract JsonObject encode(A value, JsonObject into);

    /** Reads the value from the object's entries; throws JsonParseException when one is missing or wrong. */
    public abstract A decode(JsonObject from);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}

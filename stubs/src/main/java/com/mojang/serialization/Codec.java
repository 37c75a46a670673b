// Stand-in for DataFixerUpper's Codec: turns a value into a Gson JSON tree and back.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Unlike DataFixerUpper's Codec, which works through DynamicOps and reports failures as DataResult
 * errors, this one handles only Gson trees and throws JsonParseException at the first failure.
 */
public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, json -> number(json).intValue());
    Codec<Long> LONG = of(JsonPrimitive::new, json -> number(json).longValue());
    Codec<Float> FLOAT = of(JsonPrimitive::new, json -> number(json).floatValue());

    JsonElement encode(A value);

    /** Reads a value back; throws JsonParseException when the tree does not fit. */
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

    /** A codec with no data: encodes to an empty object and decodes to a fresh supplied value. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return of(a -> new JsonObject(), json -> value.get());
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), json -> to.apply(decode(json)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            for (A a : list) {
                array.add(encode(a));
            }
            return array;
        }, json -> {
            if (!json.isJsonArray()) {
                throw new JsonParseException("Not a list: " + json);
            }
            List<A> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                list.add(decode(element));
            }
            return list;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public JsonObject encode(A value, JsonObject into) {
                into.add(name, Codec.this.encode(value));
                return into;
            }

            @Override
            public A decode(JsonObject from) {
                JsonElement element = from.get(name);
                if (element == null) {
                    throw new JsonParseException("No key " + name + " in " + from);
                }
                return Codec.this.decode(element);
            }
        };
    }

    private static Number number(JsonElement json) {
        if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber()) {
            throw new JsonParseException("Not a number: " + json);
        }
        return json.getAsNumber();
    }
}

// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a MapCodec for a record from its fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of record type O: how to read it off the record and how to (de)serialize it. */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    /**
     * DataFixerUpper also offers create, which returns a whole Codec; here only mapCodec exists.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> whole = builder.apply(new Instance<>());
        return whole.codec;
    }

    private void write(O record, JsonObject into) {
        codec.encode(getter.apply(record), into);
    }

    private F read(JsonObject from) {
        return codec.decode(from);
    }

    /** Builds the whole record's codec from the fields' readers and the record's constructor. */
    private static <O> RecordCodecBuilder<O, O> whole(Function<JsonObject, O> reader, RecordCodecBuilder<O, ?>[] fields) {
        MapCodec<O> codec = new MapCodec<>() {
            @Override
            public JsonObject encode(O value, JsonObject into) {
                for (RecordCodecBuilder<O, ?> field : fields) {
                    field.write(value, into);
                }
                return into;
            }

            @Override
            public O decode(JsonObject from) {
                return reader.apply(from);
            }
        };
        return new RecordCodecBuilder<>(Function.identity(), codec);
    }

    /**
     * Only one- and two-field groups exist here; DataFixerUpper's Instance goes up to sixteen
     * fields and also offers point.
     */
    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new P1<>(f1);
        }

        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public static final class P1<O, T1> {
        private final RecordCodecBuilder<O, T1> f1;

        private P1(RecordCodecBuilder<O, T1> f1) {
            this.f1 = f1;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) {
            return whole(from -> constructor.apply(f1.read(from)), new RecordCodecBuilder[] {f1});
        }
    }

    public static final class P2<O, T1, T2> {
        private final RecordCodecBuilder<O, T1> f1;
        private final RecordCodecBuilder<O, T2> f2;

        private P2(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
            this.f1 = f1;
            this.f2 = f2;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
            return whole(from -> constructor.apply(f1.read(from), f2.read(from)), new RecordCodecBuilder[] {f1, f2});
        }
    }
}

// Stand-in for Mojang's serialization library, not the real class: plain state and only the members this mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/** Reads and writes some fields of a JSON object. codec() makes a codec of the whole object. */
public abstract class MapCodec<A> {
    /**
     * Unlike the library's MapCodec, which encodes through a RecordBuilder for any DynamicOps and
     * decodes from a MapLike, this stub reads and writes fields straight on a Gson JsonObject.
     */
    public abstract void writeFields(A value, JsonObject out, DynamicOps<?> ops);

    public abstract A readFields(JsonObject in, DynamicOps<?> ops);

    static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue, boolean optional) {
        return new MapCodec<>() {
            @Override
            public void writeFields(A value, JsonObject out, DynamicOps<?> ops) {
                if (value != null && !(optional && value.equals(defaultValue))) {
                    out.add(name, codec.write(value, ops));
                }
            }

            @Override
            public A readFields(JsonObject in, DynamicOps<?> ops) {
                JsonElement element = in.get(name);
                if (element == null) {
                    if (optional) {
                        return defaultValue;
                    }
                    throw new IllegalArgumentException("No key " + name + " in " + in);
                }
                return codec.read(element, ops);
            }
        };
    }

    public MapCodec<A> orElse(A value) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void writeFields(A a, JsonObject out, DynamicOps<?> ops) {
                self.writeFields(a, out, ops);
            }

            @Override
            public A readFields(JsonObject in, DynamicOps<?> ops) {
                try {
                    return self.readFields(in, ops);
                } catch (RuntimeException e) {
                    return value;
                }
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return Codec.of((value, ops) -> {
            JsonObject out = new JsonObject();
            self.writeFields(value, out, ops);
            return out;
        }, (json, ops) -> self.readFields(json.getAsJsonObject(), ops));
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public void writeFields(S value, JsonObject out, DynamicOps<?> ops) {
                self.writeFields(from.apply(value), out, ops);
            }

            @Override
            public S readFields(JsonObject in, DynamicOps<?> ops) {
                return to.apply(self.readFields(in, ops));
            }
        };
    }
}

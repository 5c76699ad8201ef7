// Stand-in for Mojang's serialization library, not the real class: plain state and only the members this mod calls.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Encodes values to JSON and decodes them back. write/read do the work and throw on bad input;
 * encodeStart/parse wrap that in a DataResult. ops is passed on so registry-aware codecs can find
 * their registries.
 */
public interface Codec<A> {
    /**
     * Every codec in this stub goes through Gson JSON whatever the ops: write builds a JsonElement
     * that ops.fromJson then converts, and read gets its input from ops.toJson, whereas the
     * library's codecs call the DynamicOps directly for each value.
     */
    JsonElement write(A value, DynamicOps<?> ops);

    A read(JsonElement json, DynamicOps<?> ops);

    static <A> Codec<A> of(BiFunction<A, DynamicOps<?>, JsonElement> writer, BiFunction<JsonElement, DynamicOps<?>, A> reader) {
        return new Codec<>() {
            @Override
            public JsonElement write(A value, DynamicOps<?> ops) {
                return writer.apply(value, ops);
            }

            @Override
            public A read(JsonElement json, DynamicOps<?> ops) {
                return reader.apply(json, ops);
            }
        };
    }

    Codec<Integer> INT = of((v, ops) -> new JsonPrimitive(v), (j, ops) -> j.getAsInt());
    Codec<Float> FLOAT = of((v, ops) -> new JsonPrimitive(v), (j, ops) -> j.getAsFloat());
    Codec<Boolean> BOOL = of((v, ops) -> new JsonPrimitive(v), (j, ops) -> {
        if (!j.isJsonPrimitive() || !j.getAsJsonPrimitive().isBoolean()) {
            throw new IllegalArgumentException("Not a boolean: " + j);
        }
        return j.getAsBoolean();
    });
    Codec<String> STRING = of((v, ops) -> new JsonPrimitive(v), (j, ops) -> j.getAsString());

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        try {
            return DataResult.success(ops.fromJson(write(input, ops)));
        } catch (RuntimeException e) {
            return DataResult.error(e::toString);
        }
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            return DataResult.success(read(ops.toJson(input), ops));
        } catch (RuntimeException e) {
            return DataResult.error(e::toString);
        }
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this, null, false);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.field(name, this, defaultValue, true);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of((s, ops) -> self.write(from.apply(s), ops), (j, ops) -> to.apply(self.read(j, ops)));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return of((list, ops) -> {
            JsonArray array = new JsonArray();
            list.forEach(a -> array.add(self.write(a, ops)));
            return array;
        }, (j, ops) -> {
            List<A> list = new ArrayList<>();
            j.getAsJsonArray().forEach(e -> list.add(self.read(e, ops)));
            return List.copyOf(list);
        });
    }
}

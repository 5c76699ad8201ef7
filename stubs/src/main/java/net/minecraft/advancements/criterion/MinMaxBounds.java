// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.advancements.criterion;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

/** A range with an optional lower and upper end, both inclusive. */
public interface MinMaxBounds {
    /** Read from a number (exactly that) or {"min": a, "max": b}, either end optional. */
    record Doubles(Optional<Double> min, Optional<Double> max) {
        public static final Codec<Doubles> CODEC = Codec.of((bounds, ops) -> {
            // This always writes an object, even when both ends are equal; Minecraft writes a bare
            // number then.
            JsonObject json = new JsonObject();
            bounds.min().ifPresent(min -> json.addProperty("min", min));
            bounds.max().ifPresent(max -> json.addProperty("max", max));
            return json;
        }, (json, ops) -> {
            if (json.isJsonPrimitive()) {
                return new Doubles(Optional.of(json.getAsDouble()), Optional.of(json.getAsDouble()));
            }
            JsonObject object = json.getAsJsonObject();
            return new Doubles(Optional.ofNullable(object.get("min")).map(JsonElement::getAsDouble),
                    Optional.ofNullable(object.get("max")).map(JsonElement::getAsDouble));
        });

        public boolean matches(double value) {
            return min.map(min -> min <= value).orElse(true) && max.map(max -> value <= max).orElse(true);
        }
    }
}

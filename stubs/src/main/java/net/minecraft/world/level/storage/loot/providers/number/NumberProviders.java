// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

/** Reads a number, {"type": "constant", "value": v} or {"type": "uniform", "min": a, "max": b}; also {"min", "max"} alone. */
public class NumberProviders {
    public static final Codec<NumberProvider> CODEC = Codec.of(NumberProviders::write, (json, ops) -> NumberProviders.read(json));

    private static JsonElement write(NumberProvider provider, DynamicOps<?> ops) {
        if (provider instanceof ConstantValue constant) {
            return new JsonPrimitive(constant.value());
        }
        if (provider instanceof UniformGenerator uniform) {
            JsonObject out = new JsonObject();
            out.addProperty("type", "minecraft:uniform");
            out.add("min", write(uniform.min(), ops));
            out.add("max", write(uniform.max(), ops));
            return out;
        }
        throw new IllegalArgumentException("Cannot write number provider " + provider);
    }

    private static NumberProvider read(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return new ConstantValue(json.getAsFloat());
        }
        JsonObject in = json.getAsJsonObject();
        String type = in.has("type") ? in.get("type").getAsString().replace("minecraft:", "") : "uniform";
        return switch (type) {
            case "constant" -> new ConstantValue(in.get("value").getAsFloat());
            case "uniform" -> new UniformGenerator(read(in.get("min")), read(in.get("max")));
            // Only constant and uniform are read here; the game also has other number provider
            // types such as binomial and score, which throw in this stub.
            default -> throw new IllegalArgumentException("Unknown number provider " + type);
        };
    }
}

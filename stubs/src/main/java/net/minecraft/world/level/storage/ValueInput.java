// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.RegistryOps;

import java.util.Optional;

/** Saved data being read: a JSON object; a value that is missing or unreadable gives the fallback. */
public class ValueInput {
    /**
     * Reads typed values, codec results and child readers from one JSON object; codec errors give
     * an empty Optional.
     */
    private final JsonObject json;
    private final HolderLookup.Provider lookup;

    public ValueInput(JsonObject json, HolderLookup.Provider lookup) {
        this.json = json;
        this.lookup = lookup;
    }

    public HolderLookup.Provider lookup() {
        return lookup;
    }

    /**
     * A string primitive is parsed here, throwing if not numeric, where Minecraft gives the
     * fallback for any non-numeric value.
     */
    public int getIntOr(String key, int fallback) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsInt() : fallback;
    }

    public long getLongOr(String key, long fallback) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsLong() : fallback;
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsBoolean() : fallback;
    }

    public float getFloatOr(String key, float fallback) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsFloat() : fallback;
    }

    public double getDoubleOr(String key, double fallback) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsDouble() : fallback;
    }

    public String getStringOr(String key, String fallback) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : fallback;
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        JsonElement value = json.get(key);
        if (value == null) {
            return Optional.empty();
        }
        return codec.parse(RegistryOps.create(JsonOps.INSTANCE, lookup), value).result();
    }

    public Optional<ValueInput> child(String key) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonObject() ? Optional.of(new ValueInput(value.getAsJsonObject(), lookup)) : Optional.empty();
    }

    public ValueInput childOrEmpty(String key) {
        return child(key).orElseGet(() -> new ValueInput(new JsonObject(), lookup));
    }
}

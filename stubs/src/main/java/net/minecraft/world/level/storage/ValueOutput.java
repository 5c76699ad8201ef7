// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.RegistryOps;

/** Saved data being written: a JSON object; codecs write through registry-aware ops. */
public class ValueOutput {
    private final JsonObject json;
    private final HolderLookup.Provider lookup;

    public ValueOutput(JsonObject json, HolderLookup.Provider lookup) {
        this.json = json;
        this.lookup = lookup;
    }

    public static ValueOutput create(HolderLookup.Provider lookup) {
        return new ValueOutput(new JsonObject(), lookup);
    }

    public JsonObject json() {
        return json;
    }

    public void putInt(String key, int value) {
        json.addProperty(key, value);
    }

    public void putLong(String key, long value) {
        json.addProperty(key, value);
    }

    public void putBoolean(String key, boolean value) {
        json.addProperty(key, value);
    }

    public void putFloat(String key, float value) {
        json.addProperty(key, value);
    }

    public void putDouble(String key, double value) {
        json.addProperty(key, value);
    }

    public void putString(String key, String value) {
        json.addProperty(key, value);
    }

    public <T> void store(String key, Codec<T> codec, T value) {
        json.add(key, codec.write(value, RegistryOps.create(JsonOps.INSTANCE, lookup)));
    }

    public <T> void storeNullable(String key, Codec<T> codec, T value) {
        if (value != null) {
            store(key, codec, value);
        }
    }

    public ValueOutput child(String key) {
        JsonObject child = new JsonObject();
        json.add(key, child);
        return new ValueOutput(child, lookup);
    }

    /** The same data, ready to be read back (as a save file would be). */
    public ValueInput toInput() {
        return new ValueInput(json.deepCopy(), lookup);
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.nbt;

import com.google.gson.JsonObject;

/** Saved data as a set of named values, held as a JSON object. */
public class CompoundTag {
    private final JsonObject data;

    public CompoundTag() {
        this(new JsonObject());
    }

    public CompoundTag(JsonObject data) {
        this.data = data;
    }

    /** The values this tag holds. */
    public JsonObject json() {
        return data;
    }
}

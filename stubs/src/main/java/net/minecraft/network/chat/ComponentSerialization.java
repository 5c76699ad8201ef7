// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

/** Text as JSON: {"text": ...} or {"translate": key, "with": [...]}. */
public class ComponentSerialization {
    public static final Codec<Component> CODEC = Codec.of((component, ops) -> write(component), (json, ops) -> read(json));

    private static JsonElement write(Component component) {
        JsonObject json = new JsonObject();
        MutableComponent mutable = (MutableComponent) component;
        if (mutable.getKey() == null) {
            json.addProperty("text", mutable.getString());
        } else {
            json.addProperty("translate", mutable.getKey());
            if (!mutable.getArgs().isEmpty()) {
                JsonArray with = new JsonArray();
                mutable.getArgs().forEach(arg -> with.add(arg instanceof Component c ? write(c) : new com.google.gson.JsonPrimitive(String.valueOf(arg))));
                json.add("with", with);
            }
        }
        return json;
    }

    /**
     * A JSON array fails at getAsJsonObject here, whereas Minecraft reads an array as a component
     * followed by its siblings.
     */
    private static Component read(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return Component.literal(json.getAsString());
        }
        JsonObject object = json.getAsJsonObject();
        if (object.has("text")) {
            return Component.literal(object.get("text").getAsString());
        }
        List<Object> args = new ArrayList<>();
        if (object.has("with")) {
            object.getAsJsonArray("with").forEach(arg -> args.add(read(arg)));
        }
        return Component.translatable(object.get("translate").getAsString(), args.toArray());
    }
}

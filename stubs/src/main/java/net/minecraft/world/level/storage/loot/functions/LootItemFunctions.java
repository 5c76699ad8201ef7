// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Reads a function as {"function": type id, ...its fields}, the type found in the loot function registry. */
public class LootItemFunctions {
    public static final Codec<LootItemFunction> ROOT_CODEC = Codec.of((function, ops) -> {
        JsonObject out = new JsonObject();
        out.addProperty("function", BuiltInRegistries.LOOT_FUNCTION_TYPE.getKey(function.getType()).toString());
        writeFields(function.getType(), function, out, ops);
        return out;
    }, (json, ops) -> {
        JsonObject in = json.getAsJsonObject();
        LootItemFunctionType<?> type = BuiltInRegistries.LOOT_FUNCTION_TYPE.getValue(Identifier.parse(in.get("function").getAsString()));
        if (type == null) {
            throw new IllegalArgumentException("Unknown loot function " + in.get("function"));
        }
        return type.codec().readFields(in, ops);
    });

    @SuppressWarnings("unchecked")
    private static <T extends LootItemFunction> void writeFields(LootItemFunctionType<T> type, LootItemFunction function, JsonObject out, DynamicOps<?> ops) {
        type.codec().writeFields((T) function, out, ops);
    }
}

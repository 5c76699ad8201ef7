// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.variant;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;

/**
 * A condition on where a mob spawns, read by its "type". Only minecraft:moon_brightness is
 * modelled; the codec rejects any other type.
 */
public interface SpawnCondition extends PriorityProvider.SelectorCondition<SpawnContext> {
    Codec<SpawnCondition> CODEC = Codec.of((condition, ops) -> {
        if (!(condition instanceof MoonBrightnessCheck check)) {
            throw new IllegalArgumentException("Unknown spawn condition: " + condition);
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:moon_brightness");
        MoonBrightnessCheck.MAP_CODEC.writeFields(check, json, ops);
        return json;
    }, (json, ops) -> {
        JsonObject object = json.getAsJsonObject();
        if (!Identifier.parse(object.get("type").getAsString()).equals(Identifier.withDefaultNamespace("moon_brightness"))) {
            throw new IllegalArgumentException("Unknown spawn condition: " + json);
        }
        return MoonBrightnessCheck.MAP_CODEC.readFields(object, ops);
    });
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.equipment.trim;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * An armor trim pattern, read from data/&lt;ns&gt;/trim_pattern/&lt;name&gt;.json: asset_id,
 * description ({"translate": key}, {"text": text} or a plain string) and decal.
 */
public record TrimPattern(Identifier assetId, Component description, boolean decal) {
    private static final Codec<Component> DESCRIPTION_CODEC = Codec.of(
            (component, ops) -> new JsonPrimitive(component.getString()),
            (json, ops) -> {
                if (!json.isJsonObject()) {
                    return Component.literal(json.getAsString());
                }
                JsonObject object = json.getAsJsonObject();
                return object.has("translate") ? Component.translatable(object.get("translate").getAsString())
                        : Component.literal(object.get("text").getAsString());
            });

    public static final Codec<TrimPattern> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Identifier.CODEC.fieldOf("asset_id").forGetter(TrimPattern::assetId),
            DESCRIPTION_CODEC.fieldOf("description").forGetter(TrimPattern::description),
            Codec.BOOL.optionalFieldOf("decal", false).forGetter(TrimPattern::decal)
    ).apply(instance, TrimPattern::new));
}

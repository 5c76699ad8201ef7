// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

/**
 * A song a jukebox can play, read from data/&lt;ns&gt;/jukebox_song/&lt;name&gt;.json. The sound event is
 * a registered sound's id or an inline {"sound_id": ...}; the description is text JSON.
 */
public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    private static final Codec<Holder<SoundEvent>> SOUND_CODEC = Codec.of(
            (holder, ops) -> holder.unwrapKey().<JsonElement>map(key -> new JsonPrimitive(key.identifier().toString())).orElseGet(() -> {
                JsonObject json = new JsonObject();
                json.addProperty("sound_id", holder.value().location().toString());
                return json;
            }),
            (json, ops) -> {
                // The inline form keeps only sound_id here; Minecraft's inline sound event may
                // also carry a fixed range, which this stub ignores.
                if (json.isJsonObject()) {
                    return Holder.direct(new SoundEvent(Identifier.parse(json.getAsJsonObject().get("sound_id").getAsString())));
                }
                Identifier id = Identifier.parse(json.getAsString());
                return BuiltInRegistries.SOUND_EVENT.get(id).<Holder<SoundEvent>>map(h -> h)
                        .orElseThrow(() -> new IllegalArgumentException("Unknown sound event: " + id));
            });

    /**
     * The length and comparator output are read as plain float and int with no range check;
     * Minecraft requires a positive length and a comparator output from 0 to 15.
     */
    public static final Codec<JukeboxSong> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            SOUND_CODEC.fieldOf("sound_event").forGetter(JukeboxSong::soundEvent),
            ComponentSerialization.CODEC.fieldOf("description").forGetter(JukeboxSong::description),
            Codec.FLOAT.fieldOf("length_in_seconds").forGetter(JukeboxSong::lengthInSeconds),
            Codec.INT.fieldOf("comparator_output").forGetter(JukeboxSong::comparatorOutput)
    ).apply(instance, JukeboxSong::new));
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.Locale;

/**
 * Names only; the game's constants also hold a text color.
 */
public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC;

    public static final Codec<Rarity> CODEC = Codec.STRING.xmap(name -> Rarity.valueOf(name.toUpperCase(Locale.ROOT)), rarity -> rarity.name().toLowerCase(Locale.ROOT));
}

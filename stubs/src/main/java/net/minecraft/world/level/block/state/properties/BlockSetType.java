// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.state.properties;

import com.mojang.serialization.Codec;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

import java.util.LinkedHashMap;
import java.util.Map;

/** A door/trapdoor family: its name and the sounds its trapdoors make. */
public record BlockSetType(String name, SoundEvent trapdoorClose, SoundEvent trapdoorOpen) {
    private static final Map<String, BlockSetType> VALUES = new LinkedHashMap<>();
    public static final BlockSetType COPPER = register(new BlockSetType("copper", SoundEvents.COPPER_TRAPDOOR_CLOSE, SoundEvents.COPPER_TRAPDOOR_OPEN));
    public static final Codec<BlockSetType> CODEC = Codec.STRING.xmap(VALUES::get, BlockSetType::name);

    private static BlockSetType register(BlockSetType type) {
        VALUES.put(type.name(), type);
        return type;
    }
}

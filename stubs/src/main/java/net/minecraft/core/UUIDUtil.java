// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class UUIDUtil {
    /**
     * Strings here; Minecraft's CODEC stores four ints.
     */
    public static final Codec<UUID> CODEC = Codec.STRING.xmap(UUID::fromString, UUID::toString);
    public static final Codec<Set<UUID>> CODEC_SET = CODEC.listOf().xmap(HashSet::new, list -> list.stream().toList());

    private UUIDUtil() {
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public class ExtraCodecs {
    public static final Codec<Integer> POSITIVE_INT = intRange(1, Integer.MAX_VALUE);
    public static final Codec<Float> POSITIVE_FLOAT = Codec.FLOAT.xmap(value -> {
        if (value <= 0.0F) {
            throw new IllegalArgumentException("Value must be positive: " + value);
        }
        return value;
    }, value -> value);

    /**
     * Bad values throw; Minecraft returns an error result.
     */
    public static Codec<Integer> intRange(int min, int max) {
        return Codec.INT.xmap(value -> {
            if (value < min || value > max) {
                throw new IllegalArgumentException("Value must be within range [" + min + ";" + max + "]: " + value);
            }
            return value;
        }, value -> value);
    }
}

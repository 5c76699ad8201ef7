// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.variant;

import com.mojang.serialization.MapCodec;
import net.minecraft.advancements.criterion.MinMaxBounds;

/** Holds when the moon's brightness at the spawn is in range: {"type": "minecraft:moon_brightness", "range": ...}. */
public record MoonBrightnessCheck(MinMaxBounds.Doubles range) implements SpawnCondition {
    public static final MapCodec<MoonBrightnessCheck> MAP_CODEC = MinMaxBounds.Doubles.CODEC.fieldOf("range")
            .xmap(MoonBrightnessCheck::new, MoonBrightnessCheck::range);

    @Override
    public boolean test(SpawnContext context) {
        return range.matches(context.level().getLevel().getMoonBrightness());
    }
}

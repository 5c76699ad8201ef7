// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WeatheringCopperBlocks;

import java.util.function.Function;

/** The items of a copper block family, one per weathering stage, unwaxed and waxed. */
public record WeatheringCopperItems(Item unaffected, Item exposed, Item weathered, Item oxidized,
                                    Item waxed, Item waxedExposed, Item waxedWeathered, Item waxedOxidized) {
    /** Makes one item per block of the family. */
    public static WeatheringCopperItems create(WeatheringCopperBlocks blocks, Function<Block, Item> register) {
        return new WeatheringCopperItems(
                register.apply(blocks.unaffected()),
                register.apply(blocks.exposed()),
                register.apply(blocks.weathered()),
                register.apply(blocks.oxidized()),
                register.apply(blocks.waxed()),
                register.apply(blocks.waxedExposed()),
                register.apply(blocks.waxedWeathered()),
                register.apply(blocks.waxedOxidized()));
    }
}

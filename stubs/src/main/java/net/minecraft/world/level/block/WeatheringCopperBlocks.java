// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block;

/** The eight blocks of one copper family: four weathering stages, plain and waxed. */
public record WeatheringCopperBlocks(Block unaffected, Block exposed, Block weathered, Block oxidized,
                                     Block waxed, Block waxedExposed, Block waxedWeathered, Block waxedOxidized) {
}

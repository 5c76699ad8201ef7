// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** An armor trim pattern: asset id, description and whether it is a decal. */
public record TrimPattern(Identifier assetId, Component description, boolean decal) {
}

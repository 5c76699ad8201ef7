// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class TrimPatterns {
    /** The asset id of a pattern registered under key: the key's own id. */
    public static Identifier defaultAssetId(ResourceKey<TrimPattern> key) {
        return key.identifier();
    }
}

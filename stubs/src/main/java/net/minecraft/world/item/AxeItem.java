// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Using it on a block does nothing here; Minecraft's strips logs and scrapes or unwaxes copper.
 */
public class AxeItem extends Item {
    public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(material.applyToolProperties(properties, BlockTags.MINEABLE_WITH_AXE, attackDamage, attackSpeed));
    }
}

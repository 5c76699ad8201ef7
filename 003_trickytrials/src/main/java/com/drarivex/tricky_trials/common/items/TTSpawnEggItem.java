package com.drarivex.tricky_trials.common.items;

import net.minecraft.world.item.SpawnEggItem;

/**
 * Spawn egg for the mod's mobs. The entity type comes from Item.Properties.spawnEgg.
 */
public class TTSpawnEggItem extends SpawnEggItem {
    /**
     * Adds no behaviour; everything comes from SpawnEggItem and the properties.
     */
    public TTSpawnEggItem(Properties properties) {
        super(properties);
    }
}

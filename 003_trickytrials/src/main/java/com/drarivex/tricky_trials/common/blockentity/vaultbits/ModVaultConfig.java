package com.drarivex.tricky_trials.common.blockentity.vaultbits;

import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTLoottables;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * What a tricky vault rewards and which key opens it, in the shape of the vanilla vault config.
 * The key is kept as a supplier: the presets are built when this class loads, which may be before
 * the item registry has filled its entries, so the item is only looked up when a key is checked.
 *
 * @param lootTable table rolled for each rewarded player and for the display item
 * @param activationRange an inactive vault turns active when an unrewarded player is this close
 * @param deactivationRange an active vault turns inactive when no unrewarded player is this close
 * @param keyItem the item that must be used on the vault
 */
public record ModVaultConfig(ResourceKey<LootTable> lootTable, double activationRange, double deactivationRange, Supplier<Item> keyItem) {
    /**
     * The woodland preset; forType also returns it for WOODLAND.
     */
    public static final ModVaultConfig DEFAULT = of(TTLoottables.WOODLAND_VAULT, TTItemRegistry.WOODLAND_KEY);
    public static final ModVaultConfig END_DEFAULT = of(TTLoottables.END_VAULT, TTItemRegistry.CITY_KEY);
    public static final ModVaultConfig DEEP_DARK_DEFAULT = of(TTLoottables.DEEP_DARK_VAULT, TTItemRegistry.ECHO_KEY);
    public static final ModVaultConfig BASTION_DEFAULT = of(TTLoottables.BASTION_VAULT, TTItemRegistry.BASTION_KEY);
    public static final ModVaultConfig TRICKY_DEFAULT = of(TTLoottables.TRICKY_VAULT, TTItemRegistry.TRICKY_KEY);
    public static final ModVaultConfig ELDER_DEFAULT = of(TTLoottables.ELDER_VAULT, TTItemRegistry.ELDER_KEY);
    /**
     * All presets share the ranges set in of().
     */
    public static final ModVaultConfig OMINOUS_TRICKY_DEFAULT = of(TTLoottables.OMINOUS_TRICKY_VAULT, TTItemRegistry.OMINOUS_TRICKY_KEY);

    /**
     * Uses the vanilla vault ranges, 4 blocks to activate and 4.5 to deactivate.
     */
    private static ModVaultConfig of(ResourceKey<LootTable> lootTable, Supplier<Item> keyItem) {
        // The deactivation range is larger than the activation range, so a player near the edge
        // does not toggle the vault each second.
        return new ModVaultConfig(lootTable, 4.0, 4.5, keyItem);
    }

    /**
     * The preset of a vault type, the same one ModVaultBlock.onPlace gives a placed vault. The
     * block entity starts from it, so a vault loaded from disk keeps its type's preset.
     */
    public static ModVaultConfig forType(VaultTypes type) {
        // No default branch: a new VaultTypes constant does not compile until it gets a preset
        // here.
        return switch (type) {
            case WOODLAND -> DEFAULT;
            case END -> END_DEFAULT;
            case BASTION -> BASTION_DEFAULT;
            case DEEP_DARK -> DEEP_DARK_DEFAULT;
            case TRICKY_CHAMBER -> TRICKY_DEFAULT;
            case OMINOUS_TRICKY_CHAMBER -> OMINOUS_TRICKY_DEFAULT;
            case ELDER -> ELDER_DEFAULT;
        };
    }
}

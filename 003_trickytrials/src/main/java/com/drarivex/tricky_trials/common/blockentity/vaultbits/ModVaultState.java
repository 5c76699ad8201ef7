package com.drarivex.tricky_trials.common.blockentity.vaultbits;

import net.minecraft.util.StringRepresentable;

/**
 * Activity state of a tricky vault, stored in the block state as "tricky_vault_state". The light
 * levels are the vanilla vault's. Renaming a serialized name breaks saved worlds and block-state
 * models.
 */
public enum ModVaultState implements StringRepresentable {
    /**
     * The serialized names appear in the block state and its models; the second value is the light
     * level of that state.
     */
    INACTIVE("inactive", 6),
    ACTIVE("active", 12);

    private final String name;
    private final int lightLevel;

    ModVaultState(String name, int lightLevel) {
        this.name = name;
        this.lightLevel = lightLevel;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }

    public int lightLevel() {
        return this.lightLevel;
    }
}

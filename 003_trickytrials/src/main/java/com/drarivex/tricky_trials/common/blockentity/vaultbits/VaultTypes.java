package com.drarivex.tricky_trials.common.blockentity.vaultbits;

import net.minecraft.util.StringRepresentable;

/**
 * Variant of a tricky vault, stored in the block state as "tricky_vault_type". Each type has a
 * config preset (ModVaultConfig.forType). The serialized names are snake case, because
 * ModVaultBlock.setVaultTypeOnStack turns them into item names ("deep_dark" gives "Deep Dark Vault").
 */
public enum VaultTypes implements StringRepresentable {
    /**
     * Saved by its serialized name, so reordering is harmless but renaming breaks saved vaults.
     * Each new constant needs a case in ModVaultConfig.forType.
     */
    WOODLAND("woodland"),
    END("end"),
    BASTION("bastion"),
    DEEP_DARK("deep_dark"),
    TRICKY_CHAMBER("tricky_chamber"),
    OMINOUS_TRICKY_CHAMBER("ominous_tricky_chamber"),
    ELDER("elder");

    private final String name;

    VaultTypes(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }
}

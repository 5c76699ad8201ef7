/*
 * Lists the vault types a treasure trapdoor can be bound to. Each type holds a numeric id, the
 * name written into block state data, and a supplier for its key item that is resolved only when
 * called.
 */
package com.drarivex.tricky_trials.common.blocks;

import com.drarivex.tricky_trials.core.TTItemRegistry;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public enum VaultDoorTypes implements StringRepresentable {
    /**
     * DEFAULT is the unbound type and carries no key item.
     */
    DEFAULT(Optional.empty(), 0, "default"),
    TRIAL(Optional.of(() -> Items.TRIAL_KEY), 1, "trial"),
    OMINOUS(Optional.of(() -> Items.OMINOUS_TRIAL_KEY), 2, "ominous"),
    TRICKY(Optional.ofNullable(() -> TTItemRegistry.TRICKY_KEY.get()), 3, "tricky"),
    OMINOUS_TRICKY(Optional.ofNullable(() -> TTItemRegistry.OMINOUS_TRICKY_KEY.get()), 4, "ominous_tricky"),
    /**
     * Serialized names follow the keys rather than the constant names: PRISMARINE is saved as
     * "elder", END as "city" and DEEP_DARK as "echo".
     */
    PRISMARINE(Optional.ofNullable(() -> TTItemRegistry.ELDER_KEY.get()), 5, "elder"),
    END(Optional.ofNullable(() -> TTItemRegistry.CITY_KEY.get()), 6, "city"),
    DEEP_DARK(Optional.ofNullable(() -> TTItemRegistry.ECHO_KEY.get()), 7, "echo"),
    BASTION(Optional.ofNullable(() -> TTItemRegistry.BASTION_KEY.get()),8, "bastion"),
    WOODLAND(Optional.ofNullable(() -> TTItemRegistry.WOODLAND_KEY.get()),9, "woodland");




    private final String name;
    private final int id;
    /**
     * The supplier defers the item registry lookup until it is called.
     */
    public final Optional<Supplier<Item>> item;

    VaultDoorTypes(Optional<Supplier<Item>> item, int id, final String name) {
        this.name = name;
        this.id = id;
        this.item = item;

    }

    public int getId() {
        return this.id;
    }

    /**
     * This is the name stored in block state data.
     */
    public String getSerializedName() {
        return this.name;
    }

    public Optional<Item> getKeyItem() {
        return Optional.of(item.get().get());
    }

}

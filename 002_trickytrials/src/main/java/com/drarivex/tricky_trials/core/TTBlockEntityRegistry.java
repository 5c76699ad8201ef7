/*
 * Registers the mod's block entity types under the "tricky_trials" namespace through one deferred
 * register, tying each type to the block or blocks it may be attached to. Each type is built
 * inside a lambda, so the block suppliers from TTBlockRegistry are read only when registration
 * runs, not when this class loads. Calling get() on these suppliers before that registration has
 * completed fails.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.blockentity.HeatedSteelBlockEntity;
import com.drarivex.tricky_trials.common.blockentity.ModVaultBlockentity;
import com.drarivex.tricky_trials.common.blockentity.TitaniumGolemStatueBlockEntity;
import com.drarivex.tricky_trials.common.blockentity.TrialPodiumBlockEntity;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTBlockEntityRegistry {

    public static DeferredRegister<BlockEntityType<?>> BE = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "tricky_trials");

    public static final Supplier<BlockEntityType<ModVaultBlockentity>> MOD_VAULT = BE.register("tricky_vault", () -> new BlockEntityType<>(ModVaultBlockentity::new, Set.of(TTBlockRegistry.MOD_VAULT.get())));
    public static final Supplier<BlockEntityType<TrialPodiumBlockEntity>> TRIAL_PODIUM = BE.register("trial_podium", () -> new BlockEntityType<>(TrialPodiumBlockEntity::new, Set.of(TTBlockRegistry.TRIAL_PODIUM.get())));
    /**
     * One type is shared by both barrel blocks, heated and plain, and both get a
     * HeatedSteelBlockEntity, so changes to that class affect the two blocks alike.
     */
    public static final Supplier<BlockEntityType<HeatedSteelBlockEntity>> TITANIUM_CHEST = BE.register("titanium_barrel", () -> new BlockEntityType<>(HeatedSteelBlockEntity::new, Set.of(TTBlockRegistry.HEATED_TITANIUM_BARREL.get(), TTBlockRegistry.TITANIUM_BARREL.get())));
    /**
     * Both golem statue blocks share this single type, in the same way as the barrels above.
     */
    public static final Supplier<BlockEntityType<TitaniumGolemStatueBlockEntity>> TITANIUM_GOLEM = BE.register("titanium_golem", () -> new BlockEntityType<>(TitaniumGolemStatueBlockEntity::new, Set.of(TTBlockRegistry.HEATED_TITANIUM_GOLEM.get(), TTBlockRegistry.TITANIUM_GOLEM.get())));

}

/*
 * Declares four block entity types in the tricky_trials namespace through one deferred register,
 * each pairing a constructor reference with the set of blocks allowed to host it. The registration
 * lambdas run only when the register fires, so the block suppliers they call must already hold
 * their blocks by then.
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
    public static final DeferredRegister<BlockEntityType<?>> BE = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "tricky_trials");

    public static final Supplier<BlockEntityType<ModVaultBlockentity>> MOD_VAULT =
            BE.register("tricky_vault", () -> new BlockEntityType<>(ModVaultBlockentity::new,
                    Set.of(TTBlockRegistry.MOD_VAULT.get())));

    public static final Supplier<BlockEntityType<TrialPodiumBlockEntity>> TRIAL_PODIUM =
            BE.register("trial_podium", () -> new BlockEntityType<>(TrialPodiumBlockEntity::new,
                    Set.of(TTBlockRegistry.TRIAL_PODIUM.get())));

    /**
     * The registry id is titanium_barrel; plain and heated barrel blocks share this one type, so
     * both create a HeatedSteelBlockEntity.
     */
    public static final Supplier<BlockEntityType<HeatedSteelBlockEntity>> TITANIUM_CHEST =
            BE.register("titanium_barrel", () -> new BlockEntityType<>(HeatedSteelBlockEntity::new,
                    Set.of(TTBlockRegistry.HEATED_TITANIUM_BARREL.get(),
                            TTBlockRegistry.TITANIUM_BARREL.get())));

    /**
     * Heated and plain golem blocks share this type and build the same statue block entity.
     */
    public static final Supplier<BlockEntityType<TitaniumGolemStatueBlockEntity>> TITANIUM_GOLEM =
            BE.register("titanium_golem", () -> new BlockEntityType<>(TitaniumGolemStatueBlockEntity::new,
                    Set.of(TTBlockRegistry.HEATED_TITANIUM_GOLEM.get(),
                            TTBlockRegistry.TITANIUM_GOLEM.get())));
}

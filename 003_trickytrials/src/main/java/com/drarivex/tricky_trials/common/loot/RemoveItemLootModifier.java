/*
 * Global loot modifier that strips every stack of one item from generated loot and, on a random
 * roll, puts a single stack of another item in its place.
 */
package com.drarivex.tricky_trials.common.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class RemoveItemLootModifier extends LootModifier {
    /**
     * Data files must give remove and add as registry item ids and chance as a positive float,
     * alongside the usual loot conditions.
     */
    public static final MapCodec<RemoveItemLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> LootModifier.codecStart(inst)
            .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("remove").forGetter(e -> e.remove))
            .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("add").forGetter(e -> e.add))
            .and(ExtraCodecs.POSITIVE_FLOAT.fieldOf("chance").forGetter(e -> e.chance))
            .apply(inst, RemoveItemLootModifier::new));

    private final Item remove;
    private final Item add;
    private final float chance;

    protected RemoveItemLootModifier(LootItemCondition[] conditions, Item remove, Item add, float chance) {
        super(conditions);
        this.remove = remove;
        this.add = add;
        this.chance = chance;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Removal happens on every run no matter the roll; removeIf reports whether any stack
        // matched.
        boolean removed = generatedLoot.removeIf(stack -> stack.is(remove));
        // With chance 0.3 and a match, 30% of runs gain one stack of add; with no match nothing is
        // added, and a chance of 1 or more always passes.
        if (context.getRandom().nextFloat() < chance) {
            if (removed) generatedLoot.add(new ItemStack(add));
        }

        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}

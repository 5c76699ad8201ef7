/*
 * Global loot modifier that can add one extra item to generated loot. It is configured from data
 * through CODEC, which reads the base loot conditions, an "add" item given by registry name, and a
 * positive "chance". Once the conditions pass, doApply rolls once and, on success, appends a
 * single stack of that item to the loot it was given.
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

public class AddItemLootModifier extends LootModifier {

    /**
     * codecStart supplies the conditions. POSITIVE_FLOAT rejects zero and negative chances when
     * the data is decoded.
     */
    public static final MapCodec<AddItemLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("add").forGetter(e -> e.add))
            .and(ExtraCodecs.POSITIVE_FLOAT.fieldOf("chance").forGetter(e -> e.chance))
            .apply(inst, AddItemLootModifier::new));


    private final Item add;
    private final float chance;

    protected AddItemLootModifier(LootItemCondition[] conditions,Item add, float chance) {
        super(conditions);
        this.add = add;
        this.chance = chance;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(@NotNull ObjectArrayList<ItemStack> generatedLoot, @NotNull LootContext lootContext) {

        // nextFloat lies in [0, 1), so a chance of 0.25 adds the item about a quarter of the time,
        // and any chance of 1 or more always adds it.
        if (lootContext.getRandom().nextFloat() < this.chance){
            // The new stack has a count of one. Existing loot is left in place.
            generatedLoot.add(new ItemStack(this.add));
        }

        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}

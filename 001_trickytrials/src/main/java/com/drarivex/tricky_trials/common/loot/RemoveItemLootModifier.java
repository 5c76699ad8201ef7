/*
 * Global loot modifier that takes every stack of one item out of generated loot and may put a
 * different item in its place. CODEC reads the base conditions and priority, then the "remove" and
 * "add" items by registry name, and a positive "chance". doApply first strips the removed item. It
 * appends one stack of the replacement only when something was actually removed and the random
 * roll succeeds.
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

    public static final MapCodec<RemoveItemLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("remove").forGetter(e -> e.remove))
            .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("add").forGetter(e -> e.add))
            .and(ExtraCodecs.POSITIVE_FLOAT.fieldOf("chance").forGetter(e -> e.chance))
            .apply(inst, RemoveItemLootModifier::new));


    private final Item remove;
    private final Item add;
    private final float chance;

    protected RemoveItemLootModifier(LootItemCondition[] conditions,int priority,Item remove, Item add,float chance) {
        super(conditions,priority);
        this.remove = remove;
        this.add = add;
        this.chance = chance;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(@NotNull ObjectArrayList<ItemStack> generatedLoot, @NotNull LootContext lootContext) {

        // removeIf drops every matching stack, not just the first. The result is true only if at
        // least one stack was removed.
        boolean removed =  generatedLoot.removeIf(item -> item.is(this.remove));

        // The random roll is drawn before the removal check is tested, so a roll is taken even
        // when nothing was removed. For example, with two matching stacks and a chance of 0.5,
        // both stacks go. A roll of 0.3 adds one replacement, while a roll of 0.7 leaves the loot
        // with neither item.
        if (lootContext.getRandom().nextFloat() < this.chance && removed){
            // Only one single-count stack is added, however many stacks or items were removed.
            generatedLoot.add(new ItemStack(this.add));
        }

        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}

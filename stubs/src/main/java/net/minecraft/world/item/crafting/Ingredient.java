// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** Matches stacks of any of its items, or (NeoForge's custom ingredients) those passing its test. */
public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> test;

    public Ingredient(Predicate<ItemStack> test) {
        this.test = test;
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = Arrays.stream(items).map(ItemLike::asItem).toList();
        return new Ingredient(stack -> list.contains(stack.getItem()));
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && test.test(stack);
    }
}

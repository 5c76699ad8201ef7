// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.common.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.Map;
import java.util.Objects;

/** Matches stacks of the stack's item whose components equal the stack's (strict) or hold each of them. */
public class DataComponentIngredient {
    private DataComponentIngredient() {
    }

    public static Ingredient of(boolean strict, ItemStack stack) {
        Item item = stack.getItem();
        Map<?, Object> components = Map.copyOf(stack.getComponents().asMap());
        return new Ingredient(other -> other.is(item) && (strict ? other.getComponents().asMap().equals(components)
                : components.entrySet().stream().allMatch(entry -> Objects.equals(other.getComponents().asMap().get(entry.getKey()), entry.getValue()))));
    }
}

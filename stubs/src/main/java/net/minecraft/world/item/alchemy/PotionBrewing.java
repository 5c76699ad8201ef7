// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.ArrayList;
import java.util.List;

/** The brewing recipes: an input potion and an ingredient give an output. */
public class PotionBrewing {
    private final List<Mix> mixes;

    PotionBrewing(List<Mix> mixes) {
        this.mixes = mixes;
    }

    /** Whether some recipe takes this input potion and this ingredient. */
    public boolean hasMix(ItemStack input, ItemStack ingredient) {
        return mixes.stream().anyMatch(mix -> mix.input.test(input) && mix.ingredient.test(ingredient));
    }

    /** The output of the first recipe taking this ingredient and input potion, or the input unchanged. */
    public ItemStack mix(ItemStack ingredient, ItemStack input) {
        for (Mix mix : mixes) {
            if (mix.input.test(input) && mix.ingredient.test(ingredient)) {
                return mix.output.copy();
            }
        }
        return input;
    }

    private record Mix(Ingredient input, Ingredient ingredient, ItemStack output) {
    }

    public static class Builder {
        private final List<Mix> mixes = new ArrayList<>();

        /**
         * Unlike Minecraft, the feature flags are ignored, so recipes for disabled features are
         * still added.
         */
        public Builder(FeatureFlagSet enabledFeatures) {
        }

        public void addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
            mixes.add(new Mix(input, ingredient, output));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(mixes));
        }
    }
}

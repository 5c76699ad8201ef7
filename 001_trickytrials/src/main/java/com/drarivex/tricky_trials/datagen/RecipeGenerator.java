/*
 * Generates the mod's recipe data by feeding crafting, smelting, blasting, stonecutting and
 * smithing recipes into the RecipeOutput that the base provider holds. The nested Runner is the
 * entry point the data generator drives: it takes the pack output and a future registry lookup,
 * and when asked it creates a RecipeGenerator bound to a resolved lookup and an output.
 * buildRecipes first hands each block family from a static map to the inherited family generator,
 * then builds the hand-written recipes one after another, each builder ending in
 * save(this.output). The families are static fields that familyBuilder registers into that map
 * during class initialization, so the map must be declared above them, and a base block may be
 * registered only once.
 */
package com.drarivex.tricky_trials.datagen;

import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.BlockFamily;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Each recipe id is derived from its result unless a name is passed to save, so two recipes with
 * the same result need distinct explicit names to avoid clashing.
 */
public class RecipeGenerator extends RecipeProvider {
    /**
     * The output passed here is what every save(this.output) call in buildRecipes writes to, so
     * one instance serves one generation run.
     */
    public RecipeGenerator(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    /**
     * Adapter the data generator calls; the base Runner resolves the lookup future and then asks
     * createRecipeProvider for the provider that does the work.
     */
    public static class Runner extends RecipeProvider.Runner {

        /**
         * The lookup arrives as a future because registries may not be resolved yet; it is passed
         * through unchanged to the base class.
         */
        public Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
            super(packOutput, lookupProvider);
        }

        /**
         * Factory hook invoked per run with the resolved registries and the sink for generated
         * recipes.
         */
        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider provider, RecipeOutput output) {
            return new RecipeGenerator(provider, output);
        }

        /**
         * Label the data generator uses to identify this provider in its output and logs.
         */
        @Override
        public String getName() {
            return "My Recipes";
        }
    }

    /**
     * Order matters only for readability: every call adds independent recipes to the same output,
     * but two recipes saved under one id would clash wherever they appear.
     */
    @Override
    protected void buildRecipes() {
        // Runs the family-driven recipes for the static families below, checked against the
        // vanilla feature flag set; families are visited in HashMap order, which is unspecified.
        this.generateForEnabledBlockFamilies(FeatureFlagSet.of(FeatureFlags.VANILLA));

        // Eight ingots ring one barrel, giving one titanium barrel; the recipe unlocks once the
        // player holds a barrel.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.TITANIUM_BARREL.get())
                .define('#', TTItemRegistry.TITANIUM_INGOT.get())
                .define('X', Items.BARREL)
                .pattern("###")
                .pattern("#X#")
                .pattern("###")
                .unlockedBy("has_chest", has(Items.BARREL))
                .save(this.output);

        // Ingot and block convert both ways; the block-to-ingots recipe is saved under the ingot's
        // plain recipe name and grouped under the ingot's item name, which is why the nugget
        // recipes below need their own id.
        nineBlockStorageRecipesRecipesWithCustomUnpacking(RecipeCategory.MISC, TTItemRegistry.TITANIUM_INGOT.get(),
                RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TITANIUM_BLOCK.get(), getSimpleRecipeName(TTItemRegistry.TITANIUM_INGOT.get()), getItemName(TTItemRegistry.TITANIUM_INGOT.get()));

        // Six ingots in two rows give 16 bars; a two-row pattern fits any two adjacent rows of the
        // grid.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.TITANIUM_BARS.get(), 16)
                .define('#', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("###")
                .pattern("###")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);

        // Nine nuggets pack into one ingot and one ingot unpacks into nine nuggets; the packing
        // recipe gets the id "titanium_ingot_from_nuggets" so it does not take the id of the
        // block-to-ingots recipe, and shares only the "titanium_ingot" group with it.
        nineBlockStorageRecipesWithCustomPacking(RecipeCategory.MISC, TTItemRegistry.TITANIUM_NUGGET.get(), RecipeCategory.MISC, TTItemRegistry.TITANIUM_INGOT.get(), "titanium_ingot_from_nuggets", "titanium_ingot");

        // Three ingots and two sticks; shaped matching also accepts the horizontally mirrored
        // layout, so one pattern covers both hands.
        shaped(RecipeCategory.TOOLS, TTItemRegistry.TITANIUM_AXE.get())
                .define('#', Items.STICK)
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("XX")
                .pattern("X#")
                .pattern(" #")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);
        // Two ingots on top and two sticks down the right column; the mirrored layout matches as
        // well.
        shaped(RecipeCategory.TOOLS, TTItemRegistry.TITANIUM_HOE.get())
                .define('#', Items.STICK)
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("XX")
                .pattern(" #")
                .pattern(" #")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);
        // Three ingots across the top with two sticks down the middle.
        shaped(RecipeCategory.TOOLS, TTItemRegistry.TITANIUM_PICKAXE.get())
                .define('#', Items.STICK)
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("XXX")
                .pattern(" # ")
                .pattern(" # ")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);
        // One-column pattern: an ingot over two sticks, usable in any column of the grid.
        shaped(RecipeCategory.TOOLS, TTItemRegistry.TITANIUM_SHOVEL.get())
                .define('#', Items.STICK)
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("X")
                .pattern("#")
                .pattern("#")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);
        // Two ingots over one stick, again a single column that may sit in any column.
        shaped(RecipeCategory.COMBAT, TTItemRegistry.TITANIUM_SWORD.get())
                .define('#', Items.STICK)
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("X")
                .pattern("X")
                .pattern("#")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);
        // One ingot at the top right and two sticks along the diagonal below it; the mirrored
        // diagonal also matches.
        shaped(RecipeCategory.COMBAT, TTItemRegistry.TITANIUM_SPEAR.get())
                .define('#', Items.STICK)
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("  X")
                .pattern(" # ")
                .pattern("#  ")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);
        // Four ingots with a gap in the middle column; as a two-row pattern it fits in the top or
        // bottom pair of rows.
        shaped(RecipeCategory.COMBAT, TTItemRegistry.TITANIUM_BOOTS.get())
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("X X")
                .pattern("X X")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);
        // Eight ingots with the centre of the top row left empty.
        shaped(RecipeCategory.COMBAT, TTItemRegistry.TITANIUM_CHESTPLATE.get())
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("X X")
                .pattern("XXX")
                .pattern("XXX")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);
        // Five ingots in two rows, so it may occupy either the upper or lower two rows.
        shaped(RecipeCategory.COMBAT, TTItemRegistry.TITANIUM_HELMET.get())
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("XXX")
                .pattern("X X")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);
        // Seven ingots: a full top row and two side columns below.
        shaped(RecipeCategory.COMBAT, TTItemRegistry.TITANIUM_LEGGINGS.get())
                .define('X', TTItemRegistry.TITANIUM_INGOT.get())
                .pattern("XXX")
                .pattern("X X")
                .pattern("X X")
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);

        // A nugget over coal or charcoal over a stick yields 4 torches; the Ingredient accepts
        // either fuel in the same slot.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.TITANIUM_TORCH.get(), 4)
                .define('X', Ingredient.of(Items.COAL, Items.CHARCOAL))
                .define('#', Items.STICK)
                .define('C', TTItemRegistry.TITANIUM_NUGGET.get())
                .pattern("C")
                .pattern("X")
                .pattern("#")
                .unlockedBy("has_titanium_nugget", has(TTItemRegistry.TITANIUM_NUGGET.get()))
                .save(this.output);
        // Eight nuggets surround one titanium torch to make one lantern, so the torch recipe above
        // feeds this one.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.TITANIUM_LANTERN.get())
                .define('#', TTBlockRegistry.TITANIUM_TORCH.get())
                .define('X', TTItemRegistry.TITANIUM_NUGGET.get())
                .pattern("XXX")
                .pattern("X#X")
                .pattern("XXX")
                .unlockedBy("has_titanium_torch", has(TTBlockRegistry.TITANIUM_TORCH.get()))
                .save(this.output);
        // Nugget, ingot, nugget in one column; with two criteria the recipe unlocks when either
        // item is obtained.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.TITANIUM_CHAIN.get())
                .define('I', TTItemRegistry.TITANIUM_INGOT.get())
                .define('N', TTItemRegistry.TITANIUM_NUGGET.get())
                .pattern("N")
                .pattern("I")
                .pattern("N")
                .unlockedBy("has_titanium_nugget", has(TTItemRegistry.TITANIUM_NUGGET.get()))
                .unlockedBy("has_titanium_ingot", has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);

        // Raw titanium and its block convert both ways using the default recipe names, which do
        // not collide with the ingot or nugget ids above.
        nineBlockStorageRecipes(RecipeCategory.MISC, TTItemRegistry.RAW_TITANIUM.get(), RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.RAW_TITANIUM_BLOCK.get());

        // Any of the twelve titanium tools and armour pieces smelts into one nugget for 0.1
        // experience over 200 ticks; each criterion is listed so owning any single piece unlocks
        // the recipe.
        SimpleCookingRecipeBuilder.smelting(
                        Ingredient.of(
                                TTItemRegistry.TITANIUM_PICKAXE.get(),
                        TTItemRegistry.TITANIUM_SHOVEL.get(),
                        TTItemRegistry.TITANIUM_AXE.get(),
                        TTItemRegistry.TITANIUM_HOE.get(),
                        TTItemRegistry.TITANIUM_SWORD.get(),
                        TTItemRegistry.TITANIUM_SPEAR.get(),
                        TTItemRegistry.TITANIUM_HELMET.get(),
                        TTItemRegistry.TITANIUM_CHESTPLATE.get(),
                        TTItemRegistry.TITANIUM_LEGGINGS.get(),
                        TTItemRegistry.TITANIUM_BOOTS.get(),
                        TTItemRegistry.TITANIUM_HORSE_ARMOR.get(),
                                TTItemRegistry.TITANIUM_NAUTILUS_ARMOR.get()
                        ),
                        RecipeCategory.MISC, CookingBookCategory.MISC, TTItemRegistry.TITANIUM_NUGGET.get(), 0.1F, 200
                )
                .unlockedBy("has_titanium_pickaxe", this.has(TTItemRegistry.TITANIUM_PICKAXE.get()))
                .unlockedBy("has_titanium_shovel", this.has(TTItemRegistry.TITANIUM_SHOVEL.get()))
                .unlockedBy("has_titanium_axe", this.has(TTItemRegistry.TITANIUM_AXE.get()))
                .unlockedBy("has_titanium_hoe", this.has(TTItemRegistry.TITANIUM_HOE.get()))
                .unlockedBy("has_titanium_sword", this.has(TTItemRegistry.TITANIUM_SWORD.get()))
                .unlockedBy("has_titanium_spear", this.has(TTItemRegistry.TITANIUM_SPEAR.get()))
                .unlockedBy("has_titanium_helmet", this.has(TTItemRegistry.TITANIUM_HELMET.get()))
                .unlockedBy("has_titanium_chestplate", this.has(TTItemRegistry.TITANIUM_CHESTPLATE.get()))
                .unlockedBy("has_titanium_leggings", this.has(TTItemRegistry.TITANIUM_LEGGINGS.get()))
                .unlockedBy("has_titanium_boots", this.has(TTItemRegistry.TITANIUM_BOOTS.get()))
                .unlockedBy("has_titanium_horse_armor", this.has(TTItemRegistry.TITANIUM_HORSE_ARMOR.get()))
                .unlockedBy("has_titanium_nautilus_armor", this.has(TTItemRegistry.TITANIUM_NAUTILUS_ARMOR.get()))
                .save(this.output, getSmeltingRecipeName(TTItemRegistry.TITANIUM_NUGGET.get()));

        // Creates one blasting recipe per listed input, each giving one ingot for 0.7 experience
        // in 100 ticks, all in the "titanium_ingot" group; the ids are built from each input, so
        // the three recipes do not clash.
        oreBlasting(ImmutableList.of(
                TTBlockRegistry.TITANIUM_ORE.get(),
                TTBlockRegistry.DEEPSLATE_TITANIUM_ORE.get(),
                TTItemRegistry.RAW_TITANIUM.get()
        ), RecipeCategory.MISC, CookingBookCategory.MISC, TTItemRegistry.TITANIUM_INGOT.get(), 0.7F, 100, "titanium_ingot");

        // The smelting counterpart of the list above: same inputs, result and experience, but 200
        // ticks, half the speed of blasting.
        oreSmelting(ImmutableList.of(
                TTBlockRegistry.TITANIUM_ORE.get(),
                TTBlockRegistry.DEEPSLATE_TITANIUM_ORE.get(),
                TTItemRegistry.RAW_TITANIUM.get()
        ), RecipeCategory.MISC, CookingBookCategory.MISC, TTItemRegistry.TITANIUM_INGOT.get(), 0.7F, 200, "titanium_ingot");

        // Blasting version of the gear recycling above, twice as fast at 100 ticks; it takes the
        // blasting recipe name so it does not collide with the smelting recipe for the same
        // nugget.
        SimpleCookingRecipeBuilder.blasting(
                        Ingredient.of(
                                TTItemRegistry.TITANIUM_PICKAXE.get(),
                                TTItemRegistry.TITANIUM_SHOVEL.get(),
                                TTItemRegistry.TITANIUM_AXE.get(),
                                TTItemRegistry.TITANIUM_HOE.get(),
                                TTItemRegistry.TITANIUM_SWORD.get(),
                                TTItemRegistry.TITANIUM_SPEAR.get(),
                                TTItemRegistry.TITANIUM_HELMET.get(),
                                TTItemRegistry.TITANIUM_CHESTPLATE.get(),
                                TTItemRegistry.TITANIUM_LEGGINGS.get(),
                                TTItemRegistry.TITANIUM_BOOTS.get(),
                                TTItemRegistry.TITANIUM_HORSE_ARMOR.get(),
                                TTItemRegistry.TITANIUM_NAUTILUS_ARMOR.get()
                        ),
                        RecipeCategory.MISC, CookingBookCategory.MISC, TTItemRegistry.TITANIUM_NUGGET.get(), 0.1F, 100
                )
                .unlockedBy("has_titanium_pickaxe", this.has(TTItemRegistry.TITANIUM_PICKAXE.get()))
                .unlockedBy("has_titanium_shovel", this.has(TTItemRegistry.TITANIUM_SHOVEL.get()))
                .unlockedBy("has_titanium_axe", this.has(TTItemRegistry.TITANIUM_AXE.get()))
                .unlockedBy("has_titanium_hoe", this.has(TTItemRegistry.TITANIUM_HOE.get()))
                .unlockedBy("has_titanium_sword", this.has(TTItemRegistry.TITANIUM_SWORD.get()))
                .unlockedBy("has_titanium_spear", this.has(TTItemRegistry.TITANIUM_SPEAR.get()))
                .unlockedBy("has_titanium_helmet", this.has(TTItemRegistry.TITANIUM_HELMET.get()))
                .unlockedBy("has_titanium_chestplate", this.has(TTItemRegistry.TITANIUM_CHESTPLATE.get()))
                .unlockedBy("has_titanium_leggings", this.has(TTItemRegistry.TITANIUM_LEGGINGS.get()))
                .unlockedBy("has_titanium_boots", this.has(TTItemRegistry.TITANIUM_BOOTS.get()))
                .unlockedBy("has_titanium_horse_armor", this.has(TTItemRegistry.TITANIUM_HORSE_ARMOR.get()))
                .unlockedBy("has_titanium_nautilus_armor", this.has(TTItemRegistry.TITANIUM_NAUTILUS_ARMOR.get()))
                .save(this.output, getBlastingRecipeName(TTItemRegistry.TITANIUM_NUGGET.get()));

        // Grate and bulb both use the titanium block as material through the inherited helpers
        // that vanilla uses for copper grates and bulbs.
        grate(TTBlockRegistry.TITANIUM_GRATE.get(), TTBlockRegistry.TITANIUM_BLOCK.get());
        copperBulb(TTBlockRegistry.TITANIUM_BULB.get(), TTBlockRegistry.TITANIUM_BLOCK.get());

        // Offers a second way to the grate: the stonecutter turns one titanium block into 4
        // grates, alongside the crafting recipe above.
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TITANIUM_GRATE.get(), TTBlockRegistry.TITANIUM_BLOCK.get(), 4);


        // The door builder fixes the shape and yield, so only the ingredient and unlock criterion
        // are supplied here.
        doorBuilder(
                TTBlockRegistry.TITANIUM_DOOR.get(), Ingredient.of(TTItemRegistry.TITANIUM_INGOT.get())
        ).unlockedBy(getHasName(TTItemRegistry.TITANIUM_INGOT.get()), has(TTItemRegistry.TITANIUM_INGOT.get()))
                .save(this.output);

        // Four ingots in a 2x2 square make one trapdoor; the helper adds its own unlock criterion
        // and saves the recipe itself.
        twoByTwoPacker(
                RecipeCategory.REDSTONE, TTBlockRegistry.TITANIUM_TRAPDOOR.get(), TTItemRegistry.TITANIUM_INGOT.get()
        );

        // Each stonecutter recipe gets an id built from its result and base plus a stonecutting
        // suffix, so several recipes with the same base can coexist.
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.CUT_TITANIUM.get(), TTBlockRegistry.TITANIUM_BLOCK.get(), 4);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.CUT_TITANIUM_STAIRS.get(), TTBlockRegistry.TITANIUM_BLOCK.get(), 4);
        // Slabs give 8 per block, twice the cut block and stairs yield of 4, since a slab is half
        // a block.
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.CUT_TITANIUM_SLAB.get(), TTBlockRegistry.TITANIUM_BLOCK.get(), 8);

        // Same yields as the plain titanium set, 4, 4 and 8, cut from the heated block.
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.CUT_HEATED_TITANIUM.get(), TTBlockRegistry.HEATED_TITANIUM_BLOCK.get(), 4);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.CUT_HEATED_TITANIUM_STAIRS.get(), TTBlockRegistry.HEATED_TITANIUM_BLOCK.get(), 4);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.CUT_HEATED_TITANIUM_SLAB.get(), TTBlockRegistry.HEATED_TITANIUM_BLOCK.get(), 8);

        // Each tuff tile block can be cut from three vanilla tuff blocks; the base is part of the
        // id, so three recipes with the same result do not clash. These calls omit the count, so
        // one piece is made per input.
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILES.get(), Blocks.TUFF);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILES.get(), Blocks.POLISHED_TUFF);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILES.get(), Blocks.TUFF_BRICKS);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILE_WALL.get(), Blocks.TUFF);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILE_WALL.get(), Blocks.POLISHED_TUFF);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILE_WALL.get(), Blocks.TUFF_BRICKS);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILE_STAIRS.get(), Blocks.TUFF);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILE_STAIRS.get(), Blocks.POLISHED_TUFF);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILE_STAIRS.get(), Blocks.TUFF_BRICKS);
        // Slabs are the only tuff tile shape cut at 2 per input; the tiles, wall and stairs above
        // give one.
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILE_SLAB.get(), Blocks.TUFF, 2);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILE_SLAB.get(), Blocks.POLISHED_TUFF, 2);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILE_SLAB.get(), Blocks.TUFF_BRICKS, 2);

        // Crafting route for the tiles: a 2x2 of tuff bricks gives 4, matching four separate
        // stonecutter cuts from the same bricks.
        shaped(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.TUFF_TILES.get(), 4)
                .define('#', Blocks.TUFF_BRICKS)
                .pattern("##")
                .pattern("##")
                .unlockedBy(getHasName(Blocks.TUFF_BRICKS), has(Blocks.TUFF_BRICKS))
                .save(this.output);


        // The stonecutter gives one chiseled block per titanium block, and likewise for the heated
        // set on the next line.
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.CHISELED_TITANIUM.get(), TTBlockRegistry.TITANIUM_BLOCK.get(), 1);
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.HEATED_CHISELED_TITANIUM.get(), TTBlockRegistry.HEATED_TITANIUM_BLOCK.get(), 1);

        // Repeats the grate, bulb and grate-cutting set for the heated block, with the same
        // 4-per-block stonecutter yield.
        grate(TTBlockRegistry.HEATED_TITANIUM_GRATE.get(), TTBlockRegistry.HEATED_TITANIUM_BLOCK.get());
        copperBulb(TTBlockRegistry.HEATED_TITANIUM_BULB.get(), TTBlockRegistry.HEATED_TITANIUM_BLOCK.get());
        stonecutterResultFromBase(RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.HEATED_TITANIUM_GRATE.get(), TTBlockRegistry.HEATED_TITANIUM_BLOCK.get(), 4);


        // Nine shards fill the grid for one trial block.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.TRIAL_BLOCK.get(), 1)
                .define('#', TTItemRegistry.TRIAL_SHARD.get())
                .pattern("###")
                .pattern("###")
                .pattern("###")
                .unlockedBy("has_shard", has(TTItemRegistry.TRIAL_SHARD.get()))
                .save(this.output);

        // Three trial blocks in one row make 6 slabs; the row may sit in any of the three grid
        // rows.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.TRIAL_BLOCK_SLAB.get(), 6)
                .define('#', TTBlockRegistry.TRIAL_BLOCK.get())
                .pattern("###")
                .unlockedBy("has_shard", has(TTBlockRegistry.TRIAL_BLOCK.get()))
                .save(this.output);

        // The stair builder supplies the standard stair pattern and yield around the trial block
        // ingredient.
        stairBuilder(TTBlockRegistry.TRIAL_BLOCK_STAIRS.get(), Ingredient.of(TTBlockRegistry.TRIAL_BLOCK.get()))
                .unlockedBy("has_shard", has(TTBlockRegistry.TRIAL_BLOCK.get()))
                .save(this.output);

        // Six shards in two rows give 16 trial bars, the same shape and yield as the titanium
        // bars.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.TRIAL_BARS.get(), 16)
                .define('#', TTItemRegistry.TRIAL_SHARD.get())
                .pattern("###")
                .pattern("###")
                .unlockedBy("has_shard", has(TTItemRegistry.TRIAL_SHARD.get()))
                .save(this.output);


        // Heavy gems and their block convert both ways with default names and categories.
        nineBlockStorageRecipes(RecipeCategory.MISC, TTItemRegistry.HEAVY_GEM.get(),
                RecipeCategory.BUILDING_BLOCKS, TTBlockRegistry.HEAVY_GEM_BLOCK.get()
                );

        // Three gem blocks on top, one gem in the middle, three gems along the bottom: one heavy
        // anvil.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.HEAVY_ANVIL.get())
                .define('I', TTBlockRegistry.HEAVY_GEM_BLOCK.get())
                .define('i', TTItemRegistry.HEAVY_GEM.get())
                .pattern("III")
                .pattern(" i ")
                .pattern("iii")
                .unlockedBy("has_heavy_block", has(TTBlockRegistry.HEAVY_GEM_BLOCK.get()))
                .save(this.output);

        // One copper block centred over a row of three trial blocks makes one podium; the two-row
        // pattern fits either pair of rows.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.TRIAL_PODIUM.get())
                .define('I', Blocks.COPPER_BLOCK)
                .define('i', TTBlockRegistry.TRIAL_BLOCK.get())
                .pattern(" I ")
                .pattern("iii")
                .unlockedBy("has_heavy_block", has(TTBlockRegistry.TRIAL_BLOCK.get()))
                .save(this.output);

        // Same door shape as the titanium door, using trial shards as the material.
        doorBuilder(
                TTBlockRegistry.TREASURE_DOOR.get(), Ingredient.of(TTItemRegistry.TRIAL_SHARD.get())
        ).unlockedBy(getHasName(TTItemRegistry.TRIAL_SHARD.get()), has(TTItemRegistry.TRIAL_SHARD.get()))
                .save(this.output);

        // Four shards in a 2x2 square make one trial trapdoor.
        twoByTwoPacker(
                RecipeCategory.REDSTONE, TTBlockRegistry.TRIAL_TRAPDOOR.get(), TTItemRegistry.TRIAL_SHARD.get()
        );

        // Each call upgrades one diamond armour piece into its heavy counterpart with the heavy
        // template and a heavy gem.
        HeavySmithing(Items.DIAMOND_CHESTPLATE, RecipeCategory.COMBAT, TTItemRegistry.HEAVY_CHESTPLATE.get());
        HeavySmithing(Items.DIAMOND_LEGGINGS, RecipeCategory.COMBAT, TTItemRegistry.HEAVY_LEGGINGS.get());
        HeavySmithing(Items.DIAMOND_HELMET, RecipeCategory.COMBAT, TTItemRegistry.HEAVY_HELMET.get());
        HeavySmithing(Items.DIAMOND_BOOTS, RecipeCategory.COMBAT, TTItemRegistry.HEAVY_BOOTS.get());

        // Each template can be duplicated using the block given as its material; two different
        // templates share the titanium block.
        copySmithingTemplate(TTItemRegistry.HEAVY_UPGRADE_SMITHING_TEMPLATE.get(), TTBlockRegistry.TITANIUM_BLOCK.get());
        copySmithingTemplate(TTItemRegistry.OMEN_ARMOR_TRIM_SMITHING_TEMPLATE.get(), TTBlockRegistry.OMINOUS_SLATE.get());
        copySmithingTemplate(TTItemRegistry.HEAVY_ARMOR_TRIM_SMITHING_TEMPLATE.get(), TTBlockRegistry.TITANIUM_BLOCK.get());
        copySmithingTemplate(TTItemRegistry.ELDER_ARMOR_TRIM_SMITHING_TEMPLATE.get(), Blocks.DARK_PRISMARINE);

        // Four shards and two copper ingots in a staggered layout; the mirrored arrangement also
        // matches.
        shaped(RecipeCategory.TOOLS, TTItemRegistry.LOCK_PICK.get(), 1)
                .define('C', Items.COPPER_INGOT)
                .define('#', TTItemRegistry.TRIAL_SHARD.get())
                .pattern("## ")
                .pattern("#C#")
                .pattern(" #C")
                .unlockedBy("has_shard", has(TTItemRegistry.TRIAL_SHARD.get()))
                .save(this.output);

        // One rod becomes 4 charges. BUBBLZE_ROD and BLITZE_ROD are separate items feeding
        // separate charges.
        shapeless(RecipeCategory.MISC, TTItemRegistry.WATER_CHARGE.get(), 4)
                .requires(TTItemRegistry.BUBBLZE_ROD.get())
                .unlockedBy("has_bubblze_rod", has(TTItemRegistry.BUBBLZE_ROD.get()))
                .save(this.output);
        // One blitze rod becomes 4 earth charges.
        shapeless(RecipeCategory.MISC, TTItemRegistry.EARTH_CHARGE.get(), 4)
                .requires(TTItemRegistry.BLITZE_ROD.get())
                .unlockedBy("has_blitze_rod", has(TTItemRegistry.BLITZE_ROD.get()))
                .save(this.output);

        // Two stacked blaze rods make one rod block; the same two-rod column is repeated for each
        // rod type below, the first two from vanilla rods and the last two from the mod's rods.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.BLAZE_ROD.get())
                .define('I', Items.BLAZE_ROD)
                .pattern("I")
                .pattern("I")
                .unlockedBy("has_rod", has(Items.BLAZE_ROD))
                .save(this.output);

        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.BREEZE_ROD.get())
                .define('I', Items.BREEZE_ROD)
                .pattern("I")
                .pattern("I")
                .unlockedBy("has_rod", has(Items.BREEZE_ROD))
                .save(this.output);

        // Two of the mod's own rods stack into their block; the single-rod charge recipe above
        // uses the same item.
        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.BUBBLZE_ROD.get())
                .define('I', TTItemRegistry.BUBBLZE_ROD.get())
                .pattern("I")
                .pattern("I")
                .unlockedBy("has_rod", has(TTItemRegistry.BUBBLZE_ROD.get()))
                .save(this.output);

        shaped(RecipeCategory.DECORATIONS, TTBlockRegistry.BLITZE_ROD.get())
                .define('I', TTItemRegistry.BLITZE_ROD.get())
                .pattern("I")
                .pattern("I")
                .unlockedBy("has_rod", has(TTItemRegistry.BLITZE_ROD.get()))
                .save(this.output);
    }

    /**
     * Builds a smithing transform with the heavy upgrade template, the given base and a heavy gem,
     * giving the result. It unlocks once a heavy gem is held, and is saved as the result's item
     * name plus "_smithing", so each result needs its own call.
     */
    protected void HeavySmithing(Item baseItem, RecipeCategory category, Item result) {
        SmithingTransformRecipeBuilder.smithing(
                        Ingredient.of(TTItemRegistry.HEAVY_UPGRADE_SMITHING_TEMPLATE.get()),
                        Ingredient.of(baseItem), Ingredient.of(TTItemRegistry.HEAVY_GEM.get()),
                        category, result
                )
                .unlocks("has_heavy_scrap", this.has(TTItemRegistry.HEAVY_GEM.get()))
                .save(this.output, getItemName(result) + "_smithing");
    }

    /**
     * Keyed by base block; because static initializers run top to bottom, this map exists before
     * the family fields below call familyBuilder, and moving it below them would leave it null at
     * that point.
     */
    private static final Map<Block, BlockFamily> MAP = Maps.newHashMap();

    /**
     * Sends every registered family, whatever its order, through the inherited recipe generator
     * with the flag set given.
     */
    protected void generateForEnabledBlockFamilies(FeatureFlagSet flags) {
        getAllFamilies().forEach(family -> generateRecipes(family, flags));
    }

    /**
     * Creates a builder and registers its family immediately, so later chained calls such as slab
     * or stairs add variants to the same family object the map already holds.
     */
    private static BlockFamily.Builder familyBuilder(Block baseBlock) {
        BlockFamily.Builder builder = new BlockFamily.Builder(baseBlock);
        // Map.put returns the previous value for the key, so a non-null result means the base
        // block was already registered.
        BlockFamily blockFamily = MAP.put(baseBlock, builder.getFamily());
        // Throws during class initialization, so a duplicate base stops the generator before any
        // recipe is written.
        if (blockFamily != null) {
            throw new IllegalStateException("Duplicate family definition for " + BuiltInRegistries.BLOCK.getKey(baseBlock));
        } else {
            return builder;
        }
    }

    /**
     * Streams the live map values; the order follows the HashMap and is not stable between changes
     * to the map.
     */
    public static Stream<BlockFamily> getAllFamilies() {
        return MAP.values().stream();
    }

    /**
     * The `.get()` calls run when this class is first initialized, at the same time as the map
     * registration. Ominous slate carries a wall, stairs, slab, chiseled and polished variants.
     */
    public static final BlockFamily OMINOUS_SLATE = familyBuilder(TTBlockRegistry.OMINOUS_SLATE.get()).wall(TTBlockRegistry.OMINOUS_SLATE_WALL.get()).stairs(TTBlockRegistry.OMINOUS_SLATE_STAIRS.get()).slab(TTBlockRegistry.OMINOUS_SLATE_SLAB.get()).chiseled(TTBlockRegistry.CHISELED_OMINOUS_SLATE.get()).polished(TTBlockRegistry.POLISHED_OMINOUS_SLATE.get()).generateStonecutterRecipe().getFamily();
    /**
     * The polished slate family names the bricks as its bricks variant, while the bricks block
     * also has its own family on the next line.
     */
    public static final BlockFamily POLISHED_OMINOUS_SLATE = familyBuilder(TTBlockRegistry.POLISHED_OMINOUS_SLATE.get()).wall(TTBlockRegistry.POLISHED_OMINOUS_SLATE_WALL.get()).stairs(TTBlockRegistry.POLISHED_OMINOUS_SLATE_STAIRS.get()).slab(TTBlockRegistry.POLISHED_OMINOUS_SLATE_SLAB.get()).bricks(TTBlockRegistry.OMINOUS_SLATE_BRICKS.get()).generateStonecutterRecipe().getFamily();
    /**
     * As a base, the bricks take their own wall, stairs, slab and chiseled variants, separate from
     * the polished family.
     */
    public static final BlockFamily OMINOUS_SLATE_BRICKS = familyBuilder(TTBlockRegistry.OMINOUS_SLATE_BRICKS.get()).wall(TTBlockRegistry.OMINOUS_SLATE_BRICK_WALL.get()).stairs(TTBlockRegistry.OMINOUS_SLATE_BRICK_STAIRS.get()).slab(TTBlockRegistry.OMINOUS_SLATE_BRICK_SLAB.get()).chiseled(TTBlockRegistry.CHISELED_OMINOUS_SLATE_BRICKS.get()).generateStonecutterRecipe().getFamily();
    /**
     * This family and the next share CUT_TITANIUM, once as the cut variant and once as a base,
     * which is allowed because only base blocks are checked for duplicates.
     */
    public static final BlockFamily TITANIUM_BLOCK = familyBuilder(TTBlockRegistry.TITANIUM_BLOCK.get()).cut(TTBlockRegistry.CUT_TITANIUM.get()).dontGenerateModel().getFamily();
    /**
     * Cut titanium, as a base, owns the slab, stairs and chiseled variants; the stonecutter
     * recipes in buildRecipes cut these same blocks straight from the titanium block as well.
     */
    public static final BlockFamily CUT_TITANIUM = familyBuilder(TTBlockRegistry.CUT_TITANIUM.get()).slab(TTBlockRegistry.CUT_TITANIUM_SLAB.get()).stairs(TTBlockRegistry.CUT_TITANIUM_STAIRS.get()).chiseled(TTBlockRegistry.CHISELED_TITANIUM.get()).dontGenerateModel().generateStonecutterRecipe().getFamily();
    /**
     * Mirrors the titanium pair: the heated block holds only its cut variant, and the next family
     * builds on that cut block.
     */
    public static final BlockFamily HEATED_TITANIUM_BLOCK = familyBuilder(TTBlockRegistry.HEATED_TITANIUM_BLOCK.get()).cut(TTBlockRegistry.CUT_HEATED_TITANIUM.get()).dontGenerateModel().getFamily();
    public static final BlockFamily CUT_HEATED_TITANIUM = familyBuilder(TTBlockRegistry.CUT_HEATED_TITANIUM.get()).slab(TTBlockRegistry.CUT_HEATED_TITANIUM_SLAB.get()).stairs(TTBlockRegistry.CUT_HEATED_TITANIUM_STAIRS.get()).chiseled(TTBlockRegistry.HEATED_CHISELED_TITANIUM.get()).dontGenerateModel().generateStonecutterRecipe().getFamily();
    /**
     * The tiles family groups the slab, stairs and wall that buildRecipes also cuts directly from
     * the vanilla tuff blocks.
     */
    public static final BlockFamily TUFF_TILES = familyBuilder(TTBlockRegistry.TUFF_TILES.get()).slab(TTBlockRegistry.TUFF_TILE_SLAB.get()).stairs(TTBlockRegistry.TUFF_TILE_STAIRS.get()).wall(TTBlockRegistry.TUFF_TILE_WALL.get()).generateStonecutterRecipe().getFamily();


}

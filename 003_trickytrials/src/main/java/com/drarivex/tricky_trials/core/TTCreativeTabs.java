/*
 * Registers one creative tab whose entries appear in the order they are added: building blocks,
 * functional blocks, vault variants, gear, potion-bearing stacks, materials, keys and spawn eggs.
 * Plain entries go in by block or item, while variants of a single item are built as stacks with a
 * data component set first, so each shows as its own entry. Two helpers build those stacks: one
 * makes five dreaming bottles with amplifiers 0 to 4, the other wraps one potion in a given
 * container item. The tab is built lazily, only when the deferred register fires.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.blockentity.vaultbits.VaultTypes;
import com.drarivex.tricky_trials.common.blocks.ModVaultBlock;
import com.drarivex.tricky_trials.common.items.components.DreamingBottleAmplifier;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTCreativeTabs {
    /**
     * Deferred register for creative tabs in the tricky_trials namespace; TT is added to it and
     * exists only once the register is processed.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "tricky_trials");


    /**
     * Registered under the id tt_tab; the builder lambda runs only when the register fires.
     */
    public static Supplier<CreativeModeTab> TT = CREATIVE_MODE_TABS.register("tt_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemgroup.tricky_trials.all")) //The language key for the title of your CreativeModeTab
                    .icon(() -> TTBlockRegistry.MOD_VAULT.get().asItem().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Building sets come first: tuff tiles, then the three ominous slate
                        // families, each as block, stairs, slab and wall, plus their chiseled
                        // forms.
                        output.accept(TTBlockRegistry.TUFF_TILES.get());
                        output.accept(TTBlockRegistry.TUFF_TILE_STAIRS.get());
                        output.accept(TTBlockRegistry.TUFF_TILE_SLAB.get());
                        output.accept(TTBlockRegistry.TUFF_TILE_WALL.get());
                        output.accept(TTBlockRegistry.OMINOUS_SLATE.get());
                        output.accept(TTBlockRegistry.OMINOUS_SLATE_STAIRS.get());
                        output.accept(TTBlockRegistry.OMINOUS_SLATE_SLAB.get());
                        output.accept(TTBlockRegistry.OMINOUS_SLATE_WALL.get());
                        output.accept(TTBlockRegistry.CHISELED_OMINOUS_SLATE.get());
                        output.accept(TTBlockRegistry.POLISHED_OMINOUS_SLATE.get());
                        output.accept(TTBlockRegistry.POLISHED_OMINOUS_SLATE_STAIRS.get());
                        output.accept(TTBlockRegistry.POLISHED_OMINOUS_SLATE_SLAB.get());
                        output.accept(TTBlockRegistry.POLISHED_OMINOUS_SLATE_WALL.get());
                        output.accept(TTBlockRegistry.OMINOUS_SLATE_BRICKS.get());
                        output.accept(TTBlockRegistry.OMINOUS_SLATE_BRICK_STAIRS.get());
                        output.accept(TTBlockRegistry.OMINOUS_SLATE_BRICK_SLAB.get());
                        output.accept(TTBlockRegistry.OMINOUS_SLATE_BRICK_WALL.get());
                        output.accept(TTBlockRegistry.CHISELED_OMINOUS_SLATE_BRICKS.get());
                        output.accept(TTBlockRegistry.HEAVY_GEM_BLOCK.get());
                        output.accept(TTBlockRegistry.TRIAL_BLOCK.get());
                        output.accept(TTBlockRegistry.TRIAL_BLOCK_STAIRS.get());
                        output.accept(TTBlockRegistry.TRIAL_BLOCK_SLAB.get());
                        output.accept(TTBlockRegistry.TRIAL_BARS.get());
                        // Plain titanium runs from block to chain, and the heated entries that
                        // follow repeat the same eleven kinds in the same order.
                        output.accept(TTBlockRegistry.TITANIUM_BLOCK.get());
                        output.accept(TTBlockRegistry.CHISELED_TITANIUM.get());
                        output.accept(TTBlockRegistry.TITANIUM_GRATE.get());
                        output.accept(TTBlockRegistry.CUT_TITANIUM.get());
                        output.accept(TTBlockRegistry.CUT_TITANIUM_STAIRS.get());
                        output.accept(TTBlockRegistry.CUT_TITANIUM_SLAB.get());
                        output.accept(TTBlockRegistry.TITANIUM_BARS.get());
                        output.accept(TTBlockRegistry.TITANIUM_DOOR.get());
                        output.accept(TTBlockRegistry.TITANIUM_TRAPDOOR.get());
                        output.accept(TTBlockRegistry.TITANIUM_BULB.get());
                        output.accept(TTBlockRegistry.TITANIUM_CHAIN.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_BLOCK.get());
                        output.accept(TTBlockRegistry.HEATED_CHISELED_TITANIUM.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_GRATE.get());
                        output.accept(TTBlockRegistry.CUT_HEATED_TITANIUM.get());
                        output.accept(TTBlockRegistry.CUT_HEATED_TITANIUM_STAIRS.get());
                        output.accept(TTBlockRegistry.CUT_HEATED_TITANIUM_SLAB.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_BARS.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_DOOR.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_TRAPDOOR.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_BULB.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_CHAIN.get());
                        output.accept(TTBlockRegistry.TITANIUM_ORE.get());
                        output.accept(TTBlockRegistry.DEEPSLATE_TITANIUM_ORE.get());
                        output.accept(TTBlockRegistry.RAW_TITANIUM_BLOCK.get());
                        // The torch comes from the item registry, unlike the block-registry
                        // entries around it.
                        output.accept(TTItemRegistry.TITANIUM_TORCH.get());
                        output.accept(TTBlockRegistry.TITANIUM_LANTERN.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_LANTERN.get());
                        // These four rods are the block-registry entries.
                        output.accept(TTBlockRegistry.BLAZE_ROD.get());
                        output.accept(TTBlockRegistry.BREEZE_ROD.get());
                        output.accept(TTBlockRegistry.BUBBLZE_ROD.get());
                        output.accept(TTBlockRegistry.BLITZE_ROD.get());
                        // Functional blocks: the heavy anvil that the anvil menu checks for, the
                        // podium, the two barrels that share one block entity type, and the trial
                        // alter.
                        output.accept(TTBlockRegistry.HEAVY_ANVIL.get());
                        output.accept(TTBlockRegistry.TRIAL_PODIUM.get());
                        output.accept(TTBlockRegistry.TITANIUM_BARREL.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_BARREL.get());
                        output.accept(TTBlockRegistry.TRIAL_ALTER.get());

                        // Each vault type gets its own stack through setVaultTypeOnStack, so each
                        // variant shows up as a distinct entry of the same block item.
                        output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.WOODLAND));
                        output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.END));
                        output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.BASTION));
                        output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.DEEP_DARK));
                        output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.TRICKY_CHAMBER));
                        output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.OMINOUS_TRICKY_CHAMBER));
                        // Seven variants share one item, so they stay apart only by vault type; a
                        // stack that matches an existing entry in item and components makes the
                        // tab build throw an exception.
                        output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.ELDER));

                        // Golem statues, plain before heated, then the treasure door and trial
                        // trapdoor end the block entries.
                        output.accept(TTBlockRegistry.TITANIUM_GOLEM.get());
                        output.accept(TTBlockRegistry.HEATED_TITANIUM_GOLEM.get());
                        output.accept(TTBlockRegistry.TREASURE_DOOR.get());
                        output.accept(TTBlockRegistry.TRIAL_TRAPDOOR.get());

                        // Gear follows: tools, the two charges, the music disc, weapons, titanium
                        // then heavy armor in helmet-to-boots order, and the horse and nautilus
                        // armors.
                        output.accept(TTItemRegistry.TITANIUM_SHOVEL.get());
                        output.accept(TTItemRegistry.TITANIUM_PICKAXE.get());
                        output.accept(TTItemRegistry.TITANIUM_AXE.get());
                        output.accept(TTItemRegistry.TITANIUM_HOE.get());
                        output.accept(TTItemRegistry.WATER_CHARGE.get());
                        output.accept(TTItemRegistry.EARTH_CHARGE.get());
                        output.accept(TTItemRegistry.MUSIC_DISC_VENTUROUS.get());
                        output.accept(TTItemRegistry.TITANIUM_SWORD.get());
                        output.accept(TTItemRegistry.TITANIUM_SPEAR.get());
                        output.accept(TTItemRegistry.HEAVY_SHIELD.get());
                        output.accept(TTItemRegistry.TITANIUM_HELMET.get());
                        output.accept(TTItemRegistry.TITANIUM_CHESTPLATE.get());
                        output.accept(TTItemRegistry.TITANIUM_LEGGINGS.get());
                        output.accept(TTItemRegistry.TITANIUM_BOOTS.get());
                        output.accept(TTItemRegistry.HEAVY_HELMET.get());
                        output.accept(TTItemRegistry.HEAVY_CHESTPLATE.get());
                        output.accept(TTItemRegistry.HEAVY_LEGGINGS.get());
                        output.accept(TTItemRegistry.HEAVY_BOOTS.get());
                        output.accept(TTItemRegistry.TITANIUM_HORSE_ARMOR.get());
                        output.accept(TTItemRegistry.TITANIUM_NAUTILUS_ARMOR.get());

                        // Tipped arrows for both mod potions sit before the dreaming vials, while
                        // the drinkable, splash and lingering forms come after them; each call
                        // adds exactly one stack.
                        generatePotions(Items.TIPPED_ARROW, TTMobEffects.FIRE_CHARGE_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                        generatePotions(Items.TIPPED_ARROW, TTMobEffects.ROTTEN_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

                        // Five vials, amplifier 0 through 4, each a separate entry because its
                        // amplifier component differs.
                        generateDreamingVials(output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

                        // The same two potions in three container items give six stacks, distinct
                        // from the arrows above because the item differs even though the potion
                        // contents match.
                        generatePotions(Items.POTION, TTMobEffects.FIRE_CHARGE_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                        generatePotions(Items.POTION, TTMobEffects.ROTTEN_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                        generatePotions(Items.SPLASH_POTION, TTMobEffects.FIRE_CHARGE_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                        generatePotions(Items.SPLASH_POTION, TTMobEffects.ROTTEN_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                        generatePotions(Items.LINGERING_POTION, TTMobEffects.FIRE_CHARGE_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                        generatePotions(Items.LINGERING_POTION, TTMobEffects.ROTTEN_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);


                        // Raw materials and crafting parts, then smithing templates, the lock pick
                        // and the seven vault keys.
                        output.accept(TTItemRegistry.RAW_TITANIUM.get());
                        output.accept(TTItemRegistry.TITANIUM_NUGGET.get());
                        output.accept(TTItemRegistry.TITANIUM_INGOT.get());
                        // Both BUBBLZE_ROD and BLITZE_ROD are listed here, separate from the block
                        // form BLITZE_ROD added earlier.
                        output.accept(TTItemRegistry.BUBBLZE_ROD.get());
                        output.accept(TTItemRegistry.BLITZE_ROD.get());
                        output.accept(TTItemRegistry.HEAVY_GEM.get());
                        output.accept(TTItemRegistry.TRIAL_SHARD.get());
                        output.accept(TTItemRegistry.NOTE_POTTERY_SHERD.get());
                        output.accept(TTItemRegistry.BARS_POTTERY_SHERD.get());
                        output.accept(TTItemRegistry.HEAVY_UPGRADE_SMITHING_TEMPLATE.get());
                        output.accept(TTItemRegistry.ELDER_ARMOR_TRIM_SMITHING_TEMPLATE.get());
                        output.accept(TTItemRegistry.HEAVY_ARMOR_TRIM_SMITHING_TEMPLATE.get());
                        output.accept(TTItemRegistry.OMEN_ARMOR_TRIM_SMITHING_TEMPLATE.get());
                        output.accept(TTItemRegistry.LOCK_PICK.get());
                        output.accept(TTItemRegistry.WOODLAND_KEY.get());
                        output.accept(TTItemRegistry.CITY_KEY.get());
                        output.accept(TTItemRegistry.BASTION_KEY.get());
                        output.accept(TTItemRegistry.ECHO_KEY.get());
                        output.accept(TTItemRegistry.TRICKY_KEY.get());
                        output.accept(TTItemRegistry.OMINOUS_TRICKY_KEY.get());
                        output.accept(TTItemRegistry.ELDER_KEY.get());

                        // Spawn eggs run in alphabetical order of field name, with the golem's egg
                        // set apart as the tab's last entry.
                        output.accept(TTItemRegistry.BLITZE_SPAWN_EGG.get());
                        output.accept(TTItemRegistry.BOULDERING_ZOMBIE_SPAWN_EGG.get());
                        output.accept(TTItemRegistry.BUBZE_SPAWN_EGG.get());
                        output.accept(TTItemRegistry.LOBBER_SPAWN_EGG.get());
                        output.accept(TTItemRegistry.PARASITE_SPAWN_EGG.get());
                        output.accept(TTItemRegistry.TRIAL_KNIGHT_SPAWN_EGG.get());
                        output.accept(TTItemRegistry.VILER_WITCH_SPAWN_EGG.get());

                        output.accept(TTItemRegistry.TITANIUM_GOLEM_SPAWN_EGG.get());
                    }).build());

    /**
     * Builds one dreaming bottle stack per amplifier value and passes each to the output with the
     * given visibility. The loop bound is inclusive, so i runs 0, 1, 2, 3, 4 and five stacks
     * result; raising the bound adds one entry per extra level.
     */
    public static void generateDreamingVials(CreativeModeTab.Output output, CreativeModeTab.TabVisibility visibility) {
        for (int i = 0; i <= 4; i++) {
            // A fresh stack each pass, because set changes a stack in place.
            ItemStack bottle = new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get());
            // The amplifier record wraps the loop counter, so the first bottle carries 0 and the
            // last carries 4.
            bottle.set(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get(), new DreamingBottleAmplifier(i));
            output.accept(bottle, visibility);
        }
    }

    /**
     * Adds a single stack of the given container item holding the given potion; the item picks the
     * form, so Items.TIPPED_ARROW with ROTTEN_POTION yields a tipped arrow of that potion, while
     * Items.POTION yields a drinkable bottle.
     */
    public static void generatePotions(Item item, Holder<Potion> potion, CreativeModeTab.Output output, CreativeModeTab.TabVisibility visibility) {
        ItemStack bottle = new ItemStack(item);
        // PotionContents built from only the potion holder, with no custom colour or extra
        // effects, so just the potion's own effects apply.
        bottle.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        // Visibility is passed through; the callers here all pass PARENT_AND_SEARCH_TABS, the same
        // value the one-argument accept uses.
        output.accept(bottle, visibility);
    }
}

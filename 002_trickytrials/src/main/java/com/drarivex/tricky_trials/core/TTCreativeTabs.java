/*
 * Builds the mod's single creative mode tab through a deferred register. The title is a
 * translation key, the icon is the default stack of the vault block's item, and the displayItems
 * callback fills the contents when the game builds them. The callback pushes entries in a fixed
 * order, which is the order shown in the tab: building blocks, functional blocks, vault variants,
 * gear, potion-bearing items, materials, keys and spawn eggs. Two helpers build stacks that carry
 * data components, a potion inside a given container item and dreaming bottles at amplifiers 0 to
 * 4, and then pass them to the output with an explicit visibility.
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
     * The tab is registered as "tt_tab" in the "tricky_trials" namespace, and it appears only once
     * this register has run its registration.
     */
    public static DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "tricky_trials");
    /**
     * The icon is given as its own supplier, so the vault block's item is looked up only when the
     * icon is first needed, after blocks and items exist.
     */
    public static Supplier<CreativeModeTab> TT = CREATIVE_MODE_TABS.register("tt_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemgroup.tricky_trials.all"))
            .icon(() -> TTBlockRegistry.MOD_VAULT.get().asItem().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Blocks are passed directly: the ItemLike form of accept makes a one-item stack
                // of the block's item and shows it in both this tab and search, the same
                // visibility the helpers below pass explicitly.
                output.accept(TTBlockRegistry.TUFF_TILES.get());
                output.accept(TTBlockRegistry.TUFF_TILE_STAIRS.get());
                output.accept(TTBlockRegistry.TUFF_TILE_SLAB.get());
                output.accept(TTBlockRegistry.TUFF_TILE_WALL.get());
                // Each stone family is listed as base block, stairs, slab, wall, followed by its
                // chiseled and polished forms, so that new variants placed beside their family
                // keep the rows grouped.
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
                // The plain titanium set runs from block to chain, and the heated set that follows
                // uses the same order, so the two sets sit in matching sequence.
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
                // The heated set mirrors the plain titanium set entry for entry, and adding a
                // variant to one set usually means adding it at the same position in the other.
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
                // The torch is taken from the item registry, unlike the lanterns around it, which
                // are block entries.
                output.accept(TTItemRegistry.TITANIUM_TORCH.get());
                output.accept(TTBlockRegistry.TITANIUM_LANTERN.get());
                output.accept(TTBlockRegistry.HEATED_TITANIUM_LANTERN.get());
                // These four rods are the block registry entries; item registry entries for two of
                // them follow later among the materials.
                output.accept(TTBlockRegistry.BLAZE_ROD.get());
                output.accept(TTBlockRegistry.BREEZE_ROD.get());
                output.accept(TTBlockRegistry.BUBBLZE_ROD.get());
                output.accept(TTBlockRegistry.BLITZE_ROD.get());
                output.accept(TTBlockRegistry.HEAVY_ANVIL.get());
                output.accept(TTBlockRegistry.TRIAL_PODIUM.get());
                // These two barrels share one block entity type in TTBlockEntityRegistry.
                output.accept(TTBlockRegistry.TITANIUM_BARREL.get());
                output.accept(TTBlockRegistry.HEATED_TITANIUM_BARREL.get());
                output.accept(TTBlockRegistry.TRIAL_ALTER.get());
                // Each vault stack is tagged with its vault type through setVaultTypeOnStack, so the
                // seven vault entries are separate stacks of the same block item that differ only
                // in that data.
                output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.WOODLAND));
                output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.END));
                output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.BASTION));
                output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.DEEP_DARK));
                output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.TRICKY_CHAMBER));
                output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.OMINOUS_TRICKY_CHAMBER));
                output.accept(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.ELDER));
                // The two golem statues also share a single block entity type.
                output.accept(TTBlockRegistry.TITANIUM_GOLEM.get());
                output.accept(TTBlockRegistry.HEATED_TITANIUM_GOLEM.get());
                output.accept(TTBlockRegistry.TREASURE_DOOR.get());
                output.accept(TTBlockRegistry.TRIAL_TRAPDOOR.get());
                // The tab output can reject a stack that is already present, so changes to this
                // list should keep each item to a single entry.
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
                // Tipped arrows come first for both mod potions, and each generatePotions call
                // adds exactly one stack.
                generatePotions(Items.TIPPED_ARROW, TTMobEffects.FIRE_CHARGE_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                generatePotions(Items.TIPPED_ARROW, TTMobEffects.ROTTEN_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                // This adds five dreaming bottle stacks, amplifiers 0 to 4, between the arrows and
                // the drinkable potions.
                generateDreamingVials(output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                // Each of the two potions is then put into drinkable, splash and lingering
                // containers, giving six stacks here. Together with the two arrows that makes
                // eight potion-bearing stacks.
                generatePotions(Items.POTION, TTMobEffects.FIRE_CHARGE_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                generatePotions(Items.POTION, TTMobEffects.ROTTEN_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                generatePotions(Items.SPLASH_POTION, TTMobEffects.FIRE_CHARGE_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                generatePotions(Items.SPLASH_POTION, TTMobEffects.ROTTEN_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                generatePotions(Items.LINGERING_POTION, TTMobEffects.FIRE_CHARGE_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                generatePotions(Items.LINGERING_POTION, TTMobEffects.ROTTEN_POTION, output, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                // The remaining entries are plain items passed as ItemLike, each shown once with
                // the default visibility.
                output.accept(TTItemRegistry.RAW_TITANIUM.get());
                output.accept(TTItemRegistry.TITANIUM_NUGGET.get());
                output.accept(TTItemRegistry.TITANIUM_INGOT.get());
                // BUBBLZE_ROD and BLITZE_ROD are separate item registry entries, and the block
                // registry also has a BLITZE_ROD; all three are listed.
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
                // The lock pick is followed by seven keys, the same count as the vault variants
                // listed earlier.
                output.accept(TTItemRegistry.LOCK_PICK.get());
                output.accept(TTItemRegistry.WOODLAND_KEY.get());
                output.accept(TTItemRegistry.CITY_KEY.get());
                output.accept(TTItemRegistry.BASTION_KEY.get());
                output.accept(TTItemRegistry.ECHO_KEY.get());
                output.accept(TTItemRegistry.TRICKY_KEY.get());
                output.accept(TTItemRegistry.OMINOUS_TRICKY_KEY.get());
                output.accept(TTItemRegistry.ELDER_KEY.get());
                // Spawn eggs close the tab, eight in all, so new eggs added at the end stay
                // grouped with them.
                output.accept(TTItemRegistry.BLITZE_SPAWN_EGG.get());
                output.accept(TTItemRegistry.BOULDERING_ZOMBIE_SPAWN_EGG.get());
                output.accept(TTItemRegistry.BUBZE_SPAWN_EGG.get());
                output.accept(TTItemRegistry.LOBBER_SPAWN_EGG.get());
                output.accept(TTItemRegistry.PARASITE_SPAWN_EGG.get());
                output.accept(TTItemRegistry.TRIAL_KNIGHT_SPAWN_EGG.get());
                output.accept(TTItemRegistry.VILER_WITCH_SPAWN_EGG.get());
                output.accept(TTItemRegistry.TITANIUM_GOLEM_SPAWN_EGG.get());
            })
            .build());


    /**
     * Adds one dreaming bottle per amplifier level, with the loop bound inclusive, so i runs 0, 1,
     * 2, 3, 4 and five stacks reach the output in rising order. The visibility argument is passed
     * through unchanged to every stack.
     */
    public static void generateDreamingVials(CreativeModeTab.Output output, CreativeModeTab.TabVisibility tabVisibility) {
        for (int i = 0; i <= 4; i++) {
            // A fresh stack is made on every pass, so each entry carries its own amplifier value
            // instead of all five sharing one stack.
            ItemStack stack = new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get());
            // The amplifier component is what tells the five otherwise identical stacks apart, so
            // the first pass stores DreamingBottleAmplifier(0) and the last stores
            // DreamingBottleAmplifier(4).
            stack.set(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get(), new DreamingBottleAmplifier(i));
            output.accept(stack, tabVisibility);
        }
    }

    /**
     * Puts one potion into one container item and adds the single resulting stack. For example,
     * passing Items.SPLASH_POTION with TTMobEffects.ROTTEN_POTION yields one splash potion stack
     * of that potion. The method does not check the item, so any item passed gets the potion
     * contents component.
     */
    public static void generatePotions(Item item, Holder<Potion> potion, CreativeModeTab.Output output, CreativeModeTab.TabVisibility tabVisibility) {
        ItemStack stack = new ItemStack(item);
        // set replaces whatever potion contents the item has by default. A PotionContents built
        // from only a potion holder carries no custom colour and no extra effects.
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        output.accept(stack, tabVisibility);
    }
}

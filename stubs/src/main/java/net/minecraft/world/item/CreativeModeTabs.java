// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

/**
 * The vanilla creative tabs, registered when this class loads. Each lists only the vanilla
 * entries this mod places its own items beside, in vanilla order.
 */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks", "itemGroup.buildingBlocks",
            Items.CHISELED_TUFF_BRICKS, Items.NETHERITE_BLOCK, Items.COPPER_CHAIN.waxedOxidized());
    public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = register("natural_blocks", "itemGroup.natural",
            Items.TUFF, Items.DEEPSLATE_DIAMOND_ORE, Items.RAW_GOLD_BLOCK);
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = register("functional_blocks", "itemGroup.functional",
            Items.COPPER_TORCH, Blocks.COPPER_LANTERN.waxedOxidized(), Blocks.COPPER_CHAIN.waxedOxidized(), Items.END_ROD,
            Items.WAXED_OXIDIZED_COPPER_BULB, Items.DAMAGED_ANVIL, Items.RESPAWN_ANCHOR, Items.DECORATED_POT, Items.VAULT);
    public static final ResourceKey<CreativeModeTab> REDSTONE_BLOCKS = register("redstone_blocks", "itemGroup.redstone",
            Items.WAXED_OXIDIZED_COPPER_BULB, Items.IRON_DOOR, Items.IRON_TRAPDOOR);
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities", "itemGroup.tools",
            Items.WIND_CHARGE, Items.MUSIC_DISC_PIGSTEP);
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", "itemGroup.combat",
            Items.MACE, Items.NETHERITE_BOOTS, Items.TOTEM_OF_UNDYING, Items.WIND_CHARGE);
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = register("food_and_drinks", "itemGroup.foodAndDrink",
            Items.OMINOUS_BOTTLE);
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = register("ingredients", "itemGroup.ingredients",
            Items.RAW_GOLD, Items.COPPER_NUGGET, Items.COPPER_INGOT, Items.PHANTOM_MEMBRANE, Items.BREEZE_ROD, Items.HEAVY_CORE,
            Items.EXPERIENCE_BOTTLE, Items.OMINOUS_TRIAL_KEY, Items.SNORT_POTTERY_SHERD, Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE,
            Items.TIDE_ARMOR_TRIM_SMITHING_TEMPLATE, Items.BOLT_ARMOR_TRIM_SMITHING_TEMPLATE);
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = register("spawn_eggs", "itemGroup.spawnEggs",
            Items.BLAZE_SPAWN_EGG, Items.BOGGED_SPAWN_EGG, Items.LLAMA_SPAWN_EGG, Items.PARROT_SPAWN_EGG,
            Items.TRADER_LLAMA_SPAWN_EGG, Items.VILLAGER_SPAWN_EGG);

    /** Registers a tab titled by the translation key, showing the entries in order, with the first as its icon. */
    private static ResourceKey<CreativeModeTab> register(String name, String title, ItemLike... entries) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
        // Unlike Minecraft, this stub builds each tab with no row or column position, and its icon
        // is simply its first entry rather than vanilla's own icon item.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, CreativeModeTab.builder()
                .title(Component.translatable(title))
                .icon(() -> new ItemStack(entries[0]))
                .displayItems((parameters, output) -> {
                    // Every entry is accepted whatever features the parameters enable, whereas
                    // Minecraft's tab output skips items whose required features are not enabled.
                    for (ItemLike entry : entries) {
                        output.accept(entry);
                    }
                })
                .build());
        return key;
    }
}

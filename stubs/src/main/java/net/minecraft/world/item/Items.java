// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import java.util.List;
import java.util.function.Function;

/** The vanilla items this mod names, registered under their vanilla ids. */
public class Items {
    /** Not a block item: an empty stack holds nothing to place. */
    public static final Item AIR = register("air");
    public static final Item TUFF = registerBlock(Blocks.TUFF);
    public static final Item CHISELED_TUFF_BRICKS = registerBlock(Blocks.CHISELED_TUFF_BRICKS);
    public static final Item DEEPSLATE_DIAMOND_ORE = registerBlock(Blocks.DEEPSLATE_DIAMOND_ORE);
    public static final Item RAW_GOLD_BLOCK = registerBlock(Blocks.RAW_GOLD_BLOCK);
    public static final Item NETHERITE_BLOCK = registerBlock(Blocks.NETHERITE_BLOCK);
    public static final Item WAXED_OXIDIZED_COPPER_BULB = registerBlock(Blocks.WAXED_OXIDIZED_COPPER_BULB);
    /**
     * In Minecraft the iron door's item places the door as a two-block-high block; here it goes
     * through registerBlock like the others as a plain BlockItem.
     */
    public static final WeatheringCopperItems COPPER_CHAIN = WeatheringCopperItems.create(Blocks.COPPER_CHAIN, Items::registerBlock);
    public static final WeatheringCopperItems COPPER_LANTERN = WeatheringCopperItems.create(Blocks.COPPER_LANTERN, Items::registerBlock);
    public static final Item COPPER_TORCH = register("copper_torch",
            p -> new StandingAndWallBlockItem(Blocks.COPPER_TORCH, Blocks.COPPER_WALL_TORCH, Direction.DOWN, p), new Item.Properties());
    public static final Item END_ROD = registerBlock(Blocks.END_ROD);
    public static final Item DAMAGED_ANVIL = registerBlock(Blocks.DAMAGED_ANVIL);
    public static final Item RESPAWN_ANCHOR = registerBlock(Blocks.RESPAWN_ANCHOR);
    public static final Item DECORATED_POT = registerBlock(Blocks.DECORATED_POT);
    public static final Item CAMPFIRE = registerBlock(Blocks.CAMPFIRE);
    public static final Item VAULT = registerBlock(Blocks.VAULT);
    public static final Item HEAVY_CORE = registerBlock(Blocks.HEAVY_CORE);
    public static final Item IRON_DOOR = registerBlock(Blocks.IRON_DOOR);
    public static final Item IRON_TRAPDOOR = registerBlock(Blocks.IRON_TRAPDOOR);

    public static final Item RAW_GOLD = register("raw_gold");
    public static final Item BRICK = register("brick");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item COPPER_NUGGET = register("copper_nugget");
    public static final Item PHANTOM_MEMBRANE = register("phantom_membrane");
    public static final Item BREEZE_ROD = register("breeze_rod");
    public static final Item WHEAT = register("wheat");
    public static final Item FERMENTED_SPIDER_EYE = register("fermented_spider_eye");
    /**
     * Only the FOOD component is set in this stub; in Minecraft rotten flesh also has a consumable
     * component whose eating may give Hunger.
     */
    public static final Item ROTTEN_FLESH = register("rotten_flesh", Item::new,
            new Item.Properties().component(DataComponents.FOOD, new FoodProperties(4, 0.8F)));
    public static final Item SHEARS = register("shears", Item::new, new Item.Properties().durability(238));
    /**
     * A plain Item with durability only: no mining rules and no attack attributes, unlike
     * Minecraft's iron axe, which is built from the iron tool material.
     */
    public static final Item IRON_AXE = register("iron_axe", Item::new, new Item.Properties().durability(250));
    public static final Item POPPY = register("poppy");
    public static final Item LEAD = register("lead");
    public static final Item MACE = register("mace", Item::new, new Item.Properties().rarity(Rarity.EPIC).durability(500));
    public static final Item NETHERITE_BOOTS = register("netherite_boots", Item::new,
            new Item.Properties().durability(ArmorType.BOOTS.getDurability(37)));
    /**
     * Minecraft's totem also carries a death-protection component, which this stub leaves out, so
     * holding it here keeps no one alive.
     */
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", Item::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
    public static final Item WIND_CHARGE = register("wind_charge");
    public static final Item FIRE_CHARGE = register("fire_charge");
    public static final Item EXPERIENCE_BOTTLE = register("experience_bottle", Item::new, new Item.Properties().rarity(Rarity.UNCOMMON));
    public static final Item OMINOUS_BOTTLE = register("ominous_bottle", Item::new, new Item.Properties().rarity(Rarity.UNCOMMON));
    public static final Item TRIAL_KEY = register("trial_key");
    public static final Item OMINOUS_TRIAL_KEY = register("ominous_trial_key");
    public static final Item POTION = register("potion", Item::new,
            new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item SPLASH_POTION = register("splash_potion", Item::new,
            new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item LINGERING_POTION = register("lingering_potion", Item::new,
            new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    /**
     * Minecraft's bow has a durability of 384 and can be enchanted; this stub gives it neither.
     */
    public static final Item BOW = register("bow", Item::new, new Item.Properties().stacksTo(1));
    public static final Item ARROW = register("arrow");
    public static final Item TIPPED_ARROW = register("tipped_arrow", Item::new,
            new Item.Properties().component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item MUSIC_DISC_PIGSTEP = register("music_disc_pigstep", Item::new, new Item.Properties().stacksTo(1)
            .rarity(Rarity.RARE).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.withDefaultNamespace("pigstep"))));
    public static final Item SNORT_POTTERY_SHERD = register("snort_pottery_sherd");
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template",
            p -> new SmithingTemplateItem(
                    Component.translatable("item.minecraft.smithing_template.netherite_upgrade.applies_to"),
                    Component.translatable("item.minecraft.smithing_template.netherite_upgrade.ingredients"),
                    Component.translatable("item.minecraft.smithing_template.netherite_upgrade.base_slot_description"),
                    Component.translatable("item.minecraft.smithing_template.netherite_upgrade.additions_slot_description"),
                    List.of(), List.of(), p),
            new Item.Properties().rarity(Rarity.UNCOMMON));
    public static final Item TIDE_ARMOR_TRIM_SMITHING_TEMPLATE = register("tide_armor_trim_smithing_template",
            SmithingTemplateItem::createArmorTrimTemplate, new Item.Properties().rarity(Rarity.UNCOMMON));
    public static final Item BOLT_ARMOR_TRIM_SMITHING_TEMPLATE = register("bolt_armor_trim_smithing_template",
            SmithingTemplateItem::createArmorTrimTemplate, new Item.Properties().rarity(Rarity.UNCOMMON));

    /** Anchors for the spawn-egg tab; they carry no entity type, so using them spawns nothing. */
    public static final Item BLAZE_SPAWN_EGG = register("blaze_spawn_egg", SpawnEggItem::new, new Item.Properties());
    public static final Item BOGGED_SPAWN_EGG = register("bogged_spawn_egg", SpawnEggItem::new, new Item.Properties());
    public static final Item LLAMA_SPAWN_EGG = register("llama_spawn_egg", SpawnEggItem::new, new Item.Properties());
    public static final Item PARROT_SPAWN_EGG = register("parrot_spawn_egg", SpawnEggItem::new, new Item.Properties());
    public static final Item TRADER_LLAMA_SPAWN_EGG = register("trader_llama_spawn_egg", SpawnEggItem::new, new Item.Properties());
    public static final Item VILLAGER_SPAWN_EGG = register("villager_spawn_egg", SpawnEggItem::new, new Item.Properties());

    /** A block item named after its block's registry id. */
    private static Item registerBlock(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p), new Item.Properties());
    }

    private static Item register(String name) {
        return register(name, Item::new, new Item.Properties());
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}

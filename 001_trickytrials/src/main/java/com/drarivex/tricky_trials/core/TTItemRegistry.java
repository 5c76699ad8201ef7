/*
 * Declares this mod's items, one data component type and two decorated pot patterns on three
 * NeoForge DeferredRegisters under the tricky_trials namespace. Every entry is a Supplier whose
 * factory runs only when its register fires during registry loading, so calling get() on these
 * fields before then fails. Several item factories call get() on entries from other registers (the
 * amplifier component, entity types from TTEntityRegistry, torch blocks from TTBlockRegistry), so
 * those entries must already be registered when items are. Most items start from Item.Properties
 * with setId and then add stack size, rarity, equipment, tool or component settings.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.items.DreamingBottleItem;
import com.drarivex.tricky_trials.common.items.EarthChargeItem;
import com.drarivex.tricky_trials.common.items.HeavyArmorItem;
import com.drarivex.tricky_trials.common.items.HeavyArmorTrimItem;
import com.drarivex.tricky_trials.common.items.WaterChargeItem;
import com.drarivex.tricky_trials.common.items.components.DreamingBottleAmplifier;
import com.drarivex.tricky_trials.utils.TTArmorMaterials;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.block.entity.DecoratedPotPattern;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registration state; the class is never instantiated here.
 */
public class TTItemRegistry {

    /**
     * Item register; each ITEMS.register call below adds an item whose construction is deferred to
     * registration. The register must be attached to the mod event bus for any of these entries to
     * exist.
     */
    public static DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "tricky_trials");

    /**
     * Register for custom data component types; DREAMING_BOTTLE_AMPLIFIER is its one entry in this
     * class.
     */
    public static DeferredRegister<DataComponentType<?>> DATA =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "tricky_trials");

    /**
     * Register for decorated pot patterns, holding NOTE and BARS.
     */
    public static DeferredRegister<DecoratedPotPattern> POT = DeferredRegister.create(Registries.DECORATED_POT_PATTERN, "tricky_trials");

    /**
     * The caller's operator configures a fresh DataComponentType.builder(), and both that call and
     * build() happen inside the supplier. They therefore run at registration, not when this class
     * loads, and each registered name gets its own builder.
     */
    public static <T> Supplier<DataComponentType<T>> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
        return DATA.register(name, () -> builder.apply(DataComponentType.builder()).build());
    }

    /**
     * Amplifier value carried by dreaming bottles; CODEC makes it persistent, so it is written
     * when a stack is saved, and STREAM_CODEC makes it network-synchronized, so clients receive
     * it.
     */
    public static final Supplier<DataComponentType<DreamingBottleAmplifier>> DREAMING_BOTTLE_AMPLIFIER = register(
            "dreaming_bottle_amplifier",
            b -> b.persistent(DreamingBottleAmplifier.CODEC)
                    .networkSynchronized(DreamingBottleAmplifier.STREAM_CODEC)
    );

    /**
     * The Identifier handed to DecoratedPotPattern is the pattern's asset id, used to find its
     * texture; here it repeats the registry name.
     */
    public static final Supplier<DecoratedPotPattern> NOTE = POT.register("note_pottery_pattern", () ->
            new DecoratedPotPattern(Identifier.fromNamespaceAndPath("tricky_trials", "note_pottery_pattern")));

    /**
     * Built the same way as NOTE, for the bars pattern.
     */
    public static final Supplier<DecoratedPotPattern> BARS = POT.register("bars_pottery_pattern", () ->
            new DecoratedPotPattern(Identifier.fromNamespaceAndPath("tricky_trials", "bars_pottery_pattern")));

    /**
     * A plain item that carries only an id. Item properties need an id before the Item is built,
     * so each factory builds a ResourceKey whose path repeats the name given to register; the two
     * are kept equal by hand in every entry below.
     */
    public static final Supplier<Item> WOODLAND_KEY = ITEMS.register("woodland_key", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "woodland_key")))));

    public static final Supplier<Item> ECHO_KEY = ITEMS.register("echo_key", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "echo_key")))));

    public static final Supplier<Item> CITY_KEY = ITEMS.register("city_key", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "city_key")))));

    public static final Supplier<Item> BASTION_KEY = ITEMS.register("bastion_key", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bastion_key")))));

    public static final Supplier<Item> TRICKY_KEY = ITEMS.register("tricky_key", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "tricky_key")))));

    public static final Supplier<Item> OMINOUS_TRICKY_KEY = ITEMS.register("ominous_tricky_key", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_tricky_key")))));

    public static final Supplier<Item> ELDER_KEY = ITEMS.register("elder_key", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "elder_key")))));

    /**
     * The field is HEAVY_GEM, but the registry id that recipes, loot tables and models refer to is
     * heavy_scrap.
     */
    public static final Supplier<Item> HEAVY_GEM = ITEMS.register("heavy_scrap", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_scrap")))));

    public static final Supplier<Item> RAW_TITANIUM = ITEMS.register("raw_titanium", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "raw_titanium")))));

    public static final Supplier<Item> TITANIUM_INGOT = ITEMS.register("titanium_ingot", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_ingot")))));

    public static final Supplier<Item> TITANIUM_NUGGET = ITEMS.register("titanium_nugget", () -> new Item(new Item.Properties().
            setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_nugget")))));

    /**
     * Heavy armour uses HeavyArmorItem with TTArmorMaterials.HEAVY and sets durability explicitly.
     * getDurability(15) multiplies the slot's base unit by 15, so a helmet gets 11 × 15 = 165, a
     * chestplate 16 × 15 = 240, leggings 15 × 15 = 225 and boots 13 × 15 = 195.
     */
    public static final Supplier<Item> HEAVY_HELMET = ITEMS.register("heavy_helmet", () -> new HeavyArmorItem(TTArmorMaterials.HEAVY, ArmorType.HELMET, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_helmet")))
            .durability(ArmorType.HELMET.getDurability(15))));

    /**
     * Same construction as the helmet; the ArmorType changes both in the constructor and in the
     * durability call, and the two must agree.
     */
    public static final Supplier<Item> HEAVY_CHESTPLATE = ITEMS.register("heavy_chestplate", () -> new HeavyArmorItem(TTArmorMaterials.HEAVY, ArmorType.CHESTPLATE, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_chestplate")))
            .durability(ArmorType.CHESTPLATE.getDurability(15))));

    public static final Supplier<Item> HEAVY_LEGGINGS = ITEMS.register("heavy_leggings", () -> new HeavyArmorItem(TTArmorMaterials.HEAVY, ArmorType.LEGGINGS, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_leggings")))
            .durability(ArmorType.LEGGINGS.getDurability(15))));

    public static final Supplier<Item> HEAVY_BOOTS = ITEMS.register("heavy_boots", () -> new HeavyArmorItem(TTArmorMaterials.HEAVY, ArmorType.BOOTS, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_boots")))
            .durability(ArmorType.BOOTS.getDurability(15))));

    /**
     * Built through HeavyArmorTrimItem's own factory rather than SmithingTemplateItem, with
     * UNCOMMON rarity.
     */
    public static final Supplier<Item> HEAVY_UPGRADE_SMITHING_TEMPLATE = ITEMS.register("heavy_upgrade_smithing_template", () ->
            HeavyArmorTrimItem.createHeavyUpgradeTemplate(new Item.Properties().rarity(Rarity.UNCOMMON).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_upgrade_smithing_template")))));

    /**
     * Armour trim templates go through the vanilla createArmorTrimTemplate factory and differ only
     * in id and rarity: RARE here, EPIC for omen and UNCOMMON for elder.
     */
    public static final Supplier<Item> HEAVY_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS.register("heavy_armor_trim_smithing_template", () ->
            SmithingTemplateItem.createArmorTrimTemplate(new Item.Properties().rarity(Rarity.RARE).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_armor_trim_smithing_template")))));

    public static final Supplier<Item> OMEN_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS.register("omen_armor_trim_smithing_template", () ->
            SmithingTemplateItem.createArmorTrimTemplate(new Item.Properties().rarity(Rarity.EPIC).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "omen_armor_trim_smithing_template")))));

    public static final Supplier<Item> ELDER_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS.register("elder_armor_trim_smithing_template", () ->
            SmithingTemplateItem.createArmorTrimTemplate(new Item.Properties().rarity(Rarity.UNCOMMON).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "elder_armor_trim_smithing_template")))));

    /**
     * Sherds are plain UNCOMMON items; nothing in this class links them to the NOTE and BARS
     * patterns.
     */
    public static final Supplier<Item> NOTE_POTTERY_SHERD = ITEMS.register("note_pottery_sherd", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "note_pottery_sherd")))));

    public static final Supplier<Item> BARS_POTTERY_SHERD = ITEMS.register("bars_pottery_sherd", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bars_pottery_sherd")))));

    public static final Supplier<Item> TRIAL_SHARD = ITEMS.register("trial_shard", ()-> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "trial_shard")))));

    /**
     * The charges take their behaviour from WaterChargeItem and EarthChargeItem; here they receive
     * only an id.
     */
    public static final Supplier<Item> WATER_CHARGE = ITEMS.register("water_charge", ()-> new WaterChargeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "water_charge")))));

    public static final Supplier<Item> EARTH_CHARGE = ITEMS.register("earth_charge", ()-> new EarthChargeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "earth_charge")))));

    /**
     * The id "bubblze_rod" is distinct from BLITZE_ROD
     * registered just below; keep the ids unique, because a duplicate registry name fails at
     * registration.
     */
    public static final Supplier<Item> BUBBLZE_ROD = ITEMS.register("bubblze_rod", ()-> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bubblze_rod")))));

    public static final Supplier<Item> BLITZE_ROD = ITEMS.register("blitze_rod", ()-> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "blitze_rod")))));

    /**
     * Built eagerly when the class loads, not inside a supplier, which works because it uses only
     * vanilla values. It starts from the standard drink consumable and plays the ominous bottle
     * dispose sound once drinking finishes. A single instance is shared as the prototype component
     * of every dreaming bottle.
     */
    public static final Consumable DREAMING_BOTTLE_FOOD = Consumables.defaultDrink()
            .soundAfterConsume(SoundEvents.OMINOUS_BOTTLE_DISPOSE)
            .build();

    /**
     * DREAMING_BOTTLE_AMPLIFIER.get() runs inside the factory, so the component type must be
     * registered before items are. Every new dreaming bottle stack starts with amplifier 0 unless
     * the stack itself sets another value.
     */
    public static final Supplier<Item> DREAMING_BOTTLE = ITEMS.register("dreaming_bottle", () ->
            new DreamingBottleItem(new Item.Properties()
                    .rarity(Rarity.UNCOMMON)
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "dreaming_bottle")))
                    .component(DataComponents.CONSUMABLE, DREAMING_BOTTLE_FOOD)
                    .component(DREAMING_BOTTLE_AMPLIFIER.get(), new DreamingBottleAmplifier(0))
            )
    );

    /**
     * A stack size of 1 means each lock pick occupies its own slot.
     */
    public static final Supplier<Item> LOCK_PICK = ITEMS.register("lock_pick", ()->
            new Item(new Item.Properties()
                    .stacksTo(1)
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "lock_pick")))
            )
    );

    /**
     * A single-stack RARE disc. jukeboxPlayable stores only the song key TTResourceKeys.VENTUROUS,
     * so the song itself must exist in the jukebox song registry for the disc to play.
     */
    public static final Supplier<Item> MUSIC_DISC_VENTUROUS = ITEMS.register("music_disc_venturous",
                    () -> new Item(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "music_disc_venturous")))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
                    .jukeboxPlayable(TTResourceKeys.VENTUROUS)));

    /**
     * Each spawn egg reads its entity type with get() inside the factory, so each entity type from
     * TTEntityRegistry must be registered before items are. This egg spawns HEAVY_CORE_BOSS under
     * the id trial_knight_spawn_egg.
     */
    public static final Supplier<Item> TRIAL_KNIGHT_SPAWN_EGG = ITEMS.register("trial_knight_spawn_egg",()-> new SpawnEggItem(new Item.Properties()
            .spawnEgg(TTEntityRegistry.HEAVY_CORE_BOSS.get())
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "trial_knight_spawn_egg")))
    ));

    /**
     * The id is bubblze_spawn_egg while the entity is BUBZE; data files refer to the id, not the
     * field name.
     */
    public static final Supplier<Item> BUBZE_SPAWN_EGG = ITEMS.register("bubblze_spawn_egg",()-> new SpawnEggItem(new Item.Properties()
            .spawnEgg(TTEntityRegistry.BUBZE.get())
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bubblze_spawn_egg")))
    ));

    public static final Supplier<Item> BLITZE_SPAWN_EGG = ITEMS.register("blitze_spawn_egg",()-> new SpawnEggItem(new Item.Properties()
            .spawnEgg(TTEntityRegistry.BLITZE.get())
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "blitze_spawn_egg")))
    ));

    public static final Supplier<Item> BOULDERING_ZOMBIE_SPAWN_EGG = ITEMS.register("bouldering_zombie_spawn_egg",() -> new SpawnEggItem(new Item.Properties()
            .spawnEgg(TTEntityRegistry.BOULDERING_ZOMBIE.get())
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie_spawn_egg")))
    ));

    /**
     * LOBBER_SPAWN_EGG spawns CREATOR and is registered as creator_spawn_egg.
     */
    public static final Supplier<Item> LOBBER_SPAWN_EGG = ITEMS.register("creator_spawn_egg",() -> new SpawnEggItem(new Item.Properties()
            .spawnEgg(TTEntityRegistry.CREATOR.get())
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "creator_spawn_egg")))
    ));

    public static final Supplier<Item> VILER_WITCH_SPAWN_EGG = ITEMS.register("viler_witch_spawn_egg",() -> new SpawnEggItem(new Item.Properties()
            .spawnEgg(TTEntityRegistry.VILER_WITCH.get())
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "viler_witch_spawn_egg")))
    ));

    /**
     * PARASITE_SPAWN_EGG spawns PARASITE and is registered as molten_spawn_egg.
     */
    public static final Supplier<Item> PARASITE_SPAWN_EGG = ITEMS.register("molten_spawn_egg",() -> new SpawnEggItem(new Item.Properties()
            .spawnEgg(TTEntityRegistry.PARASITE.get())
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "molten_spawn_egg")))
    ));

    public static final Supplier<Item> TITANIUM_GOLEM_SPAWN_EGG = ITEMS.register("titanium_golem_spawn_egg",() -> new SpawnEggItem(new Item.Properties()
            .spawnEgg(TTEntityRegistry.TITANIUM_GOLEM.get())
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_golem_spawn_egg")))
    ));

    /**
     * Places TITANIUM_TORCH or TITANIUM_WALL_TORCH depending on the clicked face. With
     * Direction.DOWN as the attachment direction, placing against the block below gives the
     * standing torch and side faces give the wall torch. Both blocks are fetched inside the
     * factory, which works because blocks are registered before items.
     */
    public static final Supplier<Item> TITANIUM_TORCH = ITEMS.register("titanium_torch", ()-> new StandingAndWallBlockItem(TTBlockRegistry.TITANIUM_TORCH.get(),
            TTBlockRegistry.TITANIUM_WALL_TORCH.get(),
            Direction.DOWN,
            new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_torch")))));

    /**
     * Titanium armour uses a plain Item with humanoidArmor, which takes durability, defence and
     * equip slot from TTArmorMaterials.TITANIUM and the ArmorType. The heavy set, by contrast,
     * uses its own class and sets durability itself.
     */
    public static final Supplier<Item> TITANIUM_HELMET = ITEMS.register("titanium_helmet", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_helmet")))
            .humanoidArmor(TTArmorMaterials.TITANIUM, ArmorType.HELMET)));

    public static final Supplier<Item> TITANIUM_CHESTPLATE = ITEMS.register("titanium_chestplate", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_chestplate")))
            .humanoidArmor(TTArmorMaterials.TITANIUM, ArmorType.CHESTPLATE)));

    public static final Supplier<Item> TITANIUM_LEGGINGS = ITEMS.register("titanium_leggings", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_leggings")))
            .humanoidArmor(TTArmorMaterials.TITANIUM, ArmorType.LEGGINGS)));

    public static final Supplier<Item> TITANIUM_BOOTS = ITEMS.register("titanium_boots", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_boots")))
            .humanoidArmor(TTArmorMaterials.TITANIUM, ArmorType.BOOTS)));

    /**
     * Horse armour reuses the TITANIUM material, so its protection follows the same material
     * values as the worn armour.
     */
    public static final Supplier<Item> TITANIUM_HORSE_ARMOR = ITEMS.register("titanium_horse_armor", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_horse_armor")))
            .horseArmor(TTArmorMaterials.TITANIUM)));

    /**
     * Nautilus armour also draws its values from TITANIUM; changing that material changes every
     * titanium armour piece at once.
     */
    public static final Supplier<Item> TITANIUM_NAUTILUS_ARMOR = ITEMS.register("titanium_nautilus_armor", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_nautilus_armor")))
                    .nautilusArmor(TTArmorMaterials.TITANIUM)));

    /**
     * Tool numbers are added to the player's base values. Attack speed 4.0 plus -2.4 gives 1.6
     * swings per second, and 3.0 is added to the material's attack bonus on top of a base damage
     * of 1.
     */
    public static final Supplier<Item> TITANIUM_SWORD = ITEMS.register("titanium_sword", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_sword")))
            .sword(TTArmorMaterials.TITANIUM_TOOL, 3.0F, -2.4F)));

    /**
     * Shovel attack speed is 4.0 - 3.0 = 1.0, with 1.5 added to the material's damage bonus;
     * ShovelItem brings the vanilla path-making use action.
     */
    public static final Supplier<Item> TITANIUM_SHOVEL = ITEMS.register("titanium_shovel", () ->
            new ShovelItem(TTArmorMaterials.TITANIUM_TOOL, 1.5F, -3.0F, new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_shovel"))))
    );

    /**
     * Pickaxe attack speed is 4.0 - 2.8 = 1.2, with 1.0 added to the material's damage bonus.
     */
    public static final Supplier<Item> TITANIUM_PICKAXE = ITEMS.register("titanium_pickaxe", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_pickaxe")))
            .pickaxe(TTArmorMaterials.TITANIUM_TOOL, 1.0F, -2.8F)));

    /**
     * AxeItem brings log stripping. Attack speed is 4.0 - 3.2 = 0.8, and 7.0 is added to the
     * material's damage bonus.
     */
    public static final Supplier<Item> TITANIUM_AXE = ITEMS.register("titanium_axe", () ->
            new AxeItem(TTArmorMaterials.TITANIUM_TOOL, 7.0F, -3.2F, new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_axe"))))
    );

    /**
     * Hoe attack speed is 4.0 - 2.0 = 2.0, while the -1.0 lowers damage below the material's
     * bonus.
     */
    public static final Supplier<Item> TITANIUM_HOE = ITEMS.register("titanium_hoe", () ->
            new HoeItem(TTArmorMaterials.TITANIUM_TOOL, -1.0F, -2.0F, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_hoe"))))
    );

    /**
     * The spear values are passed to Item.Properties.spear in the order that method declares them;
     * only TITANIUM_TOOL ties the spear to the other titanium tools.
     */
    public static final Supplier<Item> TITANIUM_SPEAR = ITEMS.register("titanium_spear", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_spear")))
            .spear(TTArmorMaterials.TITANIUM_TOOL, 0.85F, 0.82F, 0.65F, 4.0F, 9.0F, 8.25F, 5.1F, 12.5F, 4.6F)));

    /**
     * Shield with 336 durability, repairable with wooden tool materials, equipped only in the
     * offhand and not swapped in by the equip action; empty BANNER_PATTERNS lets a banner be
     * applied later. BLOCKS_ATTACKS is delayed because it needs the registries to resolve
     * BYPASSES_SHIELD, and getOrThrow throws if that tag is missing. After 0.75 seconds it absorbs
     * the whole hit from any direction (360 degrees, base 0, factor 1), and a disable scale of 0
     * leaves no disable cooldown. Hits under 3 cost no durability; larger ones cost floor(1 +
     * damage), so a hit of 5 costs 6.
     */
    public static final Supplier<Item> HEAVY_SHIELD = ITEMS.register(
            "heavy_shield",
            () -> new ShieldItem(
                    new Item.Properties()
                            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_shield")))
                            .durability(336)
                            .component(DataComponents.BANNER_PATTERNS, BannerPatternLayers.EMPTY)
                            .repairable(ItemTags.WOODEN_TOOL_MATERIALS)
                            .equippableUnswappable(EquipmentSlot.OFFHAND)
                            .delayedComponent(DataComponents.BLOCKS_ATTACKS, context ->
                                    new BlocksAttacks(
                                            0.75F, // block delay
                                            0.0F,
                                            List.of(
                                                    new BlocksAttacks.DamageReduction(
                                                            360.0F,
                                                            Optional.empty(),
                                                            0.0F,
                                                            1.0F
                                                    )
                                            ),
                                            new BlocksAttacks.ItemDamageFunction(
                                                    3.0F,
                                                    1.0F,
                                                    1.0F
                                            ),
                                            Optional.of(context.getOrThrow(DamageTypeTags.BYPASSES_SHIELD)),
                                            Optional.of(SoundEvents.SHIELD_BLOCK),
                                            Optional.of(SoundEvents.SHIELD_BREAK)
                                    )
                            )
                            .component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK)
            )
    );
}

/*
 * Declares the items, two custom item data components and two decorated pot patterns as deferred
 * registry entries under the tricky_trials namespace. Each public Supplier comes from a
 * DeferredRegister and only yields its object after that register has been filled, so the lambdas
 * here run later than class loading. Static fields initialise top to bottom, so the three
 * registers must stay above any register call. Items whose lambdas call get() on components,
 * blocks or entity types rely on those registries being filled before items. Most items are
 * vanilla classes configured through Item.Properties; the rest use the mod's own item classes.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.items.DreamingBottleItem;
import com.drarivex.tricky_trials.common.items.DualDaggerItem;
import com.drarivex.tricky_trials.common.items.DualSpeedDaggerItem;
import com.drarivex.tricky_trials.common.items.EarthChargeItem;
import com.drarivex.tricky_trials.common.items.HeavyArmorItem;
import com.drarivex.tricky_trials.common.items.HeavyArmorTrimItem;
import com.drarivex.tricky_trials.common.items.TTSpawnEggItem;
import com.drarivex.tricky_trials.common.items.WaterChargeItem;
import com.drarivex.tricky_trials.common.items.components.ComboWeapon;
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

public class TTItemRegistry {
    /**
     * Every ITEMS.register call below pairs a path with a factory lambda; the lambda runs once,
     * when the item registry is filled, and get() on the returned Supplier fails before then.
     */
    public static DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "tricky_trials");
        /**
         * Must be initialised before COMBO_WEAPON and DREAMING_BOTTLE_AMPLIFIER, because their
         * initialisers call register(), which reads DATA; moving those fields above this line
         * would leave DATA null when they run.
         */
        public static DeferredRegister<DataComponentType<?>> DATA = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "tricky_trials");

    public static DeferredRegister<DecoratedPotPattern> POT = DeferredRegister.create(Registries.DECORATED_POT_PATTERN, "tricky_trials");


        /**
         * Builds a component type lazily: when the registry fills, a fresh
         * DataComponentType.builder() is passed to the caller's operator, which adds codecs, and
         * build() produces the type. T is inferred from the field the result is assigned to, so
         * the operator and the field must agree on the value class.
         */
        public static <T> Supplier<DataComponentType<T>> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
                return DATA.register(name, () -> builder.apply(DataComponentType.builder()).build());
        }

        /**
         * persistent() gives the component a codec so it is written and read with the item stack
         * when saved, and networkSynchronized() gives the stream codec used to send it to clients;
         * leaving out either would drop the value on save or keep it off the client.
         */
        public static final Supplier<DataComponentType<ComboWeapon>> COMBO_WEAPON = register("combo_weapon",
                builder -> builder
                        .persistent(ComboWeapon.CODEC)
                        .networkSynchronized(ComboWeapon.STREAM_CODEC));

        /**
         * Same two codecs as COMBO_WEAPON, for DreamingBottleAmplifier; DREAMING_BOTTLE below sets
         * it as a default component with a value of 0.
         */
        public static final Supplier<DataComponentType<DreamingBottleAmplifier>> DREAMING_BOTTLE_AMPLIFIER = register("dreaming_bottle_amplifier",
                builder -> builder
                        .persistent(DreamingBottleAmplifier.CODEC)
                        .networkSynchronized(DreamingBottleAmplifier.STREAM_CODEC));

    /**
     * The registry name and the pattern's asset identifier share the path note_pottery_pattern;
     * the Identifier passed to DecoratedPotPattern names the pattern's texture asset.
     */
    public static final Supplier<DecoratedPotPattern> NOTE = POT.register("note_pottery_pattern", () ->
            new DecoratedPotPattern(Identifier.fromNamespaceAndPath("tricky_trials", "note_pottery_pattern")));

    public static final Supplier<DecoratedPotPattern> BARS = POT.register("bars_pottery_pattern", () ->
            new DecoratedPotPattern(Identifier.fromNamespaceAndPath("tricky_trials", "bars_pottery_pattern")));

    // Items go here
    public static final Supplier<Item> WOODLAND_KEY = ITEMS.register("woodland_key", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "woodland_key")))));
    /**
     * Simple items such as these keys are plain Item instances. The ResourceKey given to setId is
     * built from the same namespace and path as the registry name, and keeping the two strings
     * equal keeps the item's own id in line with the entry it is stored under. Default properties
     * apply, so they stack to 64.
     */
    public static final Supplier<Item> ECHO_KEY = ITEMS.register("echo_key", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "echo_key")))));
    public static final Supplier<Item> CITY_KEY = ITEMS.register("city_key", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "city_key")))));
    public static final Supplier<Item> BASTION_KEY = ITEMS.register("bastion_key", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bastion_key")))));
    public static final Supplier<Item> TRICKY_KEY = ITEMS.register("tricky_key", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "tricky_key")))));
    public static final Supplier<Item> OMINOUS_TRICKY_KEY = ITEMS.register("ominous_tricky_key", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_tricky_key")))));
    public static final Supplier<Item> ELDER_KEY = ITEMS.register("elder_key", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "elder_key")))));


    /**
     * The field is named HEAVY_GEM, but the registry id and item id are heavy_scrap; recipes, loot
     * tables and saved stacks refer to the item by that id, not by the field name.
     */
    public static final Supplier<Item> HEAVY_GEM = ITEMS.register("heavy_scrap", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_scrap")))));


    public static final Supplier<Item> RAW_TITANIUM = ITEMS.register("raw_titanium", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "raw_titanium")))));
    public static final Supplier<Item> TITANIUM_INGOT = ITEMS.register("titanium_ingot", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_ingot")))));
    public static final Supplier<Item> TITANIUM_NUGGET = ITEMS.register("titanium_nugget", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_nugget")))));

    /**
     * ArmorType.getDurability multiplies the slot's base durability by the given factor, and all
     * four heavy pieces use 15: the helmet gets 11 × 15 = 165 and the chestplate 16 × 15 = 240.
     * HeavyArmorItem receives the HEAVY material and slot directly rather than through
     * humanoidArmor().
     */
    public static final Supplier<Item> HEAVY_HELMET = ITEMS.register("heavy_helmet", () -> new HeavyArmorItem(TTArmorMaterials.HEAVY, ArmorType.HELMET, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_helmet")))
            .durability(ArmorType.HELMET.getDurability(15))));
    public static final Supplier<Item> HEAVY_CHESTPLATE = ITEMS.register("heavy_chestplate", () -> new HeavyArmorItem(TTArmorMaterials.HEAVY, ArmorType.CHESTPLATE, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_chestplate")))
            .durability(ArmorType.CHESTPLATE.getDurability(15))));
    public static final Supplier<Item> HEAVY_LEGGINGS = ITEMS.register("heavy_leggings", () -> new HeavyArmorItem(TTArmorMaterials.HEAVY, ArmorType.LEGGINGS, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_leggings")))
            .durability(ArmorType.LEGGINGS.getDurability(15))));
    public static final Supplier<Item> HEAVY_BOOTS = ITEMS.register("heavy_boots", () -> new HeavyArmorItem(TTArmorMaterials.HEAVY, ArmorType.BOOTS, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_boots")))
            .durability(ArmorType.BOOTS.getDurability(15))));


    /**
     * The upgrade template is built by the mod's HeavyArmorTrimItem factory, while the three trim
     * templates below use the vanilla factory; all four are marked EPIC rarity.
     */
    public static final Supplier<Item> HEAVY_UPGRADE_SMITHING_TEMPLATE = ITEMS.register("heavy_upgrade_smithing_template", () -> HeavyArmorTrimItem.createHeavyUpgradeTemplate(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_upgrade_smithing_template"))).rarity(Rarity.EPIC)));
    public static final Supplier<Item> HEAVY_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS.register("heavy_armor_trim_smithing_template", () -> SmithingTemplateItem.createArmorTrimTemplate(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_armor_trim_smithing_template"))).rarity(Rarity.EPIC)));
    public static final Supplier<Item> OMEN_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS.register("omen_armor_trim_smithing_template", () -> SmithingTemplateItem.createArmorTrimTemplate(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "omen_armor_trim_smithing_template"))).rarity(Rarity.EPIC)));

    public static final Supplier<Item> ELDER_ARMOR_TRIM_SMITHING_TEMPLATE = ITEMS.register("elder_armor_trim_smithing_template", () -> SmithingTemplateItem.createArmorTrimTemplate(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "elder_armor_trim_smithing_template"))).rarity(Rarity.EPIC)));


    public static final Supplier<Item> NOTE_POTTERY_SHERD = ITEMS.register("note_pottery_sherd", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "note_pottery_sherd")))));
    public static final Supplier<Item> BARS_POTTERY_SHERD = ITEMS.register("bars_pottery_sherd", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bars_pottery_sherd")))));
    public static final Supplier<Item> TRIAL_SHARD = ITEMS.register("trial_shard", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "trial_shard")))));


    /**
     * stacksTo(1) keeps each totem in its own slot.
     */
    public static final Supplier<Item> ILLUSION_TOTEM = ITEMS.register("totem_of_illusion", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "totem_of_illusion"))).stacksTo(1)));
    /**
     * The charge items use their own classes; only the properties, and so the id, are set here.
     */
    public static final Supplier<Item> WATER_CHARGE = ITEMS.register("water_charge", () -> new WaterChargeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "water_charge")))));
    public static final Supplier<Item> EARTH_CHARGE = ITEMS.register("earth_charge", () -> new EarthChargeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "earth_charge")))));
    public static final Supplier<Item> BUBBLZE_ROD = ITEMS.register("bubblze_rod", () -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bubblze_rod")))));

    public static final Supplier<Item> BLITZE_ROD = ITEMS.register("blitze_rod", ()-> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "blitze_rod")))));

    /**
     * Built once during class initialisation and shared by the item lambda below. defaultDrink()
     * supplies the drinking animation and sound, and soundAfterConsume adds the ominous bottle
     * dispose sound once drinking finishes. Because this static field is declared before
     * DREAMING_BOTTLE, it is already set when that lambda runs.
     */
    public static final Consumable DREAMING_BOTTLE_FOOD = Consumables.defaultDrink().soundAfterConsume(SoundEvents.OMINOUS_BOTTLE_DISPOSE).build();
    /**
     * The lambda calls DREAMING_BOTTLE_AMPLIFIER.get(), so the data component registry must be
     * filled before items are built. Every new bottle carries the consumable component and an
     * amplifier of 0 unless the component is later replaced on the stack.
     */
    public static final Supplier<Item> DREAMING_BOTTLE = ITEMS.register("dreaming_bottle", () -> new DreamingBottleItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "dreaming_bottle"))).component(DataComponents.CONSUMABLE, DREAMING_BOTTLE_FOOD).component(DREAMING_BOTTLE_AMPLIFIER.get(),new DreamingBottleAmplifier(0))));
    /**
     * Durability 256 gives the dagger a damage bar; setting DataComponents.RARITY directly has the
     * same effect as rarity(Rarity.EPIC). Attack modifiers come from
     * DualDaggerItem.createAttributes(), so damage and speed are tuned there, not here.
     */
    public static final Supplier<Item> HEAVY_DAGGER = ITEMS.register("heavy_dagger", () -> new DualDaggerItem(new Item.Properties().durability(256).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_dagger"))).attributes(DualDaggerItem.createAttributes()).component(DataComponents.RARITY, Rarity.EPIC)));
    /**
     * Speed variant: same durability and rarity, but with DualSpeedDaggerItem and its own
     * attribute set.
     */
    public static final Supplier<Item> HEAVY_DAGGER_SPEED = ITEMS.register("heavy_dagger_speed", () -> new DualSpeedDaggerItem(new Item.Properties().durability(256).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_dagger_speed"))).attributes(DualSpeedDaggerItem.createAttributes()).component(DataComponents.RARITY, Rarity.EPIC)));


    public static final Supplier<Item> LOCK_PICK = ITEMS.register("lock_pick", () -> new Item(new Item.Properties().stacksTo(1).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "lock_pick")))));


    /**
     * jukeboxPlayable links the disc to the song key TTResourceKeys.VENTUROUS so jukeboxes accept
     * it.
     */
    public static final Supplier<Item> MUSIC_DISC_VENTUROUS = ITEMS.register("music_disc_venturous", () ->
            new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "music_disc_venturous"))).stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(TTResourceKeys.VENTUROUS)));


    // Spawn eggs


    public static final Supplier<Item> TRIAL_KNIGHT_SPAWN_EGG = ITEMS.register("trial_knight_spawn_egg", () -> new TTSpawnEggItem(new Item.Properties().spawnEgg(TTEntityRegistry.HEAVY_CORE_BOSS.get()).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "trial_knight_spawn_egg")))));


    /**
     * Each spawnEgg(...) call resolves its entity type with get() inside the lambda, so entity
     * types must be registered before items. Ids and fields can differ from the entity: this egg
     * is registered as bubblze_spawn_egg for the BUBZE entity, and the trial knight egg above
     * spawns HEAVY_CORE_BOSS.
     */
    public static final Supplier<Item> BUBZE_SPAWN_EGG = ITEMS.register("bubblze_spawn_egg", () -> new TTSpawnEggItem(new Item.Properties().spawnEgg(TTEntityRegistry.BUBZE.get()).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bubblze_spawn_egg")))));
    public static final Supplier<Item> BLITZE_SPAWN_EGG = ITEMS.register("blitze_spawn_egg", () -> new TTSpawnEggItem(new Item.Properties().spawnEgg(TTEntityRegistry.BLITZE.get()).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "blitze_spawn_egg")))));
    public static final Supplier<Item> BOULDERING_ZOMBIE_SPAWN_EGG = ITEMS.register("bouldering_zombie_spawn_egg", () -> new TTSpawnEggItem(new Item.Properties().spawnEgg(TTEntityRegistry.BOULDERING_ZOMBIE.get()).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie_spawn_egg")))));
    public static final Supplier<Item> LOBBER_SPAWN_EGG = ITEMS.register("lobber_spawn_egg", () -> new TTSpawnEggItem(new Item.Properties().spawnEgg(TTEntityRegistry.LOBBER_ZOMBIE.get()).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "lobber_spawn_egg")))));
    public static final Supplier<Item> VILER_WITCH_SPAWN_EGG = ITEMS.register("viler_witch_spawn_egg", () -> new TTSpawnEggItem(new Item.Properties().spawnEgg(TTEntityRegistry.VILER_WITCH.get()).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "viler_witch_spawn_egg")))));
    /**
     * Registered as bristle_spawn_egg while spawning the PARASITE entity type.
     */
    public static final Supplier<Item> PARASITE_SPAWN_EGG = ITEMS.register("bristle_spawn_egg", () -> new TTSpawnEggItem(new Item.Properties().spawnEgg(TTEntityRegistry.PARASITE.get()).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "bristle_spawn_egg")))));

    /**
     * Unlike the other eggs, this one is a vanilla SpawnEggItem rather than a TTSpawnEggItem, so
     * whatever TTSpawnEggItem adds does not apply to it.
     */
    public static final Supplier<Item> TITANIUM_GOLEM_SPAWN_EGG = ITEMS.register("titanium_golem_spawn_egg",() -> new SpawnEggItem(new Item.Properties()
            .spawnEgg(TTEntityRegistry.TITANIUM_GOLEM.get())
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_golem_spawn_egg")))
    ));


    /**
     * One item places two blocks: TITANIUM_TORCH on floors and TITANIUM_WALL_TORCH on walls, with
     * Direction.DOWN as the standing attachment, as for vanilla torches. Both blocks are fetched
     * with get() in the lambda, so blocks must be registered before items.
     */
    public static final Supplier<Item> TITANIUM_TORCH = ITEMS.register("titanium_torch",
            () -> new StandingAndWallBlockItem(TTBlockRegistry.TITANIUM_TORCH.get(), TTBlockRegistry.TITANIUM_WALL_TORCH.get(), Direction.DOWN, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_torch")))));

    /**
     * humanoidArmor() fills in durability, defence attributes and the equippable slot from
     * TTArmorMaterials.TITANIUM, so the titanium pieces stay plain Items; the heavy pieces above
     * set durability themselves instead.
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
     * horseArmor() derives protection and the horse body slot from the same TITANIUM material.
     */
    public static final Supplier<Item> TITANIUM_HORSE_ARMOR = ITEMS.register("titanium_horse_armor", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_horse_armor")))
            .horseArmor(TTArmorMaterials.TITANIUM)));

    /**
     * nautilusArmor() takes the same material for the nautilus armor slot.
     */
    public static final Supplier<Item> TITANIUM_NAUTILUS_ARMOR = ITEMS.register("titanium_nautilus_armor", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_nautilus_armor")))
                    .nautilusArmor(TTArmorMaterials.TITANIUM)));

    /**
     * sword() adds 3.0 attack damage on top of the tool material's bonus. Attack speed is the
     * player's base 4.0 plus -2.4, giving 1.6 swings per second.
     */
    public static final Supplier<Item> TITANIUM_SWORD = ITEMS.register("titanium_sword", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_sword")))
            .sword(TTArmorMaterials.TITANIUM_TOOL, 3.0F, -2.4F)));

    /**
     * The ShovelItem class supplies the shovel's block interactions; damage is 1.5 plus the
     * material bonus, and speed is 4.0 - 3.0 = 1.0 per second.
     */
    public static final Supplier<Item> TITANIUM_SHOVEL = ITEMS.register("titanium_shovel", () ->
            new ShovelItem(TTArmorMaterials.TITANIUM_TOOL, 1.5F, -3.0F, new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_shovel"))))
    );

    /**
     * Damage is 1.0 plus the material bonus; speed is 4.0 - 2.8 = 1.2.
     */
    public static final Supplier<Item> TITANIUM_PICKAXE = ITEMS.register("titanium_pickaxe", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_pickaxe")))
            .pickaxe(TTArmorMaterials.TITANIUM_TOOL, 1.0F, -2.8F)));

    /**
     * AxeItem adds the axe block interactions; damage is 7.0 plus the material bonus, and speed is
     * 4.0 - 3.2 = 0.8.
     */
    public static final Supplier<Item> TITANIUM_AXE = ITEMS.register("titanium_axe", () ->
            new AxeItem(TTArmorMaterials.TITANIUM_TOOL, 7.0F, -3.2F, new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_axe"))))
    );

    /**
     * HoeItem adds tilling; the -1.0 damage offset is added to the material bonus, and speed is
     * 4.0 - 2.0 = 2.0.
     */
    public static final Supplier<Item> TITANIUM_HOE = ITEMS.register("titanium_hoe", () ->
            new HoeItem(TTArmorMaterials.TITANIUM_TOOL, -1.0F, -2.0F, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_hoe"))))
    );

    /**
     * spear() takes nine positional floats after the material; that method fixes their meaning and
     * order, so any changed value must keep its position.
     */
    public static final Supplier<Item> TITANIUM_SPEAR = ITEMS.register("titanium_spear", () -> new Item(new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_spear")))
            .spear(TTArmorMaterials.TITANIUM_TOOL, 0.85F, 0.82F, 0.65F, 4.0F, 9.0F, 8.25F, 5.1F, 12.5F, 4.6F)));

    /**
     * Blocking comes from BLOCKS_ATTACKS: the 360-degree DamageReduction with no damage-type
     * filter covers every direction and type, and base 0 plus factor 1 blocks the full amount, so
     * an 8-damage hit is cut by 0 + 1 × 8 = 8. Hits under 3 damage cost no durability; larger ones
     * cost floor(1 + 1 × damage), so a 5-damage hit takes 6 of the shield's 336 points. Damage
     * types tagged BYPASSES_SHIELD pass through; getOrThrow on the delayed context throws if that
     * tag cannot be found. The 0.0 scale zeroes any disable cooldown.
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

/*
 * Bootstraps the mod. The constructor attaches the deferred registers and the mod-bus listeners,
 * and the loader calls those listeners later at fixed lifecycle points. Common setup queues
 * main-thread work that extends the vanilla sherd-to-pattern map, hooks the gameplay handlers from
 * Events onto the game bus and gives the two charge items dispenser behaviour. Other listeners
 * offer an optional built-in client resource pack and place the mod's items into vanilla creative
 * tabs by chaining each new entry after, or before, one already placed. A client-only nested class
 * binds block entity renderers, special item model renderers and the heavy anvil screen. The get()
 * calls on registry holders here need registration to have finished, which holds for the setup,
 * tab and client callbacks that make them.
 */
package com.drarivex.tricky_trials;

import com.drarivex.tricky_trials.common.blockentity.berenderer.ModVaultRenderer;
import com.drarivex.tricky_trials.common.blockentity.berenderer.TitaniumGolemStatueRenderer;
import com.drarivex.tricky_trials.common.blockentity.berenderer.TrialPodiumRenderer;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.VaultTypes;
import com.drarivex.tricky_trials.common.blocks.ModVaultBlock;
import com.drarivex.tricky_trials.common.items.DreamingBottleItem;
import com.drarivex.tricky_trials.common.items.components.HeavyShieldSpecialRenderer;
import com.drarivex.tricky_trials.common.items.components.TitaniumGolemStatueSpecialRenderer;
import com.drarivex.tricky_trials.common.menus.screen.HeavyAnvilScreen;
import com.drarivex.tricky_trials.core.TTBlockEntityRegistry;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTCreativeTabs;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTLootFunctionType;
import com.drarivex.tricky_trials.core.TTLootModifiersRegistry;
import com.drarivex.tricky_trials.core.TTMapDecor;
import com.drarivex.tricky_trials.core.TTMenuRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;
import com.drarivex.tricky_trials.core.TTParticleRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import com.drarivex.tricky_trials.core.TTVariantRegistry;
import com.drarivex.tricky_trials.utils.Events;
import com.drarivex.tricky_trials.utils.TTDecoratedPotPatterns;
import com.google.common.collect.ImmutableMap;
import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DecoratedPotPattern;
import net.minecraft.world.level.block.entity.DecoratedPotPatterns;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

/**
 * The loader finds this class by the annotation and constructs it for the mod whose id equals
 * MODID. It passes in the mod event bus and the mod's container, which the constructor uses for
 * all of its wiring.
 */
@Mod(TrickyTrialsMod.MODID)
public class TrickyTrialsMod {

    /**
     * Namespace used in the mod annotation, the client subscriber, the built-in pack path and the
     * identifiers of the special model renderers. It must therefore match the mod id the loader
     * knows and the namespace of the mod's resources.
     */
    public static final String MODID = "tricky_trials";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once at load, before any registry event fires, so it only wires things up. Listeners
     * and deferred registers are attached here and do their work later, when the loader posts the
     * matching events. Nothing in it may call get() on a registry holder, because none is bound
     * yet at this point.
     */
    public TrickyTrialsMod(IEventBus modEventBus, ModContainer modContainer) {
        // The bus works out the event type from the parameter of the referenced method: common
        // setup here, and the pack-finder event for the listener on the next line.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addFeaturePacks);
        //Sets up things so datapack registries work
        modEventBus.addListener(TTVariantRegistry::registerDatapackRegistries);
        //What to register
        TTCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        // Each register call hooks a deferred register onto the mod bus, so its entries are
        // created when the registry event for its registry fires. A register left out of this list
        // would leave its holders unbound, and the get() calls in the setup, creative-tab and
        // client code would then fail.
        TTBlockEntityRegistry.BE.register(modEventBus);
        TTItemRegistry.ITEMS.register(modEventBus);
        TTItemRegistry.DATA.register(modEventBus);
        TTItemRegistry.POT.register(modEventBus);
        TTBlockRegistry.BLOCKS.register(modEventBus);
        TTEntityRegistry.MEMORY.register(modEventBus);
        TTEntityRegistry.ENTITY.register(modEventBus);
        TTVariantRegistry.SERIALIZER_DEFERRED_REGISTER.register(modEventBus);
        TTParticleRegistry.PARTICLE_TYPES.register(modEventBus);
        TTLootModifiersRegistry.LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
        TTLootFunctionType.LOOT_FUNCTION_TYPES.register(modEventBus);
        TTEntityRegistry.SENSOR.register(modEventBus);
        TTMobEffects.EFFECT.register(modEventBus);
        TTMobEffects.POTION.register(modEventBus);
        TTMenuRegistry.MENU.register(modEventBus);
        TTSoundRegistry.SOUND_EVENTS.register(modEventBus);
        TTMapDecor.MAP.register(modEventBus);
        // Subscribes this instance to the game bus. Only instance methods marked SubscribeEvent
        // are picked up, which in this class is onServerStarting alone. The nested client class
        // has only static methods and is registered through its own annotation.
        NeoForge.EVENT_BUS.register(this);
        // Register the item to a creative tab
        modEventBus.addListener(this::addCreative);

        // Registers Config.SPEC as the mod's common config with its container, so the loader
        // creates and reads the matching config file for this mod.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Receives the common setup event on the mod bus; it does no work itself and only queues one
     * task, so everything in the lambda runs after this method returns. The task first rebuilds
     * the sherd map: the builder copies every existing entry, adds the two sherds, and the built
     * map replaces the field. Guava's builder throws at build() on a duplicate key, so if either
     * sherd were already mapped, or the task ran twice, setup would stop with an exception.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // Listener registration on the game bus, the sherd map and the dispenser behaviours are
        // queued with enqueueWork so they run on the main thread after parallel mod setup, not on
        // a loader worker thread.
        event.enqueueWork(
            () -> {
                //pottery sherd stuff
                DecoratedPotPatterns.ITEM_TO_POT_TEXTURE = (new ImmutableMap.Builder<Item, ResourceKey<DecoratedPotPattern>>().putAll(DecoratedPotPatterns.ITEM_TO_POT_TEXTURE)
                    .put(TTItemRegistry.NOTE_POTTERY_SHERD.get(), TTDecoratedPotPatterns.NOTE)
                    .put(TTItemRegistry.BARS_POTTERY_SHERD.get(), TTDecoratedPotPatterns.BARS)).build();
                // Each static handler from Events is added by method reference, and the bus takes
                // its event type from the handler's single parameter, so these methods need no
                // annotation. Because they are added during setup, none of them sees game events
                // posted before this queued task has run.
                NeoForge.EVENT_BUS.addListener(Events::Phantom);
                NeoForge.EVENT_BUS.addListener(Events::ThrowFireCharge);
                NeoForge.EVENT_BUS.addListener(Events::PickLockBlock);
                NeoForge.EVENT_BUS.addListener(Events::FOV);
                NeoForge.EVENT_BUS.addListener(Events::RottenHealing);
                NeoForge.EVENT_BUS.addListener(Events::Brewing);
                NeoForge.EVENT_BUS.addListener(Events::EchoKey);
                NeoForge.EVENT_BUS.addListener(Events::DropTrialShard);
                NeoForge.EVENT_BUS.addListener(Events::trader);
                NeoForge.EVENT_BUS.addListener(Events::onPumpkinPlaced);
                NeoForge.EVENT_BUS.addListener(Events::revertHeat);
                // Called last in the queued task; the charge items are resolved from their holders
                // inside it, which works only once item registration has completed.
                DispenserItemFunctions();
            }
        );

    }

    /**
     * Gives each of the two charge items vanilla's projectile dispense behaviour, so a dispenser
     * fires the item instead of dropping it. The method is public and static, but its get() calls
     * still need the item registry to be filled first. The behaviour is stored per item, so a
     * second call sets the same entry again.
     */
    public static void DispenserItemFunctions() {
        DispenserBlock.registerProjectileBehavior(TTItemRegistry.EARTH_CHARGE.get());
        DispenserBlock.registerProjectileBehavior(TTItemRegistry.WATER_CHARGE.get());
    }

    /**
     * Offers the folder assets/tricky_trials/resourcepacks/old_textures inside the mod as a
     * built-in client resource pack whose title comes from a translation key. The false argument
     * leaves it switched off until a player enables it. Pack.Position.TOP puts it at the top of
     * the pack order, so once enabled its assets take priority over lower packs.
     */
    public void addFeaturePacks(AddPackFindersEvent event) {
        event.addPackFinders(Identifier.fromNamespaceAndPath(MODID, "assets/" + MODID + "/resourcepacks/old_textures"), PackType.CLIENT_RESOURCES, Component.translatable("resourcePack.tricky_trials.old_textures"), PackSource.BUILT_IN, false, Pack.Position.TOP);
    }

    // Adds the mod's items to the vanilla creative tabs
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Each tab arrives in its own event call, and the key is compared by identity, which works
        // because vanilla interns resource keys. Every insertAfter here is anchored on a vanilla
        // item or on a stack placed by an earlier call, so the call order is the order shown in
        // the tab. For example, tuff tiles go after chiseled tuff bricks, their stairs after the
        // tiles, and so on down to the chiseled ominous slate bricks.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            event.insertAfter(new ItemStack(Items.CHISELED_TUFF_BRICKS), new ItemStack(TTBlockRegistry.TUFF_TILES.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TUFF_TILES.get().asItem()), new ItemStack(TTBlockRegistry.TUFF_TILE_STAIRS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TUFF_TILE_STAIRS.get().asItem()), new ItemStack(TTBlockRegistry.TUFF_TILE_SLAB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TUFF_TILE_SLAB.get().asItem()), new ItemStack(TTBlockRegistry.TUFF_TILE_WALL.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TUFF_TILE_WALL.get().asItem()), new ItemStack(TTBlockRegistry.OMINOUS_SLATE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.OMINOUS_SLATE.get().asItem()), new ItemStack(TTBlockRegistry.OMINOUS_SLATE_STAIRS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.OMINOUS_SLATE_STAIRS.get().asItem()), new ItemStack(TTBlockRegistry.OMINOUS_SLATE_SLAB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.OMINOUS_SLATE_SLAB.get().asItem()), new ItemStack(TTBlockRegistry.OMINOUS_SLATE_WALL.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.OMINOUS_SLATE_WALL.get().asItem()), new ItemStack(TTBlockRegistry.CHISELED_OMINOUS_SLATE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.CHISELED_OMINOUS_SLATE.get().asItem()), new ItemStack(TTBlockRegistry.POLISHED_OMINOUS_SLATE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.POLISHED_OMINOUS_SLATE.get().asItem()), new ItemStack(TTBlockRegistry.POLISHED_OMINOUS_SLATE_STAIRS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.POLISHED_OMINOUS_SLATE_STAIRS.get().asItem()), new ItemStack(TTBlockRegistry.POLISHED_OMINOUS_SLATE_SLAB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.POLISHED_OMINOUS_SLATE_SLAB.get().asItem()), new ItemStack(TTBlockRegistry.POLISHED_OMINOUS_SLATE_WALL.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.POLISHED_OMINOUS_SLATE_WALL.get().asItem()), new ItemStack(TTBlockRegistry.OMINOUS_SLATE_BRICKS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.OMINOUS_SLATE_BRICKS.get().asItem()), new ItemStack(TTBlockRegistry.OMINOUS_SLATE_BRICK_STAIRS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.OMINOUS_SLATE_BRICK_STAIRS.get().asItem()), new ItemStack(TTBlockRegistry.OMINOUS_SLATE_BRICK_SLAB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.OMINOUS_SLATE_BRICK_SLAB.get().asItem()), new ItemStack(TTBlockRegistry.OMINOUS_SLATE_BRICK_WALL.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.OMINOUS_SLATE_BRICK_WALL.get().asItem()), new ItemStack(TTBlockRegistry.CHISELED_OMINOUS_SLATE_BRICKS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The titanium run starts after the waxed oxidized copper chain and goes one after the
            // other: the plain titanium set first, then the heated set beginning after the
            // titanium chain. Moving or removing one entry means re-anchoring the one that follows
            // it.
            event.insertAfter(new ItemStack(Items.COPPER_CHAIN.waxedOxidized()), new ItemStack(TTBlockRegistry.TITANIUM_BLOCK.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_BLOCK.get().asItem()), new ItemStack(TTBlockRegistry.CHISELED_TITANIUM.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.CHISELED_TITANIUM.get().asItem()), new ItemStack(TTBlockRegistry.TITANIUM_GRATE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_GRATE.get().asItem()), new ItemStack(TTBlockRegistry.CUT_TITANIUM.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.CUT_TITANIUM.get().asItem()), new ItemStack(TTBlockRegistry.CUT_TITANIUM_STAIRS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.CUT_TITANIUM_STAIRS.get().asItem()), new ItemStack(TTBlockRegistry.CUT_TITANIUM_SLAB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.CUT_TITANIUM_SLAB.get().asItem()), new ItemStack(TTBlockRegistry.TITANIUM_BARS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_BARS.get().asItem()), new ItemStack(TTBlockRegistry.TITANIUM_DOOR.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_DOOR.get().asItem()), new ItemStack(TTBlockRegistry.TITANIUM_TRAPDOOR.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_TRAPDOOR.get().asItem()), new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), new ItemStack(TTBlockRegistry.TITANIUM_CHAIN.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_CHAIN.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BLOCK.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BLOCK.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_CHISELED_TITANIUM.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.HEATED_CHISELED_TITANIUM.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_GRATE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.HEATED_TITANIUM_GRATE.get().asItem()), new ItemStack(TTBlockRegistry.CUT_HEATED_TITANIUM.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.CUT_HEATED_TITANIUM.get().asItem()), new ItemStack(TTBlockRegistry.CUT_HEATED_TITANIUM_STAIRS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.CUT_HEATED_TITANIUM_STAIRS.get().asItem()), new ItemStack(TTBlockRegistry.CUT_HEATED_TITANIUM_SLAB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.CUT_HEATED_TITANIUM_SLAB.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BARS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BARS.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_DOOR.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.HEATED_TITANIUM_DOOR.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_TRAPDOOR.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.HEATED_TITANIUM_TRAPDOOR.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BULB.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_CHAIN.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // A third run is anchored on the vanilla netherite block: the heavy gem block, then
            // the trial block and its stairs, slab and bars.
            event.insertAfter(new ItemStack(Items.NETHERITE_BLOCK), new ItemStack(TTBlockRegistry.HEAVY_GEM_BLOCK.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.HEAVY_GEM_BLOCK.get().asItem()), new ItemStack(TTBlockRegistry.TRIAL_BLOCK.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TRIAL_BLOCK.get().asItem()), new ItemStack(TTBlockRegistry.TRIAL_BLOCK_STAIRS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TRIAL_BLOCK_STAIRS.get().asItem()), new ItemStack(TTBlockRegistry.TRIAL_BLOCK_SLAB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TRIAL_BLOCK_SLAB.get().asItem()), new ItemStack(TTBlockRegistry.TRIAL_BARS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        // The same item can sit in several tabs; the titanium bulbs appear in building blocks,
        // here, and in redstone. Each tab is built in its own event call, so an entry added to one
        // tab has no effect on the others.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.insertAfter(new ItemStack(Items.WAXED_OXIDIZED_COPPER_BULB), new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Every vault variant is the same block item, told apart only by the vault type that
            // setVaultTypeOnStack puts on the stack. Each anchor therefore rebuilds the stack with
            // the same type as the one inserted just before; an anchor with a different type, or
            // none, would not match the earlier entry. Resulting order: woodland after the vanilla
            // vault, then end, bastion, deep dark, the two tricky chamber types and elder.
            event.insertAfter(new ItemStack(Items.VAULT), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.WOODLAND), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.WOODLAND), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.END), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.END), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.BASTION), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.BASTION), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.DEEP_DARK), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.DEEP_DARK), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.TRICKY_CHAMBER), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.TRICKY_CHAMBER), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.OMINOUS_TRICKY_CHAMBER), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.OMINOUS_TRICKY_CHAMBER), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.ELDER), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Rod blocks chain after the vanilla end rod: blaze, breeze, bubblze and blitze, each
            // anchored on the one before.
            event.insertAfter(new ItemStack(Items.END_ROD), new ItemStack(TTBlockRegistry.BLAZE_ROD.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.BLAZE_ROD.get().asItem()), new ItemStack(TTBlockRegistry.BREEZE_ROD.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.BREEZE_ROD.get().asItem()), new ItemStack(TTBlockRegistry.BUBBLZE_ROD.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.BUBBLZE_ROD.get().asItem()), new ItemStack(TTBlockRegistry.BLITZE_ROD.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.RESPAWN_ANCHOR), new ItemStack(TTBlockRegistry.TRIAL_ALTER.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.DECORATED_POT), new ItemStack(TTBlockRegistry.TRIAL_PODIUM.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.DAMAGED_ANVIL), new ItemStack(TTBlockRegistry.HEAVY_ANVIL.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The torch is taken from the item registry. The lantern, chain, barrel and golem
            // entries below instead pass the block straight to ItemStack, which uses the block's
            // item form.
            event.insertAfter(new ItemStack(Items.COPPER_TORCH), new ItemStack(TTItemRegistry.TITANIUM_TORCH.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Blocks.COPPER_LANTERN.waxedOxidized()), new ItemStack(TTBlockRegistry.TITANIUM_LANTERN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_LANTERN.get()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_LANTERN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Blocks.COPPER_CHAIN.waxedOxidized()), new ItemStack(TTBlockRegistry.TITANIUM_CHAIN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_CHAIN.get()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_CHAIN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The barrel and golem statue pairs follow the plain-then-heated pattern, each pair
            // anchored on its waxed oxidized copper counterpart.
            event.insertAfter(new ItemStack(Blocks.WAXED_OXIDIZED_COPPER_CHEST), new ItemStack(TTBlockRegistry.TITANIUM_BARREL.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_BARREL.get()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BARREL.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Blocks.WAXED_OXIDIZED_COPPER_GOLEM_STATUE), new ItemStack(TTBlockRegistry.TITANIUM_GOLEM.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_GOLEM.get()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_GOLEM.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        // Ominous slate appears here after tuff as well as in building blocks. The two ores sit
        // after deepslate diamond ore, stone variant first, and the raw block sits after the raw
        // gold block.
        if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            event.insertAfter(new ItemStack(Items.TUFF), new ItemStack(TTBlockRegistry.OMINOUS_SLATE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.DEEPSLATE_DIAMOND_ORE), new ItemStack(TTBlockRegistry.TITANIUM_ORE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_ORE.get().asItem()), new ItemStack(TTBlockRegistry.DEEPSLATE_TITANIUM_ORE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.RAW_GOLD_BLOCK), new ItemStack(TTBlockRegistry.RAW_TITANIUM_BLOCK.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        // The redstone tab repeats the two bulbs after the waxed oxidized copper bulb. It places
        // the treasure door and the trial trapdoor after their iron counterparts.
        if (event.getTabKey() == CreativeModeTabs.REDSTONE_BLOCKS) {
            event.insertAfter(new ItemStack(Items.WAXED_OXIDIZED_COPPER_BULB), new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.IRON_DOOR), new ItemStack(TTBlockRegistry.TREASURE_DOOR.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.IRON_TRAPDOOR), new ItemStack(TTBlockRegistry.TRIAL_TRAPDOOR.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        // The water and earth charges are added here after the wind charge, and again in combat
        // with that tab's own anchors. The titanium shovel, pickaxe, axe and hoe chain after the
        // golden hoe.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.insertAfter(new ItemStack(Items.WIND_CHARGE), new ItemStack(TTItemRegistry.WATER_CHARGE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.WATER_CHARGE.get()), new ItemStack(TTItemRegistry.EARTH_CHARGE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.MUSIC_DISC_PIGSTEP), new ItemStack(TTItemRegistry.MUSIC_DISC_VENTUROUS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.GOLDEN_HOE), new ItemStack(TTItemRegistry.TITANIUM_SHOVEL.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.TITANIUM_SHOVEL.get()), new ItemStack(TTItemRegistry.TITANIUM_PICKAXE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.TITANIUM_PICKAXE.get()), new ItemStack(TTItemRegistry.TITANIUM_AXE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.TITANIUM_AXE.get()), new ItemStack(TTItemRegistry.TITANIUM_HOE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            // insertBefore places each new stack directly ahead of its anchor, so each call pushes
            // the next lower level in front of the previous one. Trace: level 4 goes before the
            // ominous bottle, level 3 before 4, and so on, leaving the tab order 0, 1, 2, 3, 4,
            // ominous bottle. As with the vaults, each anchor must carry the same dreaming level
            // as the stack placed before it, or it will not match.
            event.insertBefore(new ItemStack(Items.OMINOUS_BOTTLE), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 4), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertBefore(DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 4), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 3), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertBefore(DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 3), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 2), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertBefore(DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 2), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 1), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertBefore(DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 1), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 0), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        // Spawn eggs mostly follow a vanilla egg. The bubze egg is the exception: it is anchored
        // on the bouldering zombie egg added a few calls earlier, so that call has to stay after
        // the one that inserts its anchor.
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.insertAfter(new ItemStack(Items.BLAZE_SPAWN_EGG), new ItemStack(TTItemRegistry.BLITZE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.BOGGED_SPAWN_EGG), new ItemStack(TTItemRegistry.BOULDERING_ZOMBIE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.TRADER_LLAMA_SPAWN_EGG), new ItemStack(TTItemRegistry.TRIAL_KNIGHT_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.LLAMA_SPAWN_EGG), new ItemStack(TTItemRegistry.LOBBER_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.VILLAGER_SPAWN_EGG), new ItemStack(TTItemRegistry.VILER_WITCH_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.PARROT_SPAWN_EGG), new ItemStack(TTItemRegistry.PARASITE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.BOULDERING_ZOMBIE_SPAWN_EGG.get()), new ItemStack(TTItemRegistry.BUBZE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.COPPER_GOLEM_SPAWN_EGG), new ItemStack(TTItemRegistry.TITANIUM_GOLEM_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        // Combat gets its own copies of the two charges and the four heavy armour pieces chained
        // after netherite boots. The titanium gear is placed next to its golden counterparts.
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.insertAfter(new ItemStack(Items.WIND_CHARGE), new ItemStack(TTItemRegistry.WATER_CHARGE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.WATER_CHARGE.get()), new ItemStack(TTItemRegistry.EARTH_CHARGE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.NETHERITE_BOOTS), new ItemStack(TTItemRegistry.HEAVY_HELMET.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.HEAVY_HELMET.get()), new ItemStack(TTItemRegistry.HEAVY_CHESTPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.HEAVY_CHESTPLATE.get()), new ItemStack(TTItemRegistry.HEAVY_LEGGINGS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.HEAVY_LEGGINGS.get()), new ItemStack(TTItemRegistry.HEAVY_BOOTS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The titanium axe sits after the golden axe here and after the titanium pickaxe in
            // the tools tab, one entry per tab.
            event.insertAfter(new ItemStack(Items.GOLDEN_SPEAR), new ItemStack(TTItemRegistry.TITANIUM_SPEAR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.GOLDEN_AXE), new ItemStack(TTItemRegistry.TITANIUM_AXE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.GOLDEN_SWORD), new ItemStack(TTItemRegistry.TITANIUM_SWORD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.SHIELD), new ItemStack(TTItemRegistry.HEAVY_SHIELD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.GOLDEN_HELMET), new ItemStack(TTItemRegistry.TITANIUM_HELMET.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.TITANIUM_HELMET.get()), new ItemStack(TTItemRegistry.TITANIUM_CHESTPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.TITANIUM_CHESTPLATE.get()), new ItemStack(TTItemRegistry.TITANIUM_LEGGINGS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.TITANIUM_LEGGINGS.get()), new ItemStack(TTItemRegistry.TITANIUM_BOOTS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.GOLDEN_HORSE_ARMOR), new ItemStack(TTItemRegistry.TITANIUM_HORSE_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.GOLDEN_NAUTILUS_ARMOR), new ItemStack(TTItemRegistry.TITANIUM_NAUTILUS_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        // Ingredients are mostly single entries next to their vanilla counterparts, plus chains
        // for the keys, the trim templates and the two sherds.
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.insertAfter(new ItemStack(Items.PHANTOM_MEMBRANE), new ItemStack(TTItemRegistry.TRIAL_SHARD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.EXPERIENCE_BOTTLE), new ItemStack(TTItemRegistry.LOCK_PICK.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.COPPER_INGOT), new ItemStack(TTItemRegistry.TITANIUM_INGOT.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.BREEZE_ROD), new ItemStack(TTItemRegistry.BUBBLZE_ROD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.BUBBLZE_ROD.get()), new ItemStack(TTItemRegistry.BLITZE_ROD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.HEAVY_CORE), new ItemStack(TTItemRegistry.HEAVY_GEM.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.COPPER_NUGGET), new ItemStack(TTItemRegistry.TITANIUM_NUGGET.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Seven keys chain after the ominous trial key: woodland, city, bastion, echo, tricky,
            // ominous tricky and elder. Moving one means re-anchoring the next.
            event.insertAfter(new ItemStack(Items.OMINOUS_TRIAL_KEY), new ItemStack(TTItemRegistry.WOODLAND_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.WOODLAND_KEY.get()), new ItemStack(TTItemRegistry.CITY_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.CITY_KEY.get()), new ItemStack(TTItemRegistry.BASTION_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.BASTION_KEY.get()), new ItemStack(TTItemRegistry.ECHO_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.ECHO_KEY.get()), new ItemStack(TTItemRegistry.TRICKY_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.TRICKY_KEY.get()), new ItemStack(TTItemRegistry.OMINOUS_TRICKY_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.OMINOUS_TRICKY_KEY.get()), new ItemStack(TTItemRegistry.ELDER_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The heavy and omen trim templates chain after the bolt template, while the elder
            // template stands alone after the tide template.
            event.insertAfter(new ItemStack(Items.BOLT_ARMOR_TRIM_SMITHING_TEMPLATE), new ItemStack(TTItemRegistry.HEAVY_ARMOR_TRIM_SMITHING_TEMPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.HEAVY_ARMOR_TRIM_SMITHING_TEMPLATE.get()), new ItemStack(TTItemRegistry.OMEN_ARMOR_TRIM_SMITHING_TEMPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.TIDE_ARMOR_TRIM_SMITHING_TEMPLATE), new ItemStack(TTItemRegistry.ELDER_ARMOR_TRIM_SMITHING_TEMPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The note and bars sherds follow the snort sherd. These are the two items given pot
            // patterns in common setup, so the sherd map and this tab list name the same pair.
            event.insertAfter(new ItemStack(Items.SNORT_POTTERY_SHERD), new ItemStack(TTItemRegistry.NOTE_POTTERY_SHERD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.NOTE_POTTERY_SHERD.get()), new ItemStack(TTItemRegistry.BARS_POTTERY_SHERD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), new ItemStack(TTItemRegistry.HEAVY_UPGRADE_SMITHING_TEMPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.RAW_GOLD), new ItemStack(TTItemRegistry.RAW_TITANIUM.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    /**
     * Empty game-bus handler. It is the one instance method marked SubscribeEvent, so it is what
     * the game-bus registration in the constructor attaches for this object.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    /**
     * Registered only on the physical client, so a dedicated server never runs these renderer and
     * screen hookups. The loader registers the static SubscribeEvent methods itself; no instance
     * of this class is created.
     */
    @EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientModEvents {

        /**
         * Binds the three block entity types to renderer constructors. The constructor references
         * are stored as factories, so the renderers themselves are built later when the client
         * sets up block entity rendering, not here. The holders are already bound, since client
         * setup follows registration.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            //rendering stuff for blocks
            BlockEntityRenderers.register(TTBlockEntityRegistry.MOD_VAULT.get(), ModVaultRenderer::new);
            BlockEntityRenderers.register(TTBlockEntityRegistry.TRIAL_PODIUM.get(), TrialPodiumRenderer::new);
            BlockEntityRenderers.register(TTBlockEntityRegistry.TITANIUM_GOLEM.get(), TitaniumGolemStatueRenderer::new);
        }

        /**
         * Registers two special model renderer types under this mod's namespace. An item model
         * definition that names tricky_trials:titanium_golem_statue or tricky_trials:heavy_shield
         * as its special model type is decoded with the matching MAP_CODEC.
         */
        @SubscribeEvent
        public static void registerSpecialModelRenderers(RegisterSpecialModelRendererEvent event) {
            event.register(Identifier.fromNamespaceAndPath(MODID, "titanium_golem_statue"), TitaniumGolemStatueSpecialRenderer.Unbaked.MAP_CODEC);
            event.register(Identifier.fromNamespaceAndPath(MODID, "heavy_shield"), HeavyShieldSpecialRenderer.Unbaked.MAP_CODEC);
        }

        /**
         * Ties the heavy anvil menu type to its screen, so when that menu is opened the client
         * builds a HeavyAnvilScreen for it.
         */
        @SubscribeEvent
        public static void MenuEvent(RegisterMenuScreensEvent event) {
            // The factory casts the menu to AnvilMenu, so whatever menu the heavy anvil menu type
            // creates on the client must be an AnvilMenu or a subclass. Otherwise opening it
            // throws a ClassCastException.
            event.register(TTMenuRegistry.HEAVY_ANVIL.get(), (menu, inventory, title) -> new HeavyAnvilScreen((AnvilMenu) menu, inventory, title));
        }
    }
}

/*
 * Entry point of the mod, built once by the loader. The constructor connects every deferred
 * register and lifecycle listener to the mod event bus and registers the common config. Common
 * setup then runs queued work on the main thread: it extends the decorated-pot pattern map,
 * attaches gameplay listeners to the game bus and adds dispenser behaviours. addCreative places
 * each mod item in the vanilla creative tabs, anchoring it on a vanilla stack or on the stack
 * inserted just before it. The nested client class registers block-entity renderers, the heavy
 * anvil screen and pot-pattern textures under the same pattern keys that common setup maps sherds
 * to.
 */
package com.drarivex.tricky_trials;

import com.drarivex.tricky_trials.common.blockentity.berenderer.ModVaultRenderer;
import com.drarivex.tricky_trials.common.blockentity.berenderer.TitaniumGolemStatueRenderer;
import com.drarivex.tricky_trials.common.blockentity.berenderer.TrialPodiumRenderer;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.VaultTypes;
import com.drarivex.tricky_trials.common.blocks.ModVaultBlock;
import com.drarivex.tricky_trials.common.items.DreamingBottleItem;
import com.drarivex.tricky_trials.common.lootFunctions.ComboCount;
import com.drarivex.tricky_trials.common.menus.HeavyAnvilMenu;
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
import com.drarivex.tricky_trials.core.TTTrimRegistry;
import com.drarivex.tricky_trials.core.TTVariantRegistry;
import com.drarivex.tricky_trials.utils.Events;
import com.drarivex.tricky_trials.utils.TTDecoratedPotPatterns;
import com.google.common.collect.ImmutableMap;
import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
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
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(TrickyTrialsMod.MODID)
public class TrickyTrialsMod {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "tricky_trials";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "tricky_trials" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * The loader supplies the mod bus and container as constructor arguments. Everything here only
     * attaches listeners and registers; no registry values exist yet, so nothing in this
     * constructor may call .get() on a deferred holder.
     */
    public TrickyTrialsMod(IEventBus modEventBus, ModContainer modContainer) {

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);
        // AddPackFindersEvent is fired on the mod bus, so the pack finder has to be attached here,
        // not through the game bus registration further down.
        modEventBus.addListener(this::addFeaturePacks);
        // The event type this listener handles is taken from the parameter of
        // TTVariantRegistry.registerDatapackRegistries.
        modEventBus.addListener(TTVariantRegistry::registerDatapackRegistries);
        // Adds the handler that binds the combo_count item model property; item model files that
        // name this property depend on it being registered.
        modEventBus.addListener(this::registerRangeModels);
        // Each DeferredRegister adds its own listener to the mod bus and creates its entries when
        // the registry event for its registry type fires. Their .get() values, used throughout
        // this class, can only be read after that point, which is why the later setup and tab code
        // may use them but the constructor may not.
        TTCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        TTBlockEntityRegistry.BE.register(modEventBus);
        TTItemRegistry.ITEMS.register(modEventBus);
        TTItemRegistry.DATA.register(modEventBus);
        TTItemRegistry.POT.register(modEventBus);
        TTBlockRegistry.BLOCKS.register(modEventBus);
        TTEntityRegistry.ENTITY.register(modEventBus);
        TTVariantRegistry.SERIALIZER_DEFERRED_REGISTER.register(modEventBus);
        TTEntityRegistry.MEMORY.register(modEventBus);
        TTParticleRegistry.PARTICLE_TYPES.register(modEventBus);
        TTLootModifiersRegistry.LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
        TTLootFunctionType.LOOT_FUNCTION_TYPES.register(modEventBus);
        TTEntityRegistry.SENSOR.register(modEventBus);
        TTMobEffects.EFFECT.register(modEventBus);
        TTMobEffects.POTION.register(modEventBus);
        // HEAVY_ANVIL from this register is the menu type that ClientModEvents.MenuEvent binds to
        // HeavyAnvilScreen.
        TTMenuRegistry.MENU.register(modEventBus);

        // Sound events and map decorations are registered in the same way as the registers above.
        TTSoundRegistry.SOUND_EVENTS.register(modEventBus);
        TTMapDecor.MAP.register(modEventBus);


        // Register ourselves for server and other game events we are interested in,
        // such as the @SubscribeEvent-annotated onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Register the item to a creative tab
        modEventBus.addListener(this::addCreative);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

    }

    /**
     * Game-bus listeners are added inside enqueueWork, so none of them fire before common setup's
     * queued work has run. The pot-pattern map and the dispenser behaviours are changed there too,
     * on the main thread, since other mods' setup runs in parallel. The pot-pattern map is rebuilt
     * rather than edited: it copies every existing entry and then adds the two sherds.
     * ImmutableMap.Builder.build() throws on a duplicate key, so setup fails if either sherd is
     * already in the map, for example when this runs a second time.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // Some common setup code
        event.enqueueWork(() -> {
            // Map the mod's pottery sherds to their decorated pot patterns
            DecoratedPotPatterns.ITEM_TO_POT_TEXTURE = new ImmutableMap.Builder().putAll(DecoratedPotPatterns.ITEM_TO_POT_TEXTURE).put(TTItemRegistry.NOTE_POTTERY_SHERD.get(), TTDecoratedPotPatterns.NOTE).put(TTItemRegistry.BARS_POTTERY_SHERD.get(), TTDecoratedPotPatterns.BARS).build();
            // The new TTTrimRegistry object is not kept, so anything it sets up has to happen
            // inside its constructor; it runs within the queued main-thread work, after the sherd
            // map has been rebuilt.
            new TTTrimRegistry();
            // These listeners go on the game bus (NeoForge.EVENT_BUS), not the mod bus, so they
            // receive in-game events. addListener works out each event type from the referenced
            // method's parameter.
            NeoForge.EVENT_BUS.addListener(Events::Phantom);
            NeoForge.EVENT_BUS.addListener(Events::ThrowFireCharge);
            NeoForge.EVENT_BUS.addListener(Events::PickLockBlock);
            NeoForge.EVENT_BUS.addListener(Events::FOV);
            NeoForge.EVENT_BUS.addListener(Events::RottenHealing);
            NeoForge.EVENT_BUS.addListener(Events::Brewing);
            NeoForge.EVENT_BUS.addListener(Events::EchoKey);
            NeoForge.EVENT_BUS.addListener(Events::DropTrialShard);
            // Called last in the queued work. Its .get() calls need the charge items to be
            // registered already, which is the case by common setup.
            DispenserItemFunctions();
        });
    }

    /**
     * Public and static, so it can be called on its own, but only once the items are registered.
     * Each call puts an entry in the vanilla dispenser behaviour map keyed by item, so calling it
     * again replaces the entry for that item rather than adding a second one.
     */
    public static void DispenserItemFunctions(){
        // registerProjectileBehavior makes a dispenser fire the item as a projectile; vanilla
        // builds that behaviour from the item as a ProjectileItem, so both charge items have to be
        // projectile items for this call to succeed.
        DispenserBlock.registerProjectileBehavior(TTItemRegistry.EARTH_CHARGE.get());
        DispenserBlock.registerProjectileBehavior(TTItemRegistry.WATER_CHARGE.get());
    }

    /**
     * The id is built from the literal "tricky_trials", which has the same value as MODID. An item
     * model that uses a range_select property of type tricky_trials:combo_count is decoded through
     * ComboCount.MAP_CODEC.
     */
    public void registerRangeModels(RegisterRangeSelectItemModelPropertyEvent event) {
        event.register(Identifier.fromNamespaceAndPath("tricky_trials", "combo_count"), ComboCount.MAP_CODEC);
    }

    /**
     * Makes the built-in resource pack in the mod's assets under resourcepacks/old_textures
     * available as a client resource pack. Its display name comes from the translation key.
     */
    public void addFeaturePacks(AddPackFindersEvent event) {
        // The false argument means the pack is not always active, so players can turn it on or
        // off. Pack.Position.TOP places it above the other packs, so when enabled its textures
        // take priority over those below it.
        event.addPackFinders(
                Identifier.fromNamespaceAndPath(MODID, "assets/tricky_trials/resourcepacks/old_textures"),
                PackType.CLIENT_RESOURCES,
                Component.translatable("resourcePack.tricky_trials.old_textures"),
                PackSource.BUILT_IN,
                false,
                Pack.Position.TOP
        );
    }


    // Add the mod's items to the vanilla creative tabs
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            // Example: after this line the tab reads chiseled tuff bricks, tuff tiles. The next
            // line anchors on tuff tiles, so stairs follow it, and so on. Moving or removing a
            // line in the middle leaves the following line with an anchor that is not in the tab.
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
            // Anchoring on TITANIUM_CHAIN instead of a vanilla item is what makes the heated
            // titanium set follow straight after the plain one.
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
            // A third chain: netherite block, heavy gem block, trial block, trial block stairs,
            // trial block slab, trial bars.
            event.insertAfter(new ItemStack(Items.NETHERITE_BLOCK), new ItemStack(TTBlockRegistry.HEAVY_GEM_BLOCK.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.HEAVY_GEM_BLOCK.get().asItem()), new ItemStack(TTBlockRegistry.TRIAL_BLOCK.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TRIAL_BLOCK.get().asItem()), new ItemStack(TTBlockRegistry.TRIAL_BLOCK_STAIRS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TRIAL_BLOCK_STAIRS.get().asItem()), new ItemStack(TTBlockRegistry.TRIAL_BLOCK_SLAB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TRIAL_BLOCK_SLAB.get().asItem()), new ItemStack(TTBlockRegistry.TRIAL_BARS.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        // The same titanium bulbs are also added to the redstone tab further down. Each tab builds
        // its own list, so the two insertions do not interfere.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.insertAfter(new ItemStack(Items.WAXED_OXIDIZED_COPPER_BULB), new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Vault stacks differ only in the type set through setVaultTypeOnStack. Each anchor
            // rebuilds the stack inserted on the statement before, with the same type. The tab
            // ends up reading vault, woodland, end, bastion, deep dark, tricky chamber, ominous
            // tricky chamber, elder. Changing the type on one statement breaks the anchor of the
            // next.
            event.insertAfter(new ItemStack(Items.VAULT), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.WOODLAND), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.WOODLAND), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.END), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.END), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.BASTION), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.BASTION), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.DEEP_DARK), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.DEEP_DARK), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.TRICKY_CHAMBER), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.TRICKY_CHAMBER), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.OMINOUS_TRICKY_CHAMBER), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // ELDER comes last. A vault type added after it would need its anchor built with
            // VaultTypes.ELDER, following the same pattern as the lines above.
            event.insertAfter(ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.OMINOUS_TRICKY_CHAMBER), ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.ELDER), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Rods chain after the end rod in the order blaze, breeze, bubblze, blitze. All four
            // come from the block registry, while the ingredients tab below adds the Bubblze rod
            // from the item registry.
            event.insertAfter(new ItemStack(Items.END_ROD), new ItemStack(TTBlockRegistry.BLAZE_ROD.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.BLAZE_ROD.get().asItem()), new ItemStack(TTBlockRegistry.BREEZE_ROD.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.BREEZE_ROD.get().asItem()), new ItemStack(TTBlockRegistry.BUBBLZE_ROD.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.BUBBLZE_ROD.get().asItem()), new ItemStack(TTBlockRegistry.BLITZE_ROD.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Single placements keyed on unrelated vanilla blocks: the trial altar after the
            // respawn anchor, the podium after the decorated pot and the heavy anvil after the
            // damaged anvil.
            event.insertAfter(new ItemStack(Items.RESPAWN_ANCHOR), new ItemStack(TTBlockRegistry.TRIAL_ALTER.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.DECORATED_POT), new ItemStack(TTBlockRegistry.TRIAL_PODIUM.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.DAMAGED_ANVIL), new ItemStack(TTBlockRegistry.HEAVY_ANVIL.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The torch comes from the item registry. The lantern and chain below pass the block
            // itself to ItemStack, which accepts any ItemLike, so they need no asItem() call.
            event.insertAfter(new ItemStack(Items.COPPER_TORCH), new ItemStack(TTItemRegistry.TITANIUM_TORCH.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The anchor is the waxed oxidized copper lantern block turned into its item stack.
            // Heated titanium lantern then anchors on the titanium lantern, and the chains on the
            // next two lines follow the same pattern.
            event.insertAfter(new ItemStack(Blocks.COPPER_LANTERN.waxedOxidized()), new ItemStack(TTBlockRegistry.TITANIUM_LANTERN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_LANTERN.get()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_LANTERN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Blocks.COPPER_CHAIN.waxedOxidized()), new ItemStack(TTBlockRegistry.TITANIUM_CHAIN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_CHAIN.get()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_CHAIN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        // Ominous slate also appears in the building tab. Here it sits right after tuff, and the
        // two titanium ores chain after deepslate diamond ore.
        if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            event.insertAfter(new ItemStack(Items.TUFF), new ItemStack(TTBlockRegistry.OMINOUS_SLATE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.DEEPSLATE_DIAMOND_ORE), new ItemStack(TTBlockRegistry.TITANIUM_ORE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_ORE.get().asItem()), new ItemStack(TTBlockRegistry.DEEPSLATE_TITANIUM_ORE.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.RAW_GOLD_BLOCK), new ItemStack(TTBlockRegistry.RAW_TITANIUM_BLOCK.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
       }
        // The redstone tab uses the same two-step bulb chain as the functional tab, anchored on
        // the waxed oxidized copper bulb.
        if (event.getTabKey() == CreativeModeTabs.REDSTONE_BLOCKS) {
            event.insertAfter(new ItemStack(Items.WAXED_OXIDIZED_COPPER_BULB), new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTBlockRegistry.TITANIUM_BULB.get().asItem()), new ItemStack(TTBlockRegistry.HEATED_TITANIUM_BULB.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The treasure door and trial trapdoor each go directly after their vanilla iron
            // counterparts.
            event.insertAfter(new ItemStack(Items.IRON_DOOR), new ItemStack(TTBlockRegistry.TREASURE_DOOR.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.IRON_TRAPDOOR), new ItemStack(TTBlockRegistry.TRIAL_TRAPDOOR.get().asItem()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        // The water charge and earth charge are added to both this tab and the combat tab, each
        // time anchored on that tab's wind charge, with earth placed after water.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.insertAfter(new ItemStack(Items.WIND_CHARGE), new ItemStack(TTItemRegistry.WATER_CHARGE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.WATER_CHARGE.get()), new ItemStack(TTItemRegistry.EARTH_CHARGE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The disc is placed after Pigstep, so it does not depend on the charge chain above.
            event.insertAfter(new ItemStack(Items.MUSIC_DISC_PIGSTEP), new ItemStack(TTItemRegistry.MUSIC_DISC_VENTUROUS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            // insertBefore puts the new stack directly ahead of its anchor. Tracing the five
            // calls: [4, ominous bottle], then 3 before 4 gives [3, 4, ominous bottle], and so on
            // down to [0, 1, 2, 3, 4, ominous bottle]. The bottles run in rising level order even
            // though the code adds them from 4 down to 0.
            event.insertBefore(new ItemStack(Items.OMINOUS_BOTTLE), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 4), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The anchor is rebuilt with setDreamingLevel and the same level as the stack added on
            // the previous line; a different level would not match that stack.
            event.insertBefore(DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 4), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 3), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertBefore(DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 3), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 2), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertBefore(DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 2), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 1), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertBefore(DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 1), DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 0), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.insertAfter(new ItemStack(Items.BLAZE_SPAWN_EGG), new ItemStack(TTItemRegistry.BLITZE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.BOGGED_SPAWN_EGG), new ItemStack(TTItemRegistry.BOULDERING_ZOMBIE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.TRADER_LLAMA_SPAWN_EGG), new ItemStack(TTItemRegistry.TRIAL_KNIGHT_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.LLAMA_SPAWN_EGG), new ItemStack(TTItemRegistry.LOBBER_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.VILLAGER_SPAWN_EGG), new ItemStack(TTItemRegistry.VILER_WITCH_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.PARROT_SPAWN_EGG), new ItemStack(TTItemRegistry.PARASITE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.BOULDERING_ZOMBIE_SPAWN_EGG.get()), new ItemStack(TTItemRegistry.BUBZE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        // The charges repeat the tools-tab chain. The heavy dagger goes after the mace, and the
        // heavy armour runs helmet, chestplate, leggings, boots after the netherite boots.
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.insertAfter(new ItemStack(Items.WIND_CHARGE), new ItemStack(TTItemRegistry.WATER_CHARGE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.WATER_CHARGE.get()), new ItemStack(TTItemRegistry.EARTH_CHARGE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.MACE), new ItemStack(TTItemRegistry.HEAVY_DAGGER.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Each heavy armour piece below anchors on the piece before it, so the set stays in
            // slot order.
            event.insertAfter(new ItemStack(Items.NETHERITE_BOOTS), new ItemStack(TTItemRegistry.HEAVY_HELMET.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.HEAVY_HELMET.get()), new ItemStack(TTItemRegistry.HEAVY_CHESTPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.HEAVY_CHESTPLATE.get()), new ItemStack(TTItemRegistry.HEAVY_LEGGINGS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.HEAVY_LEGGINGS.get()), new ItemStack(TTItemRegistry.HEAVY_BOOTS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The illusion totem sits directly after the totem of undying.
            event.insertAfter(new ItemStack(Items.TOTEM_OF_UNDYING), new ItemStack(TTItemRegistry.ILLUSION_TOTEM.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        // Mostly single placements next to the matching vanilla ingredient, plus two chains: the
        // keys and the sherds.
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.insertAfter(new ItemStack(Items.PHANTOM_MEMBRANE), new ItemStack(TTItemRegistry.TRIAL_SHARD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.EXPERIENCE_BOTTLE), new ItemStack(TTItemRegistry.LOCK_PICK.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.COPPER_INGOT), new ItemStack(TTItemRegistry.TITANIUM_INGOT.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.BREEZE_ROD), new ItemStack(TTItemRegistry.BUBBLZE_ROD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.HEAVY_CORE), new ItemStack(TTItemRegistry.HEAVY_GEM.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.COPPER_NUGGET), new ItemStack(TTItemRegistry.TITANIUM_NUGGET.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Key chain after the ominous trial key, in the order woodland, city, bastion, echo,
            // tricky, ominous tricky, elder. Each line anchors on the key added by the line before
            // it.
            event.insertAfter(new ItemStack(Items.OMINOUS_TRIAL_KEY), new ItemStack(TTItemRegistry.WOODLAND_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.WOODLAND_KEY.get()), new ItemStack(TTItemRegistry.CITY_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.CITY_KEY.get()), new ItemStack(TTItemRegistry.BASTION_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.BASTION_KEY.get()), new ItemStack(TTItemRegistry.ECHO_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.ECHO_KEY.get()), new ItemStack(TTItemRegistry.TRICKY_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.TRICKY_KEY.get()), new ItemStack(TTItemRegistry.OMINOUS_TRICKY_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.OMINOUS_TRICKY_KEY.get()), new ItemStack(TTItemRegistry.ELDER_KEY.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The heavy and omen trim templates chain after the bolt template. The elder template
            // has its own anchor, the tide template.
            event.insertAfter(new ItemStack(Items.BOLT_ARMOR_TRIM_SMITHING_TEMPLATE), new ItemStack(TTItemRegistry.HEAVY_ARMOR_TRIM_SMITHING_TEMPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.HEAVY_ARMOR_TRIM_SMITHING_TEMPLATE.get()), new ItemStack(TTItemRegistry.OMEN_ARMOR_TRIM_SMITHING_TEMPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.TIDE_ARMOR_TRIM_SMITHING_TEMPLATE), new ItemStack(TTItemRegistry.ELDER_ARMOR_TRIM_SMITHING_TEMPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // These are the two sherds that commonSetup adds to the decorated-pot pattern map.
            // Note follows snort, and bars follows note.
            event.insertAfter(new ItemStack(Items.SNORT_POTTERY_SHERD), new ItemStack(TTItemRegistry.NOTE_POTTERY_SHERD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(TTItemRegistry.NOTE_POTTERY_SHERD.get()), new ItemStack(TTItemRegistry.BARS_POTTERY_SHERD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The remaining entries anchor directly on vanilla items: the heavy upgrade template
            // after the netherite upgrade template, and raw titanium after raw gold.
            event.insertAfter(new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), new ItemStack(TTItemRegistry.HEAVY_UPGRADE_SMITHING_TEMPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.RAW_GOLD), new ItemStack(TTItemRegistry.RAW_TITANIUM.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Runs only on the physical client, because of the Dist.CLIENT subscriber above. Each call
         * binds a registered block-entity type to its renderer constructor; the types have to
         * exist already, which is true by client setup.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Some client setup code
            BlockEntityRenderers.register(TTBlockEntityRegistry.MOD_VAULT.get(), ModVaultRenderer::new);
            BlockEntityRenderers.register(TTBlockEntityRegistry.TRIAL_PODIUM.get(), TrialPodiumRenderer::new);
            BlockEntityRenderers.register(TTBlockEntityRegistry.TITANIUM_GOLEM.get(), TitaniumGolemStatueRenderer::new);
            // Adds the texture materials for the two pot patterns that commonSetup maps the sherds
            // to. Together these give the chain sherd item → pattern key → texture on the
            // decorated pot sheet.
            DecoratedPotSheets();
            event.enqueueWork(() -> {

            });
        }

        /**
         * Binds the HEAVY_ANVIL menu type to its screen. When that menu opens, the client creates
         * a HeavyAnvilScreen from the menu, the player's inventory and the title.
         */
        @SubscribeEvent
        public static void MenuEvent(final RegisterMenuScreensEvent event) {
            event.register(TTMenuRegistry.HEAVY_ANVIL.get(), (HeavyAnvilMenu menu, Inventory inventory, Component title) -> {
                return new HeavyAnvilScreen(menu, inventory, title);
            });
        }
        /**
         * The keys must be the same TTDecoratedPotPatterns values used in commonSetup's map.
         * Otherwise a pot carrying the sherd would find no material for its pattern.
         */
        public static void DecoratedPotSheets() {
            // Each material points into the vanilla decorated-pot sheet. The texture path is
            // resolved under the mod's namespace, so the pattern texture has to exist at that path
            // for the sheet to provide it.
            Sheets.DECORATED_POT_MATERIALS.put(TTDecoratedPotPatterns.NOTE, new Material(Sheets.DECORATED_POT_SHEET, Identifier.fromNamespaceAndPath(MODID, "entity/decorated_pot/note_pottery_pattern")));
            Sheets.DECORATED_POT_MATERIALS.put(TTDecoratedPotPatterns.BARS, new Material(Sheets.DECORATED_POT_SHEET, Identifier.fromNamespaceAndPath(MODID, "entity/decorated_pot/bars_pottery_pattern")));
        }

        @SubscribeEvent
        public static void onAddLayers(EntityRenderersEvent.AddLayers event) {

        }

    }
}

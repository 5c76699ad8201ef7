/*
 * Checks that booting the mod through the loader makes its registrations take effect. It covers
 * several areas: deferred holders resolve to the built-in registry entries, exactly one common
 * config is registered, and common setup adds game-bus listeners and pot patterns. It also checks
 * mob attribute suppliers, the offered old-textures pack, and where the mod's items sit in the
 * mod's tab and in vanilla tabs. Every test reads the one LoadedMod from TestWorld.mod(). The
 * asserted counts pin the exact number of blocks, items, entities, sounds and tab entries, so
 * adding or removing any of these means updating those numbers.
 */
package com.drarivex.tricky_trials;

import com.drarivex.tricky_trials.common.blockentity.vaultbits.VaultTypes;
import com.drarivex.tricky_trials.common.blocks.ModVaultBlock;
import com.drarivex.tricky_trials.common.items.components.DreamingBottleAmplifier;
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
import com.drarivex.tricky_trials.utils.TTDecoratedPotPatterns;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.DecoratedPotPattern;
import net.minecraft.world.level.block.entity.DecoratedPotPatterns;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area A: the mod loads through the loader and its registrations take effect. */
class StartTest {
    /**
     * These are the deferred registers whose entries are checked one by one; a register left out
     * of this list is not covered by everyHolderResolvesToItsEntry.
     */
    private static final List<DeferredRegister<?>> REGISTERS = List.of(TTCreativeTabs.CREATIVE_MODE_TABS, TTBlockEntityRegistry.BE,
            TTItemRegistry.ITEMS, TTItemRegistry.DATA, TTItemRegistry.POT, TTBlockRegistry.BLOCKS, TTEntityRegistry.ENTITY,
            TTVariantRegistry.SERIALIZER_DEFERRED_REGISTER, TTEntityRegistry.MEMORY, TTParticleRegistry.PARTICLE_TYPES,
            TTLootModifiersRegistry.LOOT_MODIFIER_SERIALIZERS, TTLootFunctionType.LOOT_FUNCTION_TYPES,
            TTEntityRegistry.SENSOR, TTMobEffects.EFFECT, TTMobEffects.POTION, TTMenuRegistry.MENU,
            TTSoundRegistry.SOUND_EVENTS, TTMapDecor.MAP);

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyHolderResolvesToItsEntry() {
        // The call is made only to make sure the mod is booted before the registers are read.
        TestWorld.mod();
        for (DeferredRegister<?> register : REGISTERS) {
            // Raw types are used because each register has its own entry type. The built-in
            // registry is found from the register's own key.
            Registry registry = BuiltInRegistries.byKey(register.getRegistryKey());
            for (DeferredHolder<?, ?> holder : register.getEntries()) {
                assertEquals("tricky_trials", holder.getId().getNamespace());
                // assertSame requires the holder to return the very object stored in the registry,
                // not an equal one. The holder's key is used as the failure message.
                assertSame(registry.getValue((ResourceKey) holder.getKey()), holder.get(), holder.getKey().toString());
            }
        }
        // The exact sizes of these four registers are pinned, so every added or removed block,
        // item, entity type or sound must be reflected here.
        assertEquals(66, TTBlockRegistry.BLOCKS.getEntries().size());
        assertEquals(118, TTItemRegistry.ITEMS.getEntries().size());
        assertEquals(16, TTEntityRegistry.ENTITY.getEntries().size());
        assertEquals(57, TTSoundRegistry.SOUND_EVENTS.getEntries().size());
    }

    @Test
    void commonConfigIsRegistered() {
        // The container must hold exactly one config, of type COMMON, and its spec must be the
        // same object as Config.SPEC.
        List<ModConfig> configs = TestWorld.mod().container.getConfigs();
        assertEquals(1, configs.size());
        assertEquals(ModConfig.Type.COMMON, configs.get(0).getType());
        assertSame(Config.SPEC, configs.get(0).getSpec());
    }

    @Test
    void commonSetupAddsGameListenersAndPotPatternsOnce() {
        // The before and after counts are listener totals taken by the loader, so their difference
        // is what the boot added to the game bus.
        var mod = TestWorld.mod();
        // The eight Events handlers plus the mod's own onServerStarting subscriber.
        assertEquals(9, mod.gameBusListenersAfter - mod.gameBusListenersBefore);
        assertEquals(TTDecoratedPotPatterns.NOTE, DecoratedPotPatterns.ITEM_TO_POT_TEXTURE.get(TTItemRegistry.NOTE_POTTERY_SHERD.get()));
        assertEquals(TTDecoratedPotPatterns.BARS, DecoratedPotPatterns.ITEM_TO_POT_TEXTURE.get(TTItemRegistry.BARS_POTTERY_SHERD.get()));
        // The vanilla snort sherd is still mapped, so the mod's patterns are added to the vanilla
        // map rather than replacing it.
        assertTrue(DecoratedPotPatterns.ITEM_TO_POT_TEXTURE.containsKey(Items.SNORT_POTTERY_SHERD));
        // Each registered pattern must equal one built from its own key's identifier.
        assertEquals(new DecoratedPotPattern(TTDecoratedPotPatterns.NOTE.identifier()), BuiltInRegistries.DECORATED_POT_PATTERN.getValue(TTDecoratedPotPatterns.NOTE));
        assertEquals(new DecoratedPotPattern(TTDecoratedPotPatterns.BARS.identifier()), BuiltInRegistries.DECORATED_POT_PATTERN.getValue(TTDecoratedPotPatterns.BARS));
        // Posting common setup a second time and running its queued work must throw
        // IllegalArgumentException, so the patterns cannot be registered twice.
        assertThrows(IllegalArgumentException.class, () -> mod.modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork());
    }

    @Test
    void everyMobGetsItsAttributes() {
        TestWorld.mod();
        // The boss, bouldering zombie, parasite and golem are checked attribute by attribute
        // against exact values.
        AttributeSupplier knight = DefaultAttributes.getSupplier(TTEntityRegistry.HEAVY_CORE_BOSS.get());
        assertEquals(300.0, knight.getValue(Attributes.MAX_HEALTH));
        assertEquals(0.35, knight.getValue(Attributes.MOVEMENT_SPEED));
        assertEquals(1.0, knight.getValue(Attributes.KNOCKBACK_RESISTANCE));
        AttributeSupplier zombie = DefaultAttributes.getSupplier(TTEntityRegistry.BOULDERING_ZOMBIE.get());
        assertEquals(30.0, zombie.getValue(Attributes.MAX_HEALTH));
        assertEquals(8.0, zombie.getValue(Attributes.ATTACK_DAMAGE));
        assertEquals(2.0, zombie.getValue(Attributes.ARMOR));
        assertEquals(35.0, DefaultAttributes.getSupplier(TTEntityRegistry.PARASITE.get()).getValue(Attributes.MAX_HEALTH));
        AttributeSupplier golem = DefaultAttributes.getSupplier(TTEntityRegistry.TITANIUM_GOLEM.get());
        assertEquals(12.0, golem.getValue(Attributes.MAX_HEALTH));
        assertEquals(1.0, golem.getValue(Attributes.STEP_HEIGHT));
        // For these four mobs the test checks only that a supplier exists and has MAX_HEALTH, not
        // what the value is.
        for (EntityType<? extends LivingEntity> type : List.of(TTEntityRegistry.BLITZE.get(), TTEntityRegistry.BUBZE.get(),
                TTEntityRegistry.VILER_WITCH.get(), TTEntityRegistry.LOBBER_ZOMBIE.get())) {
            assertTrue(DefaultAttributes.getSupplier(type).hasAttribute(Attributes.MAX_HEALTH), type.toString());
        }
    }

    @Test
    void oldTexturesPackIsOffered() {
        List<Pack> packs = TestWorld.mod().packs.get(PackType.CLIENT_RESOURCES);
        assertEquals(1, packs.size());
        Pack pack = packs.get(0);
        assertEquals("tricky_trials:assets/tricky_trials/resourcepacks/old_textures", pack.location().toString());
        assertEquals("resourcePack.tricky_trials.old_textures", pack.title().getString());
        assertSame(PackSource.BUILT_IN, pack.source());
        // The pack is optional and is placed at the top of the list by default.
        assertEquals(false, pack.required());
        assertSame(Pack.Position.TOP, pack.defaultPosition());
        assertTrue(TestWorld.mod().packs.get(PackType.SERVER_DATA).isEmpty());
    }

    @Test
    void trickyTabListsTheModsItems() {
        TestWorld.mod();
        // tab() looks up the contents the loader captured for this tab by the tab's registry key.
        List<ItemStack> tab = tab(TTCreativeTabs.TT.get());
        assertSame(TTBlockRegistry.MOD_VAULT.get().asItem(), TTCreativeTabs.TT.get().getIconItem().getItem());
        // The titanium golem spawn egg must be the last of the 133 entries.
        assertEquals(TTItemRegistry.TITANIUM_GOLEM_SPAWN_EGG.get(), tab.get(tab.size() - 1).getItem());
        assertEquals(133, tab.size());
        // The titanium shovel must appear exactly once, which guards against an item being added
        // to the tab twice.
        assertEquals(1, tab.stream().filter(s -> s.is(TTItemRegistry.TITANIUM_SHOVEL.get())).count());
        List<ItemStack> vaults = tab.stream().filter(s -> s.is(TTBlockRegistry.MOD_VAULT.get().asItem())).toList();
        // The tab holds one vault stack per VaultTypes value, in that order, so the fourth one
        // (index 3) is the Deep Dark Vault.
        assertEquals(VaultTypes.values().length, vaults.size());
        assertEquals("Deep Dark Vault", vaults.get(3).getHoverName().getString());
        // The dreaming bottles must appear with amplifiers 0 to 4, in rising order.
        List<Integer> bottles = tab.stream().filter(s -> s.is(TTItemRegistry.DREAMING_BOTTLE.get()))
                .map(s -> s.get(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get()).amplifier()).toList();
        assertEquals(List.of(0, 1, 2, 3, 4), bottles);
        // Six stacks of potions, across the three potion kinds, and two tipped arrows are expected
        // in the tab.
        assertEquals(6, tab.stream().filter(s -> s.is(Items.POTION) || s.is(Items.SPLASH_POTION) || s.is(Items.LINGERING_POTION)).count());
        assertEquals(2, tab.stream().filter(s -> s.is(Items.TIPPED_ARROW)).count());
    }

    @Test
    void vanillaTabsGetTheModsItemsAfterTheirAnchors() {
        // The food tab is the vanilla one as the loader captured it after the mod added its
        // entries.
        List<ItemStack> food = TestWorld.mod().creativeTabs.get(CreativeModeTabs.FOOD_AND_DRINKS);
        int ominous = indexOf(food, Items.OMINOUS_BOTTLE);
        for (int level = 0; level <= 4; level++) {
            // The five bottles must sit directly before the ominous bottle. For example, if the
            // ominous bottle is at index 20, the bottles for levels 0 to 4 are at indexes 15 to
            // 19.
            ItemStack bottle = food.get(ominous - 5 + level);
            assertEquals(new DreamingBottleAmplifier(level), bottle.get(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get()));
        }
        List<ItemStack> ingredients = TestWorld.mod().creativeTabs.get(CreativeModeTabs.INGREDIENTS);
        int key = indexOf(ingredients, Items.OMINOUS_TRIAL_KEY);
        // The seven keys must follow the ominous trial key directly, in exactly this order.
        List<Item> keys = List.of(TTItemRegistry.WOODLAND_KEY.get(), TTItemRegistry.CITY_KEY.get(), TTItemRegistry.BASTION_KEY.get(),
                TTItemRegistry.ECHO_KEY.get(), TTItemRegistry.TRICKY_KEY.get(), TTItemRegistry.OMINOUS_TRICKY_KEY.get(), TTItemRegistry.ELDER_KEY.get());
        for (int i = 0; i < keys.size(); i++) {
            assertSame(keys.get(i), ingredients.get(key + 1 + i).getItem());
        }
        List<ItemStack> functional = TestWorld.mod().creativeTabs.get(CreativeModeTabs.FUNCTIONAL_BLOCKS);
        int vault = indexOf(functional, Items.VAULT);
        for (int i = 0; i < VaultTypes.values().length; i++) {
            // Each expected stack has its vault type set by setVaultTypeOnStack, so matching items
            // and components tells the vault types apart.
            ItemStack expected = ModVaultBlock.setVaultTypeOnStack(new ItemStack(TTBlockRegistry.MOD_VAULT.get()), VaultTypes.values()[i]);
            assertTrue(ItemStack.isSameItemSameComponents(expected, functional.get(vault + 1 + i)), VaultTypes.values()[i].toString());
        }
    }

    private static List<ItemStack> tab(CreativeModeTab tab) {
        // orElseThrow makes a tab that has no registry key fail the test instead of returning
        // nothing.
        return TestWorld.mod().creativeTabs.get(BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab).orElseThrow());
    }

    /**
     * Returns the index of the first stack of the item. Later stacks of the same item are ignored.
     */
    private static int indexOf(List<ItemStack> tab, Item item) {
        for (int i = 0; i < tab.size(); i++) {
            if (tab.get(i).is(item)) {
                return i;
            }
        }
        // A missing anchor item fails the test with a message naming the item.
        throw new AssertionError(item + " is not in the tab");
    }
}

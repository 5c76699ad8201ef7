/*
 * Supplies item tag contents for the tricky_trials namespace during data generation. The
 * constructor passes the pack output and registry lookup to NeoForge's ItemTagsProvider. addTags
 * then appends the mod's armor pieces, titanium tools, pottery sherds and heavy shield to vanilla
 * item tags, resolving each registered item with get().
 */
package com.drarivex.tricky_trials.datagen;

import com.drarivex.tricky_trials.core.TTItemRegistry;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ItemTagsProvider;

public class ItemTagGenerator extends ItemTagsProvider {
    public ItemTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // The third argument is the mod id that the generated tag files are written under.
        super(output, lookupProvider, "tricky_trials");
    }



    /**
     * Each tag(...) call returns the builder for that tag, and add appends to it. The get() calls
     * need the item registry entries to be registered before data generation reaches this method.
     */
    protected void addTags( HolderLookup.Provider lookupProvider ) {

        //ArmorStuff:
        tag( ItemTags.FOOT_ARMOR ).add(
                TTItemRegistry.TITANIUM_BOOTS.get(),
                TTItemRegistry.HEAVY_BOOTS.get()

        );
        tag( ItemTags.CHEST_ARMOR ).add(
                TTItemRegistry.TITANIUM_CHESTPLATE.get(),
                TTItemRegistry.HEAVY_CHESTPLATE.get()
        );
        tag( ItemTags.HEAD_ARMOR ).add(
                TTItemRegistry.TITANIUM_HELMET.get(),
                TTItemRegistry.HEAVY_HELMET.get()

        );
        tag( ItemTags.LEG_ARMOR ).add(
                TTItemRegistry.TITANIUM_LEGGINGS.get(),
                TTItemRegistry.HEAVY_LEGGINGS.get()

        );

        // The titanium pickaxe goes into this tag and again into PICKAXES below. The tags are
        // independent, so the item belongs to both.
        tag( ItemTags.CLUSTER_MAX_HARVESTABLES ).add(TTItemRegistry.TITANIUM_PICKAXE.get());

        //to tag stuff into the other default tools please please use vanilla's item tags

        tag( ItemTags.SWORDS).add(TTItemRegistry.TITANIUM_SWORD.get());
        tag( ItemTags.AXES).add(TTItemRegistry.TITANIUM_AXE.get());
        tag( ItemTags.PICKAXES).add(TTItemRegistry.TITANIUM_PICKAXE.get());
        tag( ItemTags.SHOVELS).add(TTItemRegistry.TITANIUM_SHOVEL.get());
        tag( ItemTags.HOES).add(TTItemRegistry.TITANIUM_HOE.get());
        tag( ItemTags.SPEARS).add(TTItemRegistry.TITANIUM_SPEAR.get());

        // One add call with two items puts both sherds into the vanilla sherd tag.
        tag( ItemTags.DECORATED_POT_SHERDS ).add(TTItemRegistry.NOTE_POTTERY_SHERD.get(), TTItemRegistry.BARS_POTTERY_SHERD.get());

        // The heavy shield is added only to the durability-enchantable tag, not to any armor or
        // weapon tag.
        tag( ItemTags.DURABILITY_ENCHANTABLE ).add(TTItemRegistry.HEAVY_SHIELD.get());
    }
}

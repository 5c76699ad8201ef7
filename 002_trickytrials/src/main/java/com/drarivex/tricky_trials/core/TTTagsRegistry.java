/*
 * Declares tag keys for items, entity types and structures under the tricky_trials namespace. The
 * keys only name tags; their members come from data pack tag files, so a key with no file behind
 * it matches nothing.
 */
package com.drarivex.tricky_trials.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.structure.Structure;

public class TTTagsRegistry {
    public static TagKey<Item> TREASURE_KEYS = ItemTags.create(Identifier.fromNamespaceAndPath("tricky_trials", "treasure_keys"));

    private static TagKey<EntityType<?>> create(String name){
        return TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", name));
    }

    public static TagKey<EntityType<?>> TRICKY_TRIALS_MOBS = create("tricky_trials_mobs");
    public static TagKey<EntityType<?>> UNDEAD_TRICKY_TRIALS_MOBS = create("undead_tricky_trials_mobs");

    public static TagKey<EntityType<?>> CANDIDATE_FOR_TITANIUM_GOLEM_BREED = create("candidate_for_titanium_golem_breed");

    private static TagKey<Structure> createStructure(String name){
        return TagKey.create(Registries.STRUCTURE, Identifier.fromNamespaceAndPath("tricky_trials", name));
    }

    /**
     * The field name says chamber but the tag path is on_tricky_chambers_maps, which is the name
     * the structure tag file must use.
     */
    public static TagKey<Structure> ON_TRICKY_CHAMBER_MAP = createStructure("on_tricky_chambers_maps");
}

/*
 * Declares tag keys for blocks, items, entity types and structures. A key only names a tag; its
 * members come from the tag data file with the matching id. Every key uses the tricky_trials
 * namespace except the structure one.
 */
package com.drarivex.tricky_trials.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.Structure;

public class TTTagsRegistry {
    public static TagKey<Block> TREASURE_ROOM_BLOCKS = BlockTags.create(Identifier.fromNamespaceAndPath("tricky_trials", "treasure_room_blocks"));
    public static TagKey<Item> TREASURE_KEYS = ItemTags.create(Identifier.fromNamespaceAndPath("tricky_trials", "treasure_keys"));
    public static TagKey<EntityType<?>> TRICKY_TRIALS_MOBS = create("tricky_trials_mobs");
    public static TagKey<EntityType<?>> HEAVY_DAGGER_IMMUNE = create("heavy_dagger_immune");
    public static TagKey<EntityType<?>> CANDIDATE_FOR_TITANIUM_GOLEM_BREED = create("candidate_for_titanium_golem_breed");

    private static TagKey<EntityType<?>> create(String name) {
        return TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", name));
    }

    /**
     * withDefaultNamespace puts this tag in the minecraft namespace, so its file lives there
     * rather than under tricky_trials. Its path, on_tricky_chambers_maps, is plural, unlike the
     * field name.
     */
    public static TagKey<Structure> ON_TRICKY_CHAMBER_MAP = createStructure("on_tricky_chambers_maps");

    private static TagKey<Structure> createStructure(String name) {
        return TagKey.create(Registries.STRUCTURE, Identifier.withDefaultNamespace(name));
    }
}

package com.drarivex.tricky_trials.utils;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

/**
 * The mod's armor and tool materials, laid out like the vanilla ones. Repair tags and equipment
 * assets live in the tricky_trials namespace, so data files must use tricky_trials:<name>.
 */
public class TTArmorMaterials {
    /**
     * Static fields initialise in textual order. The tags and asset keys must stay above HEAVY,
     * TITANIUM and TITANIUM_TOOL, or those would be built with null.
     */
    public static final TagKey<Item> REPAIRS_HEAVY_ARMOR = ItemTags.create(Identifier.fromNamespaceAndPath("tricky_trials", "repairs_heavy_armor"));
    public static final TagKey<Item> REPAIRS_TITANIUM_ARMOR = ItemTags.create(Identifier.fromNamespaceAndPath("tricky_trials", "repairs_titanium_armor"));
    /**
     * Titanium tools repair with items in this tag.
     */
    public static final TagKey<Item> TITANIUM_TOOL_MATERIALS = ItemTags.create(Identifier.fromNamespaceAndPath("tricky_trials", "titanium_tool_materials"));

    public static final ResourceKey<EquipmentAsset> HEAVY_ASSET = createAsset("heavy");
    public static final ResourceKey<EquipmentAsset> TITANIUM_ASSET = createAsset("titanium");

    /**
     * An upgrade over netherite: more armor and toughness on every piece and 0.15 knockback
     * resistance each. The durability multiplier is 15, the same one the heavy armor registry
     * entries pass, because HeavyArmorItem takes the durability from the material (helmet 165 ...
     * boots 195).
     */
    public static final ArmorMaterial HEAVY = new ArmorMaterial(
            15,
            makeDefense(4, 7, 9, 4, 20),
            15,
            SoundEvents.ARMOR_EQUIP_NETHERITE,
            4.0F,
            0.15F,
            REPAIRS_HEAVY_ARMOR,
            HEAVY_ASSET
    );

    /**
     * Beside iron: the same armor points with a little more durability and some toughness.
     */
    public static final ArmorMaterial TITANIUM = new ArmorMaterial(
            18,
            makeDefense(2, 5, 6, 2, 6),
            10,
            SoundEvents.ARMOR_EQUIP_IRON,
            0.5F,
            0.0F,
            REPAIRS_TITANIUM_ARMOR,
            TITANIUM_ASSET
    );

    /**
     * Mines what iron mines, lasts a little longer and is a little faster than iron.
     */
    public static final ToolMaterial TITANIUM_TOOL = new ToolMaterial(
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            300,
            6.5F,
            2.0F,
            12,
            TITANIUM_TOOL_MATERIALS
    );

    /**
     * BODY is the value horse and nautilus armor use.
     */
    private static Map<ArmorType, Integer> makeDefense(int boots, int leggings, int chestplate, int helmet, int body) {
        // Arguments run boots to helmet, the vanilla order; swapping two moves points between
        // slots. HEAVY's 4, 7, 9, 4 sums to 24 per set, and TITANIUM's 2, 5, 6, 2 sums to 15.
        // Map.of rejects duplicate keys and nulls, and the EnumMap copy iterates in ArmorType
        // order.
        return new EnumMap<>(Map.of(
                ArmorType.BOOTS, boots,
                ArmorType.LEGGINGS, leggings,
                ArmorType.CHESTPLATE, chestplate,
                ArmorType.HELMET, helmet,
                ArmorType.BODY, body
        ));
    }

    private static ResourceKey<EquipmentAsset> createAsset(String name) {
        // The key's id is tricky_trials:<name>, and the equipment model file must carry that name.
        return ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("tricky_trials", name));
    }
}

/*
 * Builds armor item properties from an armor material and an armor type. Durability is scaled for
 * the type, the item gets enchantability, an equippable component with the material's sound and
 * asset, and a repair ingredient. createAttributes adds armor, toughness and knockback resistance
 * from the material, plus a fixed bonus to safe fall distance.
 */
package com.drarivex.tricky_trials.common.items;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;

public class HeavyArmorItem extends Item {

    public HeavyArmorItem(ArmorMaterial material, ArmorType armorType, Item.Properties properties) {
        super(humanoidProperties(material, properties, armorType));
    }

    /**
     * Public and static so the same property setup can be built without creating the item, since
     * the constructor only passes its result to the base item.
     */
    public static Item.Properties humanoidProperties(ArmorMaterial material, Item.Properties properties, ArmorType armorType) {
        return properties
                .durability(armorType.getDurability(material.durability()))
                .attributes(createAttributes(material, armorType))
                .enchantable(material.enchantmentValue())
                .component(
                        DataComponents.EQUIPPABLE,
                        Equippable.builder(armorType.getSlot())
                                .setEquipSound(material.equipSound())
                                .setAsset(material.assetId())
                                .build()
                )
                .repairable(material.repairIngredient());
    }

    private static ItemAttributeModifiers createAttributes(ArmorMaterial material, ArmorType armorType) {
        // A type with no defense entry in the material gets 0 armor rather than failing.
        int defense = material.defense().getOrDefault(armorType, 0);
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        EquipmentSlotGroup equipmentSlotGroup = EquipmentSlotGroup.bySlot(armorType.getSlot());
        // The id depends only on the armor type, for example "armor.chestplate". Each piece
        // therefore has its own id, and the pieces' modifiers add up instead of replacing each
        // other.
        Identifier id = Identifier.withDefaultNamespace("armor." + armorType.getName());
        builder.add(
                Attributes.ARMOR,
                new AttributeModifier(id, defense, AttributeModifier.Operation.ADD_VALUE),
                equipmentSlotGroup
        );
        builder.add(
                Attributes.ARMOR_TOUGHNESS,
                new AttributeModifier(id, material.toughness(), AttributeModifier.Operation.ADD_VALUE),
                equipmentSlotGroup
        );
        // Every piece adds 2 to safe fall distance, so a helmet, chestplate, leggings and boots
        // worn together give +8.
        builder.add(Attributes.SAFE_FALL_DISTANCE,
                new AttributeModifier(id, +2.0, AttributeModifier.Operation.ADD_VALUE),
                equipmentSlotGroup);
        // A knockback modifier is only added when the material's value is above zero; with zero,
        // no such modifier exists on the item.
        if (material.knockbackResistance() > 0) {
            builder.add(
                    Attributes.KNOCKBACK_RESISTANCE,
                    new AttributeModifier(id, material.knockbackResistance(), AttributeModifier.Operation.ADD_VALUE),
                    equipmentSlotGroup
            );
        }

        return builder.build();
    }
}

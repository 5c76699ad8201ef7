// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.block.Block;

import java.util.List;

/**
 * What a tool is made of. A tool's attack damage modifier is its own bonus plus the material's
 * bonus (the player's base 1 comes on top); its speed modifier is added to the player's base 4.
 */
public record ToolMaterial(TagKey<Block> incorrectBlocksForDrops, int durability, float speed, float attackDamageBonus,
                           int enchantmentValue, TagKey<Item> repairItems) {

    Item.Properties applyCommonProperties(Item.Properties properties) {
        return properties.durability(durability).repairable(repairItems).enchantable(enchantmentValue);
    }

    /** A mining tool: it mines blocks of its tag at the material's speed, and drops nothing from incorrect blocks. */
    public Item.Properties applyToolProperties(Item.Properties properties, TagKey<Block> mineable, float attackDamage, float attackSpeed) {
        return applyCommonProperties(properties)
                .component(DataComponents.TOOL, new Tool(List.of(
                        Tool.Rule.deniesDrops(BuiltInRegistries.BLOCK.getOrThrow(incorrectBlocksForDrops)),
                        Tool.Rule.minesAndDrops(BuiltInRegistries.BLOCK.getOrThrow(mineable), speed)), 1.0F, 1, true))
                .attributes(createToolAttributes(attackDamage, attackSpeed));
    }

    public Item.Properties applySwordProperties(Item.Properties properties, float attackDamage, float attackSpeed) {
        // Minecraft's sword tool has rules for cobwebs and other sword-efficient blocks; this stub
        // has none, so swords mine everything at speed 1.
        return applyCommonProperties(properties)
                .component(DataComponents.TOOL, new Tool(List.of(), 1.0F, 2, false))
                .attributes(createToolAttributes(attackDamage, attackSpeed));
    }

    private ItemAttributeModifiers createToolAttributes(float attackDamage, float attackSpeed) {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, attackDamage + attackDamageBonus, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
    }
}

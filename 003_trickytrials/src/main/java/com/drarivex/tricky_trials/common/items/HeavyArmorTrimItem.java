/*
 * Supplies a factory for the heavy upgrade smithing template. The four translated texts and five
 * empty-slot sprite ids are built once as constants. createHeavyUpgradeTemplate passes them, with
 * the caller's item properties, into a new vanilla SmithingTemplateItem. The class holds no other
 * state.
 */
package com.drarivex.tricky_trials.common.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SmithingTemplateItem;

/**
 * Builds the heavy upgrade smithing template the way the vanilla netherite upgrade template is
 * built: armor goes in the base slot, heavy scrap in the addition slot.
 */
public class HeavyArmorTrimItem {
    /**
     * Used only on the applies-to and ingredients lines; the two slot descriptions keep their
     * default style.
     */
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;

    /**
     * Keys are under the mod's namespace; a key missing from the language files shows as the raw
     * key.
     */
    private static final Component HEAVY_UPGRADE_APPLIES_TO = Component.translatable("item.tricky_trials.smithing_template.heavy_upgrade.applies_to").withStyle(DESCRIPTION_FORMAT);
    private static final Component HEAVY_UPGRADE_INGREDIENTS = Component.translatable("item.tricky_trials.smithing_template.heavy_upgrade.ingredients").withStyle(DESCRIPTION_FORMAT);
    private static final Component HEAVY_UPGRADE_BASE_SLOT_DESCRIPTION = Component.translatable("item.tricky_trials.smithing_template.heavy_upgrade.base_slot_description");
    private static final Component HEAVY_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = Component.translatable("item.tricky_trials.smithing_template.heavy_upgrade.additions_slot_description");

    /**
     * The vanilla empty-slot sprites, shown in turn while a slot is empty.
     */
    private static final Identifier EMPTY_SLOT_HELMET = Identifier.withDefaultNamespace("container/slot/helmet");
    private static final Identifier EMPTY_SLOT_CHESTPLATE = Identifier.withDefaultNamespace("container/slot/chestplate");
    private static final Identifier EMPTY_SLOT_LEGGINGS = Identifier.withDefaultNamespace("container/slot/leggings");
    private static final Identifier EMPTY_SLOT_BOOTS = Identifier.withDefaultNamespace("container/slot/boots");
    /**
     * The ingot sprite alone forms the additions slot's list, and the four armor sprites go to the
     * base slot.
     */
    private static final Identifier EMPTY_SLOT_INGOT = Identifier.withDefaultNamespace("container/slot/ingot");

    /**
     * Each call builds a new item; the base-slot sprites are listed helmet to boots, and that list
     * order is the order they cycle in.
     */
    public static Item createHeavyUpgradeTemplate(Item.Properties properties) {
        // The texts and lists are passed in the order the constructor takes them. Both pairs share
        // a type, so swapping two texts or two lists still compiles but shows the wrong text or
        // sprites.
        return new SmithingTemplateItem(
                HEAVY_UPGRADE_APPLIES_TO,
                HEAVY_UPGRADE_INGREDIENTS,
                HEAVY_UPGRADE_BASE_SLOT_DESCRIPTION,
                HEAVY_UPGRADE_ADDITIONS_SLOT_DESCRIPTION,
                List.of(EMPTY_SLOT_HELMET, EMPTY_SLOT_CHESTPLATE, EMPTY_SLOT_LEGGINGS, EMPTY_SLOT_BOOTS),
                List.of(EMPTY_SLOT_INGOT),
                properties
        );
    }
}

/*
 * Tooltip-only item class shared by several scroll and upgrade items. appendHoverText adds a blank
 * line and a general detail line, then one styled line (two for the unbreakable scroll) chosen by
 * which registered item the stack is.
 */
package com.drarivex.tricky_trials.common.items;

import com.drarivex.tricky_trials.core.TTItemRegistry;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class ScrollItem extends Item {
    public ScrollItem(Item.Properties properties) {
        super(properties);
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {
        tooltipAdder.accept(CommonComponents.EMPTY);
        // This detail line is added for every stack of this class, whatever the item, and uses the
        // fire resistance upgrade's key.
        tooltipAdder.accept(Component.translatable("item.tricky_trials.fire_resistance_upgrade.detail").withStyle(ChatFormatting.GRAY));
        // Each check below is independent and none returns, so a stack matching several items
        // would get every matching line. Rarity scrolls are coloured white, yellow, aqua and light
        // purple, from common to epic.
        if (stack.is(TTItemRegistry.COMMON_RARITY_SCROLL.get())) {
            // space() prefixes the text, so these lines are indented by one space.
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.rarity.common").withStyle(ChatFormatting.WHITE)));
        }
        if (stack.is(TTItemRegistry.UNCOMMON_RARITY_SCROLL.get())) {
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.rarity.uncommon").withStyle(ChatFormatting.YELLOW)));
        }
        if (stack.is(TTItemRegistry.RARE_RARITY_SCROLL.get())) {
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.rarity.rare").withStyle(ChatFormatting.AQUA)));
        }
        if (stack.is(TTItemRegistry.EPIC_RARITY_SCROLL.get())) {
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.rarity.epic").withStyle(ChatFormatting.LIGHT_PURPLE)));
        }
        // Glint uses white, like the common scroll.
        if (stack.is(TTItemRegistry.ENCHANTMENT_GLINT_SCROLL.get())) {
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.glint").withStyle(ChatFormatting.WHITE)));
        }
        // The unbreakable scroll adds two red lines, the second using its curse key.
        if (stack.is(TTItemRegistry.UNBREAKABLE_SCROLL.get())) {
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.unbreakable").withStyle(ChatFormatting.RED)));
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.unbreakable_curse").withStyle(ChatFormatting.RED)));
        }
        // The three upgrade items share gold styling.
        if (stack.is(TTItemRegistry.FIRE_RESISTANCE_UPGRADE.get())) {
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.fire").withStyle(ChatFormatting.GOLD)));
        }

        if (stack.is(TTItemRegistry.EXPLOSION_RESISTANCE_UPGRADE.get())) {
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.explosion").withStyle(ChatFormatting.GOLD)));
        }

        if (stack.is(TTItemRegistry.FANCY_TOOLTIP_UPGRADE.get())) {
            tooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.fancy").withStyle(ChatFormatting.GOLD)));
        }

    }
}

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
    public ScrollItem(Item.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Adds a blank line and a shared detail line, then one line per matching scroll or upgrade
     * type; a stack matches at most one item check.
     */
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, TooltipDisplay pTooltipDisplay, Consumer<Component> pTooltipAdder, TooltipFlag pFlag) {
        pTooltipAdder.accept(CommonComponents.EMPTY);
        // Every scroll shows the fire-resistance detail key, whatever kind it is.
        pTooltipAdder.accept(Component.translatable("item.tricky_trials.fire_resistance_upgrade.detail").withStyle(ChatFormatting.GRAY));
        if (pStack.is(TTItemRegistry.COMMON_RARITY_SCROLL.get())) {
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.rarity.common").withStyle(ChatFormatting.WHITE)));
        }
        if (pStack.is(TTItemRegistry.UNCOMMON_RARITY_SCROLL.get())) {
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.rarity.uncommon").withStyle(ChatFormatting.YELLOW)));
        }
        if (pStack.is(TTItemRegistry.RARE_RARITY_SCROLL.get())) {
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.rarity.rare").withStyle(ChatFormatting.AQUA)));
        }
        if (pStack.is(TTItemRegistry.EPIC_RARITY_SCROLL.get())) {
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.rarity.epic").withStyle(ChatFormatting.LIGHT_PURPLE)));
        }
        if (pStack.is(TTItemRegistry.ENCHANTMENT_GLINT_SCROLL.get())) {
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.glint").withStyle(ChatFormatting.WHITE)));
        }
        if (pStack.is(TTItemRegistry.UNBREAKABLE_SCROLL.get())) {
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.unbreakable").withStyle(ChatFormatting.RED)));
            // The unbreakable scroll alone adds two lines, its effect and its drawback.
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.unbreakable_curse").withStyle(ChatFormatting.RED)));
        }
        if (pStack.is(TTItemRegistry.FIRE_RESISTANCE_UPGRADE.get())) {
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.fire").withStyle(ChatFormatting.GOLD)));
        }

        if (pStack.is(TTItemRegistry.EXPLOSION_RESISTANCE_UPGRADE.get())) {
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.explosion").withStyle(ChatFormatting.GOLD)));
        }

        if (pStack.is(TTItemRegistry.FANCY_TOOLTIP_UPGRADE.get())) {
            pTooltipAdder.accept(CommonComponents.space().append(Component.translatable("item.info.fancy").withStyle(ChatFormatting.GOLD)));
        }

    }
}

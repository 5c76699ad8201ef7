/*
 * An item whose level is stored in an amplifier data component on the stack. The component is set
 * through setDreamingLevel, and it writes the item's tooltip lines.
 */
package com.drarivex.tricky_trials.common.items;

import com.drarivex.tricky_trials.common.items.components.DreamingBottleAmplifier;
import com.drarivex.tricky_trials.core.TTItemRegistry;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class DreamingBottleItem extends Item {
    public DreamingBottleItem(Properties properties) {
        super(properties);
    }

    /**
     * Modifies the given stack in place and returns that same stack, so the call can be chained
     * when building a stack.
     */
    public static ItemStack setDreamingLevel(ItemStack stack, int amplifier) {
        // A negative amplifier leaves the stack as it was, with any existing amplifier kept.
        if (amplifier >= 0){
            stack.set(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get(), new DreamingBottleAmplifier(amplifier));
        }
        return stack;
    }

    public void appendHoverText(
            ItemStack itemStack,
            TooltipContext context,
            TooltipDisplay tooltipDisplay,
            Consumer<Component> tooltipAdder,
            TooltipFlag flag
    ) {
        // The component's lines are added first, so they appear above any lines from the base
        // item.
        itemStack.get(TTItemRegistry.DREAMING_BOTTLE_AMPLIFIER.get()).addToTooltip(
                context,
                tooltipAdder,
                flag,
                itemStack
        );

        super.appendHoverText(itemStack, context, tooltipDisplay, tooltipAdder, flag);
    }
}

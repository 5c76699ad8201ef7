// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.item;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Picks what to draw for an item stack. With no item models to choose from, it stores a copy of
 * the stack and the display context in the render state, or clears the state for an empty stack.
 * The owner and seed would only pick between model variants, so they are not kept.
 */
public class ItemModelResolver {
    public void updateForTopItem(ItemStackRenderState renderState, ItemStack stack, ItemDisplayContext displayContext, @Nullable Level level, @Nullable ItemOwner owner, int seed) {
        renderState.clear();
        if (!stack.isEmpty()) {
            renderState.itemStack = stack.copy();
            renderState.displayContext = displayContext;
        }
    }

    public void updateForLiving(ItemStackRenderState renderState, ItemStack stack, ItemDisplayContext displayContext, LivingEntity entity) {
        this.updateForTopItem(renderState, stack, displayContext, entity.level(), null, 0);
    }

    public void updateForNonLiving(ItemStackRenderState renderState, ItemStack stack, ItemDisplayContext displayContext, Entity entity) {
        this.updateForTopItem(renderState, stack, displayContext, entity.level(), null, 0);
    }
}

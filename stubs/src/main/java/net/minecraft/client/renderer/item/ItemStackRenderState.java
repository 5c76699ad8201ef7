// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * The item to draw for one frame and the context it is shown in. Empty until an
 * ItemModelResolver fills it from a non-empty stack.
 */
public class ItemStackRenderState {
    @Nullable
    public ItemStack itemStack;
    public ItemDisplayContext displayContext = ItemDisplayContext.NONE;

    public boolean isEmpty() {
        return this.itemStack == null;
    }

    public void clear() {
        this.itemStack = null;
        this.displayContext = ItemDisplayContext.NONE;
    }

    /** Hands the item to the collector at the current pose; an empty state submits nothing. */
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, int outlineColor) {
        if (!this.isEmpty()) {
            submitNodeCollector.submitItem(poseStack, this, lightCoords, overlayCoords, outlineColor);
        }
    }
}

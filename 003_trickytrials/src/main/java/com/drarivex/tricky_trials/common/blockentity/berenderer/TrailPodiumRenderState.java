package com.drarivex.tricky_trials.common.blockentity.berenderer;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;

/**
 * The podium's item for one frame; it stays empty when the podium holds nothing.
 */
public class TrailPodiumRenderState extends BlockEntityRenderState {
    /**
     * Rebuilt each frame from the block entity; it is never null.
     */
    public final ItemStackRenderState displayItem = new ItemStackRenderState();
}

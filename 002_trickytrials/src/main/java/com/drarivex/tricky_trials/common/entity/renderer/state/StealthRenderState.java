/*
 * Render snapshot for the stealth: whether it carries redstone or deepslate redstone, and how
 * much.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class StealthRenderState extends LivingEntityRenderState {
    public boolean hasRedstone;
    public boolean hasDeepslateRedstone;
    public int RedstoneCount;
}

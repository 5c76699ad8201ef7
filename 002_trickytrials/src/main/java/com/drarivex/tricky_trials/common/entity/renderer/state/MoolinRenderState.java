/*
 * Render snapshot for the moolin, built on the armed-entity state. It carries the body armor
 * stack, pose flags, and the arm and hand used for attacks and item use.
 */
package com.drarivex.tricky_trials.common.entity.renderer.state;

import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class MoolinRenderState extends ArmedEntityRenderState {
    public ItemStack bodyArmorItem = ItemStack.EMPTY;
    public boolean isAggressive;
    public float swimAmount;
    public float attackTime;
    public float speedValue = 1.0F;
    public boolean isFallFlying;
    public boolean isPassenger;
    public boolean isUsingItem;
    public HumanoidArm attackArm;
    public InteractionHand useItemHand;
}

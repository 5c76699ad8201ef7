// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

/** A mob that shoots; velocity is the shot's strength from 0.1 to 1. */
public interface RangedAttackMob {
    void performRangedAttack(LivingEntity target, float velocity);
}

/*
 * Target goal that works like the nearest-attackable one but runs less often. It only tries when
 * its cooldown is at or below zero and a coin flip passes, and only for Monster mobs. Starting the
 * goal resets the cooldown.
 */
package com.drarivex.tricky_trials.common.entity.AI;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;

public class NearestHealableTrickyTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private static final int DEFAULT_COOLDOWN = 200;
    /**
     * Lowered only through decrementCooldown, which this class does not call itself. Unless a
     * caller ticks it down, the goal fires once and then stays blocked.
     */
    private int cooldown = 0;
    public NearestHealableTrickyTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, @Nullable TargetingConditions.Selector selector) {
        // 500 is the random interval passed to the parent goal, and the last false turns off its
        // reach check.
        super(mob, targetType, 500, mustSee, false, selector);
    }

    public int getCooldown(){
        return this.cooldown;
    }
    public void decrementCooldown(){
        this.cooldown--;
    }

    @Override
    public boolean canUse() {
        // The coin flip halves the chance of searching on any call, even once the cooldown has run
        // out.
        if (this.cooldown <= 0 && this.mob.getRandom().nextBoolean()) {
            if (!(this.mob instanceof Monster)) {
                return false;
            } else {
                this.findTarget();
                return this.target != null;
            }
        }else {
            return false;
        }
    }

    @Override
    public void start() {
        // reducedTickDelay scales the 200-tick cooldown to the goal's tick rate.
        this.cooldown = reducedTickDelay(DEFAULT_COOLDOWN);
        super.start();
    }
}

/*
 * Defines a thrown projectile that looks like a rotten flesh item. On the server, it gives any
 * living entity it strikes 100 ticks of the Rotten effect and then removes itself. Every collision
 * goes through onHit. Its super call dispatches entity hits to onHitEntity, so the effect is
 * applied before the discard that follows.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * The rotten spit a lobber throws, drawn as a flying rotten flesh. A living entity it hits is
 * given the Rotten effect; any hit ends it.
 */
public class RottenProjectileEntity extends ThrowableItemProjectile {
    /**
     * Ticks of Rotten a hit gives.
     */
    private static final int ROTTEN_DURATION = 100;

    public RottenProjectileEntity(EntityType<? extends RottenProjectileEntity> entityType, Level level) {
        super(entityType, level);
    }

    public RottenProjectileEntity(LivingEntity owner, Level level) {
        // Used when a living owner throws it. It gets the registered type, records the owner as
        // shooter and takes a fresh rotten flesh stack as the item it shows.
        super(TTEntityRegistry.ROTTEN_PROJECTILE.get(), owner, level, new ItemStack(Items.ROTTEN_FLESH));
    }

    @Override
    protected Item getDefaultItem() {
        // Shown when no item stack has been set, as with the type-only constructor.
        return Items.ROTTEN_FLESH;
    }

    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        // The effect is only added on the server, and only when the struck entity is living; any
        // other entity is skipped.
        if (!this.level().isClientSide() && entityHitResult.getEntity() instanceof LivingEntity living) {
            living.addEffect(new MobEffectInstance(TTMobEffects.ROTTEN, ROTTEN_DURATION));
        }
    }

    @Override
    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        if (!this.level().isClientSide()) {
            // Runs for block and entity hits alike, so any collision ends the projectile; removal
            // is done on the server only.
            this.discard();
        }
    }
}

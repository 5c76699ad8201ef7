package com.drarivex.tricky_trials.common.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Base class for fire charges, in the shape of the vanilla fireball: a hurting projectile placed
 * either at a thrower's chosen spot or at a point with a given movement. What a hit does is left
 * to the subclass.
 */
public abstract class AbstractFireChargeEntity extends AbstractHurtingProjectile {
    /**
     * Used when the entity type makes the entity, for example when it is loaded.
     */
    public AbstractFireChargeEntity(EntityType<? extends AbstractFireChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public AbstractFireChargeEntity(EntityType<? extends AbstractFireChargeEntity> entityType, Level level, Entity owner, double x, double y, double z) {
        super(entityType, x, y, z, level);
        // The owner is set after the position, so hits can be credited to the thrower.
        this.setOwner(owner);
    }

    AbstractFireChargeEntity(EntityType<? extends AbstractFireChargeEntity> entityType, double x, double y, double z, Vec3 movement, Level level) {
        // The movement vector goes straight to the projectile as its starting motion.
        super(entityType, x, y, z, movement, level);
    }
}

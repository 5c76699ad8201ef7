/*
 * Shared behaviour of water charge projectiles. They fly straight with no drag, ignore pushes,
 * pass through other charges and end crystals, and never burn or leave a trail. On the server, an
 * entity hit puts out the target's fire. A block hit puts out nearby living entities, clears fire
 * blocks and lit candles and campfires in a 15 by 15 by 3 volume, and removes the charge.
 * Subclasses supply explode, which tick also calls to remove a charge that climbs 30 blocks above
 * the world's top. The shared damage calculator spares entities and wind-proof blocks.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTItemRegistry;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractWaterChargeEntity extends AbstractHurtingProjectile implements ItemSupplier {
    /**
     * Every subclass passes this one instance to its explosion; the class shown has no fields, so
     * sharing it carries no state between explosions.
     */
    public static final WindChargeDamageCalculator EXPLOSION_DAMAGE_CALCULATOR = new WindChargeDamageCalculator();

    public AbstractWaterChargeEntity(EntityType<? extends AbstractWaterChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the charge at x, y, z and records the owner, which later feeds damage attribution and
     * campfire dowsing through getOwner.
     */
    public AbstractWaterChargeEntity(EntityType<? extends AbstractWaterChargeEntity> entityType, Level level, Entity owner, double x, double y, double z) {
        super(entityType, x, y, z, level);
        this.setOwner(owner);
    }

    /**
     * Package-private; builds an ownerless charge at x, y, z that already moves along direction.
     */
    AbstractWaterChargeEntity(EntityType<? extends AbstractWaterChargeEntity> entityType, double x, double y, double z, Vec3 direction, Level level) {
        super(entityType, x, y, z, direction, level);
    }

    @Override
    protected AABB makeBoundingBox(Vec3 pos) {
        float halfWidth = this.getType().getDimensions().width() / 2.0F;
        float height = this.getType().getDimensions().height();
        // The box is centred on x and z but starts 0.15 below pos.y. For a type 0.5 wide and 0.5
        // tall at y 64, it spans x ±0.25 and y 63.85 to 64.35.
        return new AABB(pos.x - halfWidth, pos.y - 0.15F, pos.z - halfWidth, pos.x + halfWidth, pos.y - 0.15F + height, pos.z + halfWidth);
    }

    @Override
    public boolean canCollideWith(Entity other) {
        // Charges pass through each other instead of colliding.
        return other instanceof AbstractWaterChargeEntity ? false : super.canCollideWith(other);
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Other charges and end crystals are never hit; every other entity defers to the base
        // rules.
        if (entity instanceof AbstractWaterChargeEntity) {
            return false;
        } else {
            return entity.getType() != EntityType.END_CRYSTAL ? super.canHitEntity(entity) : false;
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // The hit target's fire is put out on the server only.
        if (!this.level().isClientSide()) {
            result.getEntity().extinguishFire();
        }

    }

    /**
     * Left empty so knockback and other pushes never change the charge's flight.
     */
    @Override
    public void push(double x, double y, double z) {
    }

    /**
     * Subclasses build the actual explosion at pos; tick also calls this when the charge rises too
     * far above the world.
     */
    protected abstract void explode(Vec3 pos);

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (!this.level().isClientSide()) {
            // Collects living entities in the charge's box grown by 10 blocks on every side, so a
            // 0.5-wide box becomes 20.5 wide, and puts each one out.
            List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(10.0D));
            if (!entities.isEmpty()) {
                for (LivingEntity entity : entities) {
                    entity.extinguishFire();
                }
            }
            // Block fires around the charge are cleared next, then the charge is removed.
            this.putFireOut();
            this.discard();

        }
    }

    /**
     * Checks every cell of a 15 by 15 square of columns centred on the charge's block (offsets -7
     * to 7), on that block's layer and the two above (i = 0 to 2), which is 675 positions.
     */
    private void putFireOut() {
        BlockPos origin = this.blockPosition();
        // One mutable position is reused for all the checks instead of creating a BlockPos for
        // each.
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 8; ++j) {
                // For ring radius j, k walks 0, 1, -1, 2, -2 up to ±j, and the next step (j + 1)
                // ends the loop.
                for (int k = 0; k <= j; k = k > 0 ? -k : 1 - k) {
                    // When k is strictly inside the ring, l takes only j and -j; on the ring's two
                    // k edges, l walks 0, 1, -1 up to ±j. For j = 1 that gives (0,1), (0,-1), then
                    // (1,0), (1,1), (1,-1), (-1,0), (-1,1), (-1,-1): eight cells, each once.
                    for (int l = k < j && k > -j ? j : 0; l <= j; l = l > 0 ? -l : 1 - l) {
                        mutablePos.setWithOffset(origin, k, i, l);
                        this.dowseFire(mutablePos);
                    }
                }
            }
        }

    }

    /**
     * Only the first matching case applies, checked in the order fire, lit candle, lit campfire;
     * any other block is left alone.
     */
    private void dowseFire(BlockPos pos) {
        BlockState state = this.level().getBlockState(pos);
        if (state.is(BlockTags.FIRE)) {
            // Removes the fire without drops, with the charge as the breaking entity.
            this.level().destroyBlock(pos, false, this);
        } else if (AbstractCandleBlock.isLit(state)) {
            // Puts the candle out with a null player.
            AbstractCandleBlock.extinguish(null, state, this.level(), pos);
        } else if (CampfireBlock.isLitCampfire(state)) {
            // The extinguish sound event is played at the campfire before it is dowsed.
            this.level().levelEvent(null, LevelEvent.SOUND_EXTINGUISH_FIRE, pos, 0);
            // Passes the owner, which may be null, then writes LIT false onto the state read
            // before dowsing.
            CampfireBlock.dowse(this.getOwner(), this.level(), pos, state);
            this.level().setBlockAndUpdate(pos, state.setValue(CampfireBlock.LIT, false));
        }

    }

    @Override
    protected void onHit(HitResult result) {
        // super dispatches to onHitEntity or onHitBlock first, so their effects happen before the
        // charge is removed on the server.
        super.onHit(result);
        if (!this.level().isClientSide()) {
            this.discard();
        }
    }

    @Override
    protected boolean shouldBurn() {
        // The charge is never set alight while flying.
        return false;
    }

    @Override
    public ItemStack getItem() {
        // Builds a new stack on every call; this is the item the charge presents as its look.
        return new ItemStack(TTItemRegistry.WATER_CHARGE.get());
    }

    @Override
    protected float getInertia() {
        // An inertia of 1.0 keeps the full velocity each tick, so the charge never slows in air.
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        // Uses the same value in liquids, so water does not slow it either.
        return this.getInertia();
    }

    @Nullable
    @Override
    protected ParticleOptions getTrailParticle() {
        // No trail particle is spawned during flight.
        return null;
    }

    @Override
    public void tick() {
        // On the server, once the block Y is more than 30 above getMaxY (at Y 350 when the top is
        // 319), the charge explodes and is removed instead of running the normal tick.
        if (!this.level().isClientSide() && this.getBlockY() > this.level().getMaxY() + 30) {
            this.explode(this.position());
            this.discard();
        } else {
            super.tick();
        }
    }

    /**
     * Explosion rules for charges. Entities take no damage. Blocks tagged to stop wind charge
     * explosions get a resistance of 3600000, and every other block falls back to its normal
     * resistance through the empty result.
     */
    public static class WindChargeDamageCalculator extends ExplosionDamageCalculator {
        @Override
        public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
            return false;
        }

        @Override
        public Optional<Float> getBlockExplosionResistance(Explosion explosion, BlockGetter reader, BlockPos pos, BlockState state, FluidState fluid) {
            return state.is(BlockTags.BLOCKS_WIND_CHARGE_EXPLOSIONS) ? Optional.of(3600000.0F) : Optional.empty();
        }
    }
}

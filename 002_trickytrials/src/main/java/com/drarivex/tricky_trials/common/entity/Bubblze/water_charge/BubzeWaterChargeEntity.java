/*
 * A water charge fired by a Bubblze mob from its snout height. On an entity hit it credits the
 * owner, empties a living target's air and deals 2 wind-charge damage, on top of the parent's fire
 * dousing. On a block hit it sets off a zero-power explosion before the parent clears fires and
 * removes the charge.
 */
package com.drarivex.tricky_trials.common.entity.Bubblze.water_charge;

import com.drarivex.tricky_trials.common.entity.Bubblze.BubzeEntity;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTParticleRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;

import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class BubzeWaterChargeEntity extends AbstractWaterChargeEntity {
	private static final float RADIUS = 3.0F;

	public BubzeWaterChargeEntity(EntityType<? extends AbstractWaterChargeEntity> entityType, Level level) {
		super(entityType, level);
	}

	public BubzeWaterChargeEntity(BubzeEntity owner, Level level) {
		// Starts at the owner's x and z, with y from getSnoutYPosition, and sets the mob as owner.
		super(TTEntityRegistry.BUBZE_WATER_CHARGE.get(), level, owner, owner.getX(), owner.getSnoutYPosition(), owner.getZ());
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		if (!this.level().isClientSide()) {
			Entity owner = this.getOwner();
			// Stays null when the owner is absent or not living, which leaves the damage
			// unattributed.
			LivingEntity attacker = null;
			if (owner instanceof LivingEntity) {
				attacker = (LivingEntity) owner;
			}
			Entity target = result.getEntity();
			if (attacker != null) {
				// Records the target as the owner's last hurt mob.
				attacker.setLastHurtMob(target);
			}
			if (target instanceof LivingEntity livingTarget) {
				// Empties the living target's air supply.
				livingTarget.setAirSupply(0);
			}
			// Deals 2.0 damage from a wind-charge source, with this charge as the direct cause and
			// the owner, if living, as attacker.
			target.hurt(this.damageSources().windCharge(this, attacker), 2.0F);

		}
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		// The explosion comes before super, which removes the charge.
		this.explode(this.position());
		super.onHitBlock(result);
	}

	@Override
	protected void explode(Vec3 pos) {
		// Power 0, no fire and TRIGGER interaction with the shared calculator. The water charge
		// particle is used for both particle arguments, the block particle list is empty, and the
		// water charge sound plays.
		this.level()
				.explode(
						this,
						null,
						EXPLOSION_DAMAGE_CALCULATOR,
						pos.x(),
						pos.y(),
						pos.z(),
						0.0F,
						false,
						Level.ExplosionInteraction.TRIGGER,
						TTParticleRegistry.WATER_CHARGE.get(),
						TTParticleRegistry.WATER_CHARGE.get(),
						WeightedList.of(),
						TTSoundRegistry.WATER_CHARGE
				);
	}

}

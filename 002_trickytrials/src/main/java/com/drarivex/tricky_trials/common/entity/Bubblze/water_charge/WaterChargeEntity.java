/*
 * A water charge that is either player-owned or ownerless and launched along a direction. Unlike
 * the mob's charge, it explodes on entity hits as well as block hits, using the same zero-power
 * explosion, before the parent's handling runs.
 */
package com.drarivex.tricky_trials.common.entity.Bubblze.water_charge;

import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTParticleRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;

import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class WaterChargeEntity extends AbstractWaterChargeEntity {

	public WaterChargeEntity(EntityType<? extends AbstractWaterChargeEntity> entityType, Level level) {
		super(entityType, level);
	}

	public WaterChargeEntity(Player owner, Level level, double x, double y, double z) {
		// A player-owned charge placed at x, y, z.
		super(TTEntityRegistry.WATER_CHARGE.get(), level, owner, x, y, z);
	}

	public WaterChargeEntity(Level level, double x, double y, double z, Vec3 direction) {
		// An ownerless charge that already moves along direction.
		super(TTEntityRegistry.WATER_CHARGE.get(), x, y, z, direction, level);
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		// Explodes at the charge's position first; super then puts out the target's fire and the
		// charge is removed.
		this.explode(this.position());
		super.onHitEntity(result);
	}

	@Override
	protected void explode(Vec3 pos) {
		// Same explosion settings as the Bubblze charge: zero power, no fire, trigger-only
		// interaction.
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

	@Override
	protected void onHitBlock(BlockHitResult result) {
		// Explodes, then super puts out nearby fire and removes the charge.
		this.explode(this.position());
		super.onHitBlock(result);

	}

}

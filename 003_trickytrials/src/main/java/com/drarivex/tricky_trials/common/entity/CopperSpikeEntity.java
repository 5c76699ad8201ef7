package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A copper spike raised by the Trial Knight, in the manner of evoker fangs. It waits out its
 * delay, then snaps up with its sound, bites the living entities standing in it (never its owner)
 * once, and goes away shortly after.
 */
public class CopperSpikeEntity extends Entity {
    /**
     * Ticks the bite animation takes.
     */
    private static final int ATTACK_DURATION = 20;
    /**
     * Ticks from the snap until the spike is removed.
     */
    private static final int LIFE_TICKS = 22;
    /**
     * Ticks after the snap at which the spike closes and deals its damage.
     */
    private static final int BITE_DELAY = 8;
    private static final float DAMAGE = 6.0F;
    /**
     * Entity event sent to clients when the spike snaps, which starts the animation there.
     */
    private static final byte SNAP_EVENT = 4;

    /**
     * Ticks left before the snap. It counts down on the server and goes negative after the snap.
     * Saved as "Warmup", which reads back as 0 when absent.
     */
    private int warmupDelayTicks;
    private boolean sentSnapEvent;
    /**
     * Counts down on the server once the warmup is over, and on the client once the snap event
     * arrives.
     */
    private int lifeTicks = LIFE_TICKS;
    private boolean clientSideAttackStarted;
    /**
     * Not saved: a spike lives about a second, and one loaded from disk has no owner.
     */
    @Nullable
    private LivingEntity owner;

    public CopperSpikeEntity(EntityType<? extends CopperSpikeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * yRot is in radians, as the caster works it out; the entity keeps it in degrees.
     */
    public CopperSpikeEntity(Level level, double x, double y, double z, float yRot, int delay, LivingEntity owner) {
        this(TTEntityRegistry.COPPER_SPIKE.get(), level);
        this.warmupDelayTicks = delay;
        this.owner = owner;
        // Radians to degrees, e.g. π becomes 180.
        this.setYRot(yRot * (180.0F / (float)Math.PI));
        this.setPos(x, y, z);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        this.warmupDelayTicks = input.getIntOr("Warmup", 0);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putInt("Warmup", this.warmupDelayTicks);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
            }
        } else if (--this.warmupDelayTicks < 0) {
            if (!this.sentSnapEvent) {
                this.level().broadcastEntityEvent(this, SNAP_EVENT);
                this.playSound(TTSoundRegistry.COPPER_SPIKE_ATTACK.get(), 1.0F, this.random.nextFloat() * 0.2F + 0.85F);
                this.sentSnapEvent = true;
            }
            // The countdown passes -BITE_DELAY exactly once, so each entity is bitten at most once.
            if (this.warmupDelayTicks == -BITE_DELAY) {
                for (LivingEntity living : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox())) {
                    this.bite(living);
                }
            }
            if (--this.lifeTicks < 0) {
                this.discard();
            }
        }
    }

    private void bite(LivingEntity target) {
        // The owner is never bitten. A spike loaded from disk has no owner and spares nobody. The
        // magic damage is credited to the spike and to the owner, which may be null.
        if (target.isAlive() && target != this.owner && this.level() instanceof ServerLevel serverLevel) {
            DamageSource source = this.damageSources().indirectMagic(this, this.owner);
            target.hurtServer(serverLevel, source, DAMAGE);
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == SNAP_EVENT) {
            this.clientSideAttackStarted = true;
        } else {
            super.handleEntityEvent(id);
        }
    }

    /**
     * How far the bite has got, from 0 before the snap to 1 when it is over.
     */
    public float getAnimationProgress(float partialTick) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        } else {
            // Subtracting 2 maps lifeTicks 22..2 to 20..0 ticks left. E.g. lifeTicks 12 with
            // partialTick 0 gives 1 - 10/20 = 0.5.
            int ticksLeft = this.lifeTicks - (LIFE_TICKS - ATTACK_DURATION);
            return ticksLeft <= 0 ? 1.0F : 1.0F - ((float)ticksLeft - partialTick) / (float)ATTACK_DURATION;
        }
    }

    /**
     * Spikes cannot be hurt.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        return false;
    }
}

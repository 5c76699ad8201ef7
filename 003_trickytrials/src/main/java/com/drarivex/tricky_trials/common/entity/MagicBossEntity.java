package com.drarivex.tricky_trials.common.entity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A monster that casts spells the way an evoker does, without belonging to a raid. A use-spell
 * goal picks a spell and starts the casting time; while that time runs, the casting goal holds the
 * boss still and facing its target, and the spell itself goes off once the warm-up has passed.
 */
public abstract class MagicBossEntity extends Monster {
    /**
     * The id of the spell being cast, synced so clients can tell a casting boss from an idle one.
     */
    private static final EntityDataAccessor<Byte> DATA_SPELL_CASTING_ID = SynchedEntityData.defineId(MagicBossEntity.class, EntityDataSerializers.BYTE);
    /**
     * Ticks left of the current cast; counted down on the server only.
     */
    protected int spellCastingTickCount;

    protected MagicBossEntity(EntityType<? extends MagicBossEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // 0 is NONE, the not-casting id.
        builder.define(DATA_SPELL_CASTING_ID, (byte)0);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // With no saved key the countdown is 0, so the boss loads as not casting.
        this.spellCastingTickCount = input.getIntOr("SpellTicks", 0);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("SpellTicks", this.spellCastingTickCount);
    }

    /**
     * Clients read the synced spell id; the server reads its own countdown.
     */
    public boolean isCastingSpell() {
        if (this.level().isClientSide()) {
            // Any id above zero counts as casting, so NONE must stay 0.
            return this.entityData.get(DATA_SPELL_CASTING_ID) > 0;
        } else {
            return this.spellCastingTickCount > 0;
        }
    }

    public void setIsCastingSpell(IllagerSpell spell) {
        // The id is narrowed to a signed byte. Ids above 127 would read as negative and look idle
        // on clients.
        this.entityData.set(DATA_SPELL_CASTING_ID, (byte)spell.id);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        if (this.spellCastingTickCount > 0) {
            // The countdown stops at zero and never goes negative.
            --this.spellCastingTickCount;
        }
    }

    protected int getSpellCastingTime() {
        return this.spellCastingTickCount;
    }

    /**
     * Played when a spell goes off, after its warm-up.
     */
    protected abstract SoundEvent getCastingSoundEvent();

    /**
     * These ids are what clients receive through the synced byte.
     */
    protected enum IllagerSpell {
        NONE(0),
        SUMMON_VEX(1),
        FANGS(2);

        final int id;

        IllagerSpell(int id) {
            this.id = id;
        }
    }

    /**
     * Runs while a cast is under way: the boss stops walking and keeps looking at its target.
     * When it ends, the boss is no longer casting.
     */
    protected class SpellcasterCastingSpellGoal extends Goal {
        public SpellcasterCastingSpellGoal() {
            // MOVE and LOOK keep other walking and looking goals from running during the cast.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // The goal keeps running as long as the countdown set by the use-spell goal is above
            // zero.
            return MagicBossEntity.this.getSpellCastingTime() > 0;
        }

        @Override
        public void start() {
            super.start();
            MagicBossEntity.this.getNavigation().stop();
        }

        @Override
        public void stop() {
            super.stop();
            // Clearing the synced id when the goal ends tells clients the cast is over.
            MagicBossEntity.this.setIsCastingSpell(IllagerSpell.NONE);
        }

        @Override
        public void tick() {
            if (MagicBossEntity.this.getTarget() != null) {
                MagicBossEntity.this.getLookControl().setLookAt(MagicBossEntity.this.getTarget(), MagicBossEntity.this.getMaxHeadYRot(), MagicBossEntity.this.getMaxHeadXRot());
            }
        }
    }

    /**
     * One spell. It starts when the boss has a living target, is not casting already and the
     * interval since its last start has passed; the spell goes off when the warm-up reaches zero.
     */
    protected abstract class SpellcasterUseSpellGoal extends Goal {
        protected int attackWarmupDelay;
        protected int nextAttackTickCount;

        @Override
        public boolean canUse() {
            LivingEntity target = MagicBossEntity.this.getTarget();
            if (target == null || !target.isAlive()) {
                return false;
            } else if (MagicBossEntity.this.isCastingSpell()) {
                return false;
            } else {
                // The interval counts from the start of the previous cast, not from its end.
                return MagicBossEntity.this.tickCount >= this.nextAttackTickCount;
            }
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = MagicBossEntity.this.getTarget();
            // Losing the target ends the goal early, and the spell never goes off. The casting
            // countdown keeps running on its own.
            return target != null && target.isAlive() && this.attackWarmupDelay > 0;
        }

        @Override
        public void start() {
            // The warm-up is scaled to how often this goal is ticked.
            this.attackWarmupDelay = this.adjustedTickDelay(this.getCastWarmupTime());
            MagicBossEntity.this.spellCastingTickCount = this.getCastingTime();
            this.nextAttackTickCount = MagicBossEntity.this.tickCount + this.getCastingInterval();
            SoundEvent prepareSound = this.getSpellPrepareSound();
            if (prepareSound != null) {
                MagicBossEntity.this.playSound(prepareSound, 1.0F, 1.0F);
            }
            MagicBossEntity.this.setIsCastingSpell(this.getSpell());
        }

        @Override
        public void tick() {
            --this.attackWarmupDelay;
            // This fires once, on the tick the warm-up hits zero; canContinueToUse then ends the
            // goal.
            if (this.attackWarmupDelay == 0) {
                this.performSpellCasting();
                MagicBossEntity.this.playSound(MagicBossEntity.this.getCastingSoundEvent(), 1.0F, 1.0F);
            }
        }

        protected abstract void performSpellCasting();

        protected int getCastWarmupTime() {
            // 20 ticks, one second, unless a spell overrides it.
            return 20;
        }

        protected abstract int getCastingTime();

        protected abstract int getCastingInterval();

        @Nullable
        protected abstract SoundEvent getSpellPrepareSound();

        protected abstract IllagerSpell getSpell();
    }
}

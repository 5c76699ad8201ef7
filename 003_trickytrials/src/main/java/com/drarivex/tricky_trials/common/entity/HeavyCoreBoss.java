/*
 * A boss mob whose server-side goals combine melee, two timed spell casts and a ranged sonic
 * strike, while a boss bar follows its health for every player tracking it. One spell fires bullet
 * volleys and the other raises copper spikes on the ground. Clients animate it from entity events
 * (65, 66, START_ATTACKING) and from pose changes sent through synced data. A triggered spawn
 * enters the EMERGING pose with SpawningTicks at 140. While emerging it cannot be hurt and moves
 * only vertically, until aiStep switches it to STANDING. The shootDelay and SpawningTicks counters
 * are saved with the entity and count down in aiStep.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTSoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Crackiness;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityAttachment;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class HeavyCoreBoss extends MagicBossEntity {
    /**
     * Plays the deflect sound at the boss, then hands off to REVERSE so the projectile flies back.
     * deflection() uses this for every projectile except wind charges.
     */
    private static final ProjectileDeflection PROJECTILE_DEFLECTION = (projectile, deflector, random) -> {
        deflector.level().playSound(null, deflector, TTSoundRegistry.TRIAL_KNIGHT_DEFLECT.get(), deflector.getSoundSource(), 1.0F, 1.0F);
        ProjectileDeflection.REVERSE.deflect(projectile, deflector, random);
    };

    /**
     * Green six-notch boss bar that also makes world fog. Players are added when they start
     * tracking the boss and removed when they stop, and its progress is refreshed on every server
     * AI step.
     */
    private final ServerBossEvent bossEvent;

    public HeavyCoreBoss(EntityType<? extends HeavyCoreBoss> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 100;
        this.bossEvent = (ServerBossEvent)(new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_6)).setCreateWorldFog(true);
    }

    @Override
    protected void registerGoals() {
        // When goals compete for the same control flags, the lower number wins, so the priority
        // numbers set precedence, not the order of these calls: melee (1) outranks the casting
        // goal (2) and the spells.
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new EvokerCastingSpellGoal());
        this.goalSelector.addGoal(3, new AvoidEntityGoal(this, Player.class, 8.0F, 0.6, 1.0));
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.1F, true));
        this.goalSelector.addGoal(4, new EvokerSummonSpellGoal());
        this.goalSelector.addGoal(6, new HeavyBossAttackCheaters(this));
        this.goalSelector.addGoal(5, new EvokerAttackSpellGoal());
        this.goalSelector.addGoal(8, new RandomStrollGoal(this, 0.6));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Strikes back at whoever hurt it, except other HeavyCoreBoss entities, and alerts nearby
        // mobs of its type. The player targeter needs line of sight, but remembers an unseen
        // target for 300 ticks.
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this, new Class[]{HeavyCoreBoss.class})).setAlertOthers());
        this.targetSelector.addGoal(2, (new NearestAttackableTargetGoal(this, Player.class, true)).setUnseenMemoryTicks(300));

    }

    /**
     * ATTACK_DAMAGE is not set here, so it keeps the monster default, and doHurtTarget reads that
     * default. A follow range of 12 limits how far away targets are picked up.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.35)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.ATTACK_KNOCKBACK, 1.5)
                .add(Attributes.FOLLOW_RANGE, 12.0)
                .add(Attributes.MAX_HEALTH, 300.0);
    }

    @Override
    public void startSeenByPlayer(ServerPlayer serverPlayer) {
        super.startSeenByPlayer(serverPlayer);
        this.bossEvent.addPlayer(serverPlayer);
    }

    public void stopSeenByPlayer(ServerPlayer serverPlayer) {
        super.stopSeenByPlayer(serverPlayer);
        this.bossEvent.removePlayer(serverPlayer);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);

    }

    protected void customServerAiStep(ServerLevel serverLevel) {
        // Health over max health gives a 0..1 fraction, e.g. 150/300 shows the bar half full.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
        super.customServerAiStep(serverLevel);
    }

    protected SoundEvent getCastingSoundEvent() {
            return TTSoundRegistry.TRIAL_KNIGHT_SHOOT_PRE.get();
    }

    /**
     * Does nothing but keep the head turned toward the current target while a spell is being cast.
     * It does not move the body.
     */
    class EvokerCastingSpellGoal extends SpellcasterCastingSpellGoal {
        EvokerCastingSpellGoal() {
            super();
        }

        public void tick() {
            if (HeavyCoreBoss.this.getTarget() != null) {
                HeavyCoreBoss.this.getLookControl().setLookAt(HeavyCoreBoss.this.getTarget(), HeavyCoreBoss.this.getMaxHeadYRot(), HeavyCoreBoss.this.getMaxHeadXRot());
            }
        }
    }

    class EvokerSummonSpellGoal extends SpellcasterUseSpellGoal {
        private final TargetingConditions vexCountTargeting = TargetingConditions.forNonCombat().range(16.0).ignoreLineOfSight().ignoreInvisibilityTesting();

        EvokerSummonSpellGoal() {
            super();
        }

        /**
         * Refuses when the parent goal does, and otherwise compares a roll of 1..8 with the number
         * of Vex within 16 blocks.
         */
        public boolean canUse() {
            if (!super.canUse()) {
                return false;
            } else {
                int vexCount = HeavyCoreBoss.this.level().getEntitiesOfClass(Vex.class, HeavyCoreBoss.this.getBoundingBox().inflate(16.0)).size();
                // With no Vex the roll always wins. With 3 Vex only rolls 4 to 8 pass, so 5 in 8.
                // With 8 or more it never passes.
                return HeavyCoreBoss.this.random.nextInt(8) + 1 > vexCount;
            }
        }

        public boolean canContinueToUse(){
            // Stops casting as soon as the boss goes back into the emerging pose.
            return super.canContinueToUse() && HeavyCoreBoss.this.getPose() != Pose.EMERGING;
        }

        /**
         * Tick counts read by the parent spell goal. Here the cast takes 100 ticks and the
         * interval is 340.
         */
        protected int getCastingTime() {
            return 100;
        }

        protected int getCastingInterval() {
            return 340;
        }

        /**
         * Fires three HeavyCoreBullets in a row at the current target, each given the boss's
         * facing axis. One ENTITY_PLACE game event is raised per bullet.
         */
        protected void performSpellCasting() {
            ServerLevel serverLevel = (ServerLevel)HeavyCoreBoss.this.level();

            for(int i = 0; i < 3; ++i) {
                // Each of the three bullets also sends START_ATTACKING, which starts the attack
                // animation on clients.
                serverLevel.broadcastEntityEvent(HeavyCoreBoss.this, EntityEvent.START_ATTACKING);
                serverLevel.addFreshEntity(new HeavyCoreBullet(HeavyCoreBoss.this.level() , HeavyCoreBoss.this, HeavyCoreBoss.this.getTarget() , HeavyCoreBoss.this.getDirection().getAxis()));
                serverLevel.gameEvent(GameEvent.ENTITY_PLACE, HeavyCoreBoss.this.blockPosition(), GameEvent.Context.of(HeavyCoreBoss.this));

            }
        }

        protected SoundEvent getSpellPrepareSound() {
            return TTSoundRegistry.TRIAL_KNIGHT_SHOOT_PRE.get();
        }

        protected IllagerSpell getSpell() {
            return IllagerSpell.SUMMON_VEX;
        }
    }

    class EvokerAttackSpellGoal extends SpellcasterUseSpellGoal {
        EvokerAttackSpellGoal() {
            super();
        }

        /**
         * A short cast (40 ticks) on a 100-tick interval, so spikes come far more often than
         * bullet volleys.
         */
        protected int getCastingTime() {
            return 40;
        }

        protected int getCastingInterval() {
            return 100;
        }

        public boolean canContinueToUse(){
            // The non-null target check matters, because performSpellCasting reads the target's
            // position without checking for null.
            return super.canContinueToUse() && HeavyCoreBoss.this.getTarget() != null && HeavyCoreBoss.this.getPose() != Pose.EMERGING;
        }

        /**
         * The spikes' height search spans from the lower of the two feet heights to one block
         * above the higher. The angle is the horizontal bearing from the boss to the target, given
         * by atan2(dz, dx).
         */
        protected void performSpellCasting() {
            LivingEntity target = HeavyCoreBoss.this.getTarget();
            double minY = Math.min(target.getY(), HeavyCoreBoss.this.getY());
            double maxY = Math.max(target.getY(), HeavyCoreBoss.this.getY()) + 1.0;
            float angle = (float) Mth.atan2(target.getZ() - HeavyCoreBoss.this.getZ(), target.getX() - HeavyCoreBoss.this.getX());
            // A squared distance under 9 means the target is within 3 blocks, which gives a
            // defensive double ring around the boss instead of a line.
            if (HeavyCoreBoss.this.distanceToSqr(target) < 9.0) {
                int i;
                for(i = 0; i < 5; ++i) {
                    // Five spikes at radius 1.5, spaced 0.4π (72°) apart and starting at the
                    // target's bearing, all with no warmup delay.
                    float innerAngle = angle + (float)i * (float)Math.PI * 0.4F;
                    this.createSpellEntity(HeavyCoreBoss.this.getX() + (double)Mth.cos(innerAngle) * 1.5, HeavyCoreBoss.this.getZ() + (double)Mth.sin(innerAngle) * 1.5, minY, maxY, innerAngle, 0);
                }

                for(i = 0; i < 8; ++i) {
                    // Eight spikes at radius 2.5, spaced 45° apart and turned a further 0.4π. They
                    // use warmup delay 3, so they rise just after the inner ring.
                    float outerAngle = angle + (float)i * (float)Math.PI * 2.0F / 8.0F + 1.2566371F;
                    this.createSpellEntity(HeavyCoreBoss.this.getX() + (double)Mth.cos(outerAngle) * 2.5, HeavyCoreBoss.this.getZ() + (double)Mth.sin(outerAngle) * 2.5, minY, maxY, outerAngle, 3);
                }
            } else {
                // Sixteen spikes along the bearing at 1.25-block steps, reaching 1.25 to 20 blocks
                // out. Each spike's delay equals its index, so the line ripples outward: i = 3
                // stands at 3.75 blocks with delay 3.
                for(int i = 0; i < 16; ++i) {
                    double distance = 1.25 * (double)(i + 1);
                    this.createSpellEntity(HeavyCoreBoss.this.getX() + (double)Mth.cos(angle) * distance, HeavyCoreBoss.this.getZ() + (double)Mth.sin(angle) * distance, minY, maxY, angle, i);
                }
            }

        }

        /**
         * Walks down from maxY until the block below has a sturdy top face, then places the spike
         * on that face; no spike is made if none is found by one block under minY.
         */
        private void createSpellEntity(double x, double z, double minY, double maxY, float yRot, int warmupDelay) {
            BlockPos pos = BlockPos.containing(x, maxY, z);
            boolean foundSurface = false;
            double yOffset = 0.0;

            // The do-while tests at least one level. With minY 64.0 and maxY 65.0 it tries pos at
            // Y 65, 64 and 63, then stops once pos drops below floor(minY) - 1 = 63.
            do {
                BlockPos belowPos = pos.below();
                BlockState belowState = HeavyCoreBoss.this.level().getBlockState(belowPos);
                if (belowState.isFaceSturdy(HeavyCoreBoss.this.level(), belowPos, Direction.UP)) {
                    // A partial block that stands at pos raises the spike to the top of its
                    // collision shape, e.g. by 0.5 for a bottom slab. An empty block keeps an
                    // offset of 0.
                    if (!HeavyCoreBoss.this.level().isEmptyBlock(pos)) {
                        BlockState state = HeavyCoreBoss.this.level().getBlockState(pos);
                        VoxelShape shape = state.getCollisionShape(HeavyCoreBoss.this.level(), pos);
                        if (!shape.isEmpty()) {
                            yOffset = shape.max(Direction.Axis.Y);
                        }
                    }

                    foundSurface = true;
                    break;
                }

                pos = pos.below();
            } while(pos.getY() >= Mth.floor(minY) - 1);

            if (foundSurface) {
                // The boss is passed in as the spike's owner. The game event uses the same
                // corrected height as the spike.
                HeavyCoreBoss.this.level().addFreshEntity(new CopperSpikeEntity(HeavyCoreBoss.this.level(), x, (double)pos.getY() + yOffset, z, yRot, warmupDelay, HeavyCoreBoss.this));
                HeavyCoreBoss.this.level().gameEvent(GameEvent.ENTITY_PLACE, new Vec3(x, (double)pos.getY() + yOffset, z), GameEvent.Context.of(HeavyCoreBoss.this));
            }

        }

        protected SoundEvent getSpellPrepareSound() {
            return TTSoundRegistry.TRIAL_KNIGHT_SPAWN_CORE.get();
        }

        protected IllagerSpell getSpell() {
            return IllagerSpell.FANGS;
        }
    }

    // Ranged sonic strike against a target that stays out of melee reach.
    public class HeavyBossAttackCheaters extends Goal {
        /**
         * The mob this goal acts on. Every check and effect below goes through it, not through the
         * outer boss.
         */
        private final Mob mob;

        public HeavyBossAttackCheaters(Mob mob) {
            this.mob = mob;
            // Lets the path navigation float through water, set once when the goal is built.
            mob.getNavigation().setCanFloat(true);
        }

        /**
         * Runs only while the target is out of melee reach but within 15 blocks horizontally and
         * 20 vertically.
         */
        public boolean canUse() {
            return mob.getTarget() != null
                    && !mob.isWithinMeleeAttackRange(mob.getTarget())
                    && mob.closerThan(mob.getTarget(), 15.0, 20.0);
        }

        @Override
        public void tick() {
            LivingEntity target = mob.getTarget();
            if (target != null && mob.closerThan(target, 15.0, 20.0)) {
                Level level = mob.level();
                // A 1-in-20 roll on each tick, so about one strike per second while the goal runs.
                // It happens only on the server, where particles and damage can be sent.
                if (level instanceof ServerLevel serverLevel && mob.level().getRandom().nextInt(20) == 0) {
                    Vec3 origin = mob.position().add(mob.getAttachments().get(EntityAttachment.WARDEN_CHEST, 0, mob.getYRot()));
                    Vec3 offset = target.getEyePosition().subtract(origin);
                    Vec3 direction = offset.normalize();
                    // The beam runs past the target: for a 10.4-block gap, steps is 17, and
                    // particles fall at 1 to 16 blocks from the chest point.
                    int steps = Mth.floor(offset.length()) + 7;

                    for(int step = 1; step < steps; ++step) {
                        Vec3 particlePos = origin.add(direction.scale(step));
                        serverLevel.sendParticles(ParticleTypes.TRIAL_SPAWNER_DETECTED_PLAYER, particlePos.x, particlePos.y, particlePos.z, 1, 0.0, 0.0, 0.0, 0.0);
                    }

                    mob.playSound(SoundEvents.BREEZE_INHALE, 3.0F, 1.0F);
                    // Deals 1 sonic-boom damage. Knockback is applied only if that damage took
                    // effect.
                    if (target.hurtServer(serverLevel, serverLevel.damageSources().sonicBoom(mob), 1.0F )) {
                        // Both pushes shrink with the target's knockback resistance. At 0.4 the
                        // horizontal factor is 1.5 and the vertical factor 0.3, and each is
                        // multiplied by the matching part of the unit direction.
                        double verticalKnockback = 0.5 * (1.0 - target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
                        double horizontalKnockback = 2.5 * (1.0 - target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
                        target.push(direction.x() * horizontalKnockback, direction.y() * verticalKnockback, direction.z() * horizontalKnockback);
                    }

                }
            }
        }
    }

    /**
     * Client-side animation states. tick switches idle and slide, handleEntityEvent runs shoot and
     * attack, and pose sync runs summon.
     */
    public AnimationState idle = new AnimationState();
    public AnimationState slide = new AnimationState();
    public AnimationState shoot = new AnimationState();
    public AnimationState attack = new AnimationState();
    public AnimationState summon = new AnimationState();

    /**
     * Counts down one per aiStep. On reaching zero it broadcasts event 66, which stops the shoot
     * animation and plays the shot sound. It is saved as "ShootTicks".
     */
    public int shootDelay;
    /**
     * Set to 140 by a triggered spawn and counted down in aiStep. The pose goes back to STANDING
     * once it drops below 10.
     */
    public int SpawningTicks;


    public void readAdditionalSaveData(ValueInput valueInput) {
        // A missing key reads as 0, which means no countdown is running. The keys must match the
        // ones written in addAdditionalSaveData.
        this.setShootTicks(valueInput.getIntOr("ShootTicks", 0));
        this.setSpawningTicks(valueInput.getIntOr("SpawningTicks" , 0));
        super.readAdditionalSaveData(valueInput);
    }

    public void addAdditionalSaveData(ValueOutput valueOutput) {
        valueOutput.putInt("ShootTicks", this.shootDelay);
        valueOutput.putInt("SpawningTicks", this.SpawningTicks);
        super.addAdditionalSaveData(valueOutput);
    }


    private void setShootTicks(int ticks) {
        this.shootDelay = ticks;
    }


    private void setSpawningTicks(int ticks) {
        this.SpawningTicks = ticks;
    }

    /**
     * Ignores the type it is asked about and looks only at the current target. It refuses only
     * while that target is a creative or spectator player.
     */
    public boolean canAttackType(EntityType<?> entityType) {
        if (this.getTarget() instanceof Player player) {
            return (!player.isCreative() && !player.isSpectator());
        } else {
            return true;
        }
    }

    /**
     * Returning the supply unchanged means the boss never loses air, so it cannot drown.
     */
    protected int decreaseAirSupply(int airSupply) {
        return airSupply;
    }

    protected void doPush(Entity entity) {
        // Each push from a hostile mob other than a Creeper has a 1-in-20 chance to make that mob
        // its target.
        if (entity instanceof Enemy && !(entity instanceof Creeper) && this.getRandom().nextInt(20) == 0) {
            this.setTarget((LivingEntity)entity);
        }

        super.doPush(entity);
    }

    @Override
    public void tick() {
        // Animations are chosen only on the client. Idle plays when the boss is still, not
        // summoning and alive, and slide plays when it moves and is not shooting.
        if (this.level().isClientSide()){
            this.idle.animateWhen(!this.walkAnimation.isMoving() && !this.summon.isStarted() && !this.isDeadOrDying(), this.tickCount);
            this.slide.animateWhen(this.walkAnimation.isMoving() && !this.shoot.isStarted() && !this.isDeadOrDying(), this.tickCount);
        }
        super.tick();
    }

    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
        // Pose arrives through synced data, so this is how clients learn about emerging. EMERGING
        // starts the summon animation, STANDING stops it, and any other pose leaves it as it is.
        if (DATA_POSE.equals(accessor)) {
            switch (this.getPose()) {
                case EMERGING:
                    this.summon.start(this.tickCount);
                    break;
                case STANDING:
                    this.summon.stop();
            }
        }


        super.onSyncedDataUpdated(accessor);
    }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, EntitySpawnReason entitySpawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // Only TRIGGERED spawns emerge. From 140, aiStep reaches 9 on its 131st call and switches
        // the pose to STANDING. Other spawns keep SpawningTicks at 0 and never change pose.
        if (entitySpawnReason == EntitySpawnReason.TRIGGERED) {
            this.setPose(Pose.EMERGING);
            this.SpawningTicks = 140;
        }
        return super.finalizeSpawn(serverLevelAccessor, difficultyInstance, entitySpawnReason, spawnGroupData);
    }

    /**
     * Event 65 starts the shoot animation and event 66 ends it with the shot sound. Both shoot and
     * attack stop idle and slide first so they don't blend. Every id still goes to super.
     */
    public void handleEntityEvent(byte id) {
        if (id == 65) {
            this.shoot.start(this.tickCount);
            this.idle.stop();
            this.slide.stop();
        } else if (id == 66) {
            this.shoot.stop();
            this.playSound(TTSoundRegistry.TRIAL_KNIGHT_SHOOT.get(), 1.0F, 1.0F);
        }else if (id == EntityEvent.START_ATTACKING) {
            this.attack.start(this.tickCount);
            this.idle.stop();
            this.slide.stop();
        }
        super.handleEntityEvent(id);
    }

    public void travel(Vec3 travelVector) {
        // While emerging, horizontal speed and input are zeroed but vertical motion is kept, so
        // the boss can still fall into place.
        if (this.hasPose(Pose.EMERGING)) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.0, 1.0, 0.0));
            travelVector = travelVector.multiply(0.0, 1.0, 0.0);
        }
        super.travel(travelVector);
    }

    public void aiStep() {
        super.aiStep();
        if (this.shootDelay > 0) {
            this.shootDelay--;
            // Event 66 is sent once, on the tick the countdown reaches zero.
            if (this.shootDelay == 0) {
                this.level().broadcastEntityEvent(this, (byte) 66);
            }
        }
        if (this.SpawningTicks > 0) {
            this.SpawningTicks--;
        }
        // The lower bound keeps this from firing when the counter is already 0, so non-triggered
        // spawns are never forced into a pose.
        if (this.SpawningTicks < 10 && this.SpawningTicks > 0) {
            this.setPose(Pose.STANDING);
        }
    }

    /**
     * Stops all five animation states. die calls it before the parent death handling.
     */
    public void ResetAnimations(){
        this.summon.stop();
        this.shoot.stop();
        this.slide.stop();
        this.attack.stop();
        this.idle.stop();
    }

    public boolean canSpawnSprintParticle() {
        // The threshold equals a squared horizontal speed of about 0.0005 blocks per tick. Above
        // it, one tick in five spawns a particle.
        return this.getDeltaMovement().horizontalDistanceSqr() > (double)2.5000003E-7F && this.random.nextInt(5) == 0;
    }

    private float getAttackDamage() {
        return (float)this.getAttributeValue(Attributes.ATTACK_DAMAGE);
    }

    public boolean doHurtTarget(ServerLevel serverLevel, Entity target) {
        // Triggers the attack animation on clients before damage is worked out.
        this.level().broadcastEntityEvent(this, EntityEvent.START_ATTACKING);
        float damage = this.getAttackDamage();
        // Damage is half the attribute plus a random 0..damage-1: an attribute of 6 gives 3 to 8.
        // Below 1 the raw value is used, because nextInt(0) would throw.
        float dealtDamage = (int)damage > 0 ? damage / 2.0F + (float)this.random.nextInt((int)damage) : damage;
        boolean hurt = target.hurtServer(serverLevel, this.damageSources().mobAttack(this), dealtDamage);
        if (hurt) {
            double knockbackResistance;
            // Entities that are not living have no attribute to read, so they take the full push
            // with resistance 0.
            if (target instanceof LivingEntity livingTarget) {
                knockbackResistance = livingTarget.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
            } else {
                knockbackResistance = 0.0;
            }

            this.strongKnockback(target, knockbackResistance);
        }

        // The attack sound plays even when the hit does not land.
        this.playSound(TTSoundRegistry.TRIAL_KNIGHT_ATTACK.get(), 1.0F, 1.0F);
        return hurt;
    }

    private void strongKnockback(Entity entity, double knockbackResistance) {
        double dx = entity.getX() - this.getX();
        double dz = entity.getZ() - this.getZ();
        // Dividing by the squared distance makes the push 3/d, e.g. 3 at 1 block and 1.5 at 2; the
        // 0.001 floor stops division by zero when the two overlap. The whole push shrinks with the
        // target's knockback resistance: none at 1.
        double distanceSqr = Math.max(dx * dx + dz * dz, 0.001);
        double strength = 1.0 - knockbackResistance;
        // The upward push is a flat 0.2, scaled by the same resistance factor as the horizontal
        // push.
        entity.push(dx / distanceSqr * 3.0 * strength, 0.2 * strength, dz / distanceSqr * 3.0 * strength);
    }

    public boolean hurtServer(ServerLevel serverLevel, DamageSource damageSource, float amount) {


        // The boss cannot be damaged at all while it is emerging.
        if (this.hasPose(Pose.EMERGING)) {
            return false;
        }


        Crackiness.Level previousCrackiness = this.getCrackiness();
        boolean hurt = super.hurtServer(serverLevel, damageSource, amount);
        // The hurt sound plays only when the hit pushes health across a crack threshold, not on
        // every hit.
        if (hurt && this.getCrackiness() != previousCrackiness) {
            this.playSound(TTSoundRegistry.TRIAL_KNIGHT_HURT.get(), 1.0F, 1.0F);
        }


        return hurt;
    }

    public Crackiness.Level getCrackiness() {
        // Maps the health fraction onto the golem crack levels used by hurtServer.
        return Crackiness.GOLEM.byFraction(this.getHealth() / this.getMaxHealth());
    }

    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return TTSoundRegistry.TRIAL_KNIGHT_HURT.get();
    }

    protected SoundEvent getDeathSound() {
        return TTSoundRegistry.TRIAL_KNIGHT_DEATH.get();
    }

    public void die(DamageSource damageSource) {
        this.ResetAnimations();
        super.die(damageSource);

    }

    /**
     * Never despawns, however far the players are.
     */
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Other entities cannot shove it.
     */
    public boolean isPushable() {
        return false;
    }

    public ProjectileDeflection deflection(Projectile projectile) {
        // Both kinds of wind charge get NONE and are handled normally. Any other projectile is
        // reflected back with the deflect sound.
        return projectile.getType() != EntityType.BREEZE_WIND_CHARGE && projectile.getType() != EntityType.WIND_CHARGE ? PROJECTILE_DEFLECTION : ProjectileDeflection.NONE;
    }

    protected SoundEvent getAmbientSound() {
            return TTSoundRegistry.TRIAL_KNIGHT_AMBIENT.get();
    }

    public double getSnoutYPosition() {
        return this.getEyeY() - 0.4;
    }

    public boolean isInvulnerableTo(ServerLevel serverLevel, DamageSource damageSource) {
        // Damage that traces back to any HeavyCoreBoss, this one included, is ignored.
        return damageSource.getEntity() instanceof HeavyCoreBoss || super.isInvulnerableTo(serverLevel, damageSource);
    }


    public double getFluidJumpThreshold() {
        // Using eye height as the threshold means it only starts jumping in fluid once the fluid
        // is deeper than its eye height.
        return this.getEyeHeight();
    }

    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource damageSource) {

        // Falls over 3 blocks play the heavy core landing sound, and normal fall damage still
        // follows.
        if (fallDistance > 3.0F) {
            this.playSound(SoundEvents.HEAVY_CORE_FALL, 1.0F, 1.0F);
        }

        return super.causeFallDamage(fallDistance, multiplier, damageSource);
    }
}

/*
 * Defines a 300-health boss monster run by a Brain from HeavyBossAI instead of goals, with a boss
 * bar that follows its health and is shown to each player who starts tracking it. Each aiStep
 * turns lost health into a synced stage from 0 to 3, and that stage gates fire and magic immunity,
 * healing on each swing and the emissive texture that HeavyCoreBossLayer picks. A triggered spawn
 * holds the boss in the EMERGING pose for a countdown; during it the boss cannot be hurt or move
 * sideways, and clients play the summon animation. When killed, it replaces the block at homePos
 * with the trial altar and draws trail particles toward it.
 */
package com.drarivex.tricky_trials.common.entity.heavy_boss;

import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import com.mojang.serialization.Dynamic;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.TrailParticleOption;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.Profiler;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class HeavyCoreBoss extends Monster  {
    /**
     * Boss bar whose progress customServerAiStep sets to health over max health; players join and
     * leave it as they start and stop tracking this entity.
     */
    private final ServerBossEvent bossEvent;
    /**
     * Synced combat stage, defined as 0 in defineSynchedData and kept between 0 and 3 by
     * updateStage, so clients can read it for animations and textures.
     */
    private static final EntityDataAccessor<Integer> STAGE_DATA = SynchedEntityData.defineId(HeavyCoreBoss.class, EntityDataSerializers.INT);
    /**
     * Block where the altar is placed on death; finalizeSpawn sets it to the spawn block and saves
     * carry it under "home_pos", but an entity created any other way keeps BlockPos.ZERO.
     */
    BlockPos homePos ;


    /**
     * Shared by every projectile: plays the deflect sound to everyone nearby (the null player
     * excludes nobody), then reverses the projectile as vanilla REVERSE does.
     */
    private static final ProjectileDeflection PROJECTILE_DEFLECTION = (projectile, entity, random) -> {
        entity.level()
                .playSound(null, entity, TTSoundRegistry.TRIAL_KNIGHT_DEFLECT.get(), entity.getSoundSource(), 1.0F, 1.0F);
        ProjectileDeflection.REVERSE
                .deflect(projectile, entity, random);
    };

    public HeavyCoreBoss(final EntityType<? extends HeavyCoreBoss> type, final Level level) {
        super(type, level);

        getNavigation().setCanFloat(true);
        // A malus of 0 lets paths cross rails and fire cells as open ground, while 8 lets them
        // cross harmful cells, powder snow and lava only when that is much cheaper than going
        // around; a negative malus would block them outright.
        this.setPathfindingMalus(PathType.UNPASSABLE_RAIL, 0.0F);
        this.setPathfindingMalus(PathType.DAMAGE_OTHER, 8.0F);
        this.setPathfindingMalus(PathType.POWDER_SNOW, 8.0F);
        this.setPathfindingMalus(PathType.LAVA, 8.0F);
        this.setPathfindingMalus(PathType.DAMAGE_FIRE, 0.0F);
        this.setPathfindingMalus(PathType.DANGER_FIRE, 0.0F);
        homePos = BlockPos.ZERO;


        xpReward = 100;
        this.bossEvent = new ServerBossEvent(
                this.getDisplayName(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_6
        );
    }


    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(final ServerEntity serverEntity) {
        // Puts the pose in the spawn packet's data field, with 1 meaning EMERGING, so a client
        // that starts tracking mid-emergence gets the pose at once; recreateFromPacket reads it
        // back.
        return new ClientboundAddEntityPacket(this, serverEntity, this.hasPose(Pose.EMERGING) ? 1 : 0);
    }

    @Override
    public void recreateFromPacket(final ClientboundAddEntityPacket packet) {
        super.recreateFromPacket(packet);
        if (packet.getData() == 1) {
            this.setPose(Pose.EMERGING);
        }
    }


    @Override
    public boolean checkSpawnObstruction(final LevelReader level) {
        // Besides the usual checks, the full-size box for this type at the spawn position must be
        // free of collisions, so the large body is not spawned inside blocks.
        return super.checkSpawnObstruction(level) && level.noCollision(this, this.getType().getDimensions().makeBoundingBox(this.position()));
    }


    @Override
    public float getWalkTargetValue(final BlockPos pos, final LevelReader level) {
        // Every position scores 0, which replaces Monster's light-based scoring, so light level
        // plays no part in choosing positions.
        return 0.0F;
    }

    boolean isEmerging() {
        return this.hasPose(Pose.EMERGING);
    }


    @Override
    protected void customServerAiStep(final ServerLevel level) {
        // The brain ticks in its own profiler section, then the vanilla step runs, then
        // HeavyBossAI picks the activity and the boss bar is set last; for example, 150 of 300
        // health shows a half bar.
        ProfilerFiller profiler = Profiler.get();
        profiler.push("bossBrain");
        this.getBrain().tick(level, this);
        profiler.pop();

        super.customServerAiStep(level);

        HeavyBossAI.updateActivity(this);

        bossEvent.setProgress(getHealth() / getMaxHealth());

    }

    @Override
    protected Brain<?> makeBrain(final Dynamic<?> dynamic) {
        // The provider builds the brain from saved memory data, and HeavyBossAI adds this boss's
        // activities to it.
        return HeavyBossAI.makeBrain(this, this.brainProvider().makeBrain(dynamic));
    }

    @Override
    protected Brain.Provider<HeavyCoreBoss> brainProvider() {
        return HeavyBossAI.brainProvider();
    }

    @Override
    public Brain<HeavyCoreBoss> getBrain() {
        // The cast holds because makeBrain builds the brain from brainProvider, which is typed to
        // this class.
        return (Brain<HeavyCoreBoss>) super.getBrain();
    }

    public void setHomePos(final BlockPos homePos) { this.homePos = homePos; }

    public int getStage() {
        return this.entityData.get(STAGE_DATA);
    }

    public void setStage(int stage) {
        this.entityData.set(STAGE_DATA, stage);
    }

    @Override
    protected void registerGoals() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Knockback resistance 1.0 means hits never knock the boss back, and follow range 12
        // limits how far it tracks targets.
        return Monster.createMonsterAttributes()
                .add(Attributes.ATTACK_DAMAGE, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.35)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.ATTACK_KNOCKBACK, 1.5)
                .add(Attributes.FOLLOW_RANGE,12)
                .add(Attributes.MAX_HEALTH, 300.0);
    }

    public boolean canTargetEntity(@Nullable Entity entity) {
        // Accepts only living entities in the same level that are not creative or spectator
        // players, not allied, not an armor stand or another heavy core boss, not invulnerable or
        // dying, and inside the world border; null or non-living input gives false.
        if (entity instanceof LivingEntity livingEntity) {
            return this.level() == entity.level() && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(entity) && !this.isAlliedTo(entity) && livingEntity.getType() != EntityType.ARMOR_STAND && livingEntity.getType() != TTEntityRegistry.HEAVY_CORE_BOSS.get() && !livingEntity.isInvulnerable() && !livingEntity.isDeadOrDying() && this.level().getWorldBorder().isWithinBounds(livingEntity.getBoundingBox());
        } else {
            return false;
        }
    }




    @Override
    public void startSeenByPlayer(final ServerPlayer player) {
        super.startSeenByPlayer(player);
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(final ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    @Override
    protected void defineSynchedData(final SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(STAGE_DATA, 0);
    }



    /**
     * Client-side animation states: tick starts idle and slide from movement, onSyncedDataUpdated
     * drives summon from the pose, and handleEntityEvent starts shoot and attack.
     */
    public AnimationState idle = new AnimationState();
    public AnimationState slide = new AnimationState();
    public AnimationState shoot = new AnimationState();
    public AnimationState attack = new AnimationState();
    public AnimationState summon = new AnimationState();
    /**
     * Countdown of the emerging phase: finalizeSpawn sets it to 130 for triggered spawns, aiStep
     * lowers it once per step, and it is saved so a reload resumes the countdown.
     */
    public int SpawningTicks;








    @Override
    public void readAdditionalSaveData(final ValueInput input) {
        // Keys match addAdditionalSaveData; a missing home_pos falls back to the current block,
        // and a missing stage to 0 until updateStage recomputes it from health.
        this.setSpawningTicks(input.getIntOr("SpawningTicks", 0));
        this.setStage(input.getIntOr("Stage", 0));
        this.setHomePos(input.read("home_pos", BlockPos.CODEC).orElse(this.blockPosition()));
        super.readAdditionalSaveData(input);
    }

    @Override
    public void addAdditionalSaveData(final ValueOutput output) {
        output.putInt("SpawningTicks", this.SpawningTicks);
        output.putInt("Stage", this.getStage());
        output.store("home_pos", BlockPos.CODEC, this.homePos);
        super.addAdditionalSaveData(output);
    }

    private void setSpawningTicks(final int spawningTicks) {
        this.SpawningTicks = spawningTicks;
    }


    @Override
    public void tick() {
        if (this.level().isClientSide()) {
            // Idle starts on a random 1-in-200 tick while standing still, so it plays occasionally
            // rather than at once, and then runs while the boss stays still.
            this.idle.animateWhen(!this.walkAnimation.isMoving() && !summon.isStarted() && !isDeadOrDying() && (this.idle.isStarted() || this.random.nextInt(200) == 0), this.tickCount);
            // Slide runs only while moving and while no shoot animation is playing, so the two
            // never overlap.
            this.slide.animateWhen(walkAnimation.isMoving() && !shoot.isStarted() && !isDeadOrDying(),this.tickCount);

        }
        super.tick();
    }

    @Override
    public void onSyncedDataUpdated(final EntityDataAccessor<?> data) {
        // Only pose changes matter here: entering EMERGING starts the summon animation and
        // returning to STANDING stops it, while other poses leave it as it is.
        if (DATA_POSE.equals(data)) {
            switch (this.getPose()) {
                case STANDING -> summon.stop();
                case EMERGING -> summon.start(this.tickCount);
            }
        }
        super.onSyncedDataUpdated(data);
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(final ServerLevelAccessor level, final DifficultyInstance difficulty, final EntitySpawnReason spawnReason, @Nullable final SpawnGroupData spawnGroupData) {
        // The altar goes where the boss spawned unless setHomePos names another place.
        setHomePos(this.blockPosition());
        // Only TRIGGERED spawns emerge; starting from 130, aiStep's range check returns the pose
        // to STANDING after 121 steps, when the countdown reaches 9.
        if (spawnReason == EntitySpawnReason.TRIGGERED) {
            setPose(Pose.EMERGING);
            SpawningTicks = 130;
        }
        return super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    }


    @Override
    public void handleEntityEvent(final byte id) {
        // Client-side events: 65 and 66 start and stop the shoot animation, 4 starts the attack
        // animation, and 68, broadcast by doHurtTarget, resets the client's attackAnimationTick;
        // the hit events also cut idle and slide, and super still runs for every id.
        if (id == 65) {
            this.shoot.start(this.tickCount);
            this.idle.stop();
            this.slide.stop();
        } else if (id == 66) {
            this.shoot.stop();
        } else if (id == 4) {
            this.attack.start(this.tickCount);
            this.idle.stop();
            this.slide.stop();
        }else if (id == 68) {
            this.attackAnimationTick = 10;
            this.idle.stop();
            this.slide.stop();
        }

        super.handleEntityEvent(id);
    }

    @Override
    public void travel(Vec3 input) {
        // While emerging, horizontal velocity and input are zeroed and only the vertical parts
        // kept, so the boss can still fall; for example, movement (0.3, -0.08, 0.2) becomes (0,
        // -0.08, 0).
        if (this.hasPose(Pose.EMERGING)) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.0, 1.0, 0.0));
            input = input.multiply(0.0, 1.0, 0.0);
        }
        super.travel(input);
    }

    @Override
    public void remove(final RemovalReason reason) {
        // Only a kill places the altar; removals for any other reason skip this. A non-air block
        // already at homePos is broken with drops before the altar is set in its place.
        if (reason == RemovalReason.KILLED) {
            if(!this.level().getBlockState(this.homePos).isAir()){
                this.level().destroyBlock(this.homePos, true);
            }
            this.level().setBlock(this.homePos, TTBlockRegistry.TRIAL_ALTER.get().defaultBlockState(),Block.UPDATE_ALL);
            if(this.level() instanceof ServerLevel server){
                // Six calls of 20 send 120 trails in all, each from a random point in the boss's
                // box to a random point in the home block.
                for(int i = 0; i < 6; ++i) {
                    emitParticles(server, 20, true);
                }
            }




        }
        super.remove(reason);
    }


    /**
     * Sends particleCount single trail particles with no spread; when reverseDirection is true
     * each trail runs from the body to the home block with the first colour, and when false the
     * ends are swapped and the other colour is used.
     */
    private void emitParticles(final ServerLevel level, final int particleCount, final boolean reverseDirection) {
        if (this.homePos != null) {
            int color = reverseDirection ? 16545810 : 6250335;
            RandomSource random = level.random;

            for(double i = 0.0; i < particleCount; ++i) {
                AABB bb = this.getBoundingBox();
                Vec3 start = bb.getMinPosition().add(random.nextDouble() * bb.getXsize(), random.nextDouble() * bb.getYsize(), random.nextDouble() * bb.getZsize());
                Vec3 end = Vec3.atLowerCornerOf(this.homePos).add(random.nextDouble(), random.nextDouble(), random.nextDouble());
                if (!reverseDirection) {
                    Vec3 temp = start;
                    start = end;
                    end = temp;
                }
                // The last argument is a random trail time of 10 to 49 ticks.
                TrailParticleOption trailParticle = new TrailParticleOption(end, color, random.nextInt(40) +10);
                level.sendParticles(trailParticle, true, true, start.x, start.y, start.z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }

    }

    /**
     * Ticks left of the hit animation, set to 10 by doHurtTarget on the server and by event 68 on
     * the client, counted down in aiStep and read through getAttackAnimationTick.
     */
    private int  attackAnimationTick;

    @Override
    public void aiStep() {
        super.aiStep();
        // The countdown is lowered before the range check, so STANDING is set while the value is
        // between 1 and 9; a boss spawned or loaded with 0 never passes that check and keeps its
        // current pose.
        if(SpawningTicks > 0){
            SpawningTicks--;
        }

        if (this.attackAnimationTick > 0) {
            this.attackAnimationTick--;
        }
        if(SpawningTicks < 10 && SpawningTicks > 0){
            this.setPose(Pose.STANDING);
        }
        updateStage(this);
    }

    /**
     * Splits lost health into four equal bands: stage = floor(4 × lost fraction), capped at 3.
     * With 300 max health, 300 to 226 gives stage 0, 225 to 151 stage 1, 150 to 76 stage 2 and 75
     * or less stage 3; for example, 200 health gives 4 × 0.333 = 1.33, which is stage 1.
     */
    public static void updateStage(final HeavyCoreBoss boss) {
        float maxHealth = boss.getMaxHealth();
        float health = boss.getHealth();
        double healthFraction = health / maxHealth;
        int stage = (int)(4.0 * (1.0 - healthFraction));
        if (stage >= 4) {
            stage = 3;
        }

        // The sound plays and the synced value is written only when the band changes, not on every
        // step.
        if (boss.getStage() != stage) {
            boss.playSound(TTSoundRegistry.TRIAL_KNIGHT_SHOOT_PRE.get());
            boss.setStage(stage);
        }
    }



    /**
     * Stops all five client animation states; die calls it so that no animation keeps playing
     * through the death.
     */
    public void ResetAnimations(){
        this.summon.stop();
        this.shoot.stop();
        this.slide.stop();
        this.attack.stop();
        this.idle.stop();
    }


    public boolean canSpawnSprintParticle() {
        // True only while moving horizontally (squared speed above a tiny threshold), and then
        // only on a 1-in-5 roll.
        if (this.getDeltaMovement().horizontalDistanceSqr() > 2.5000003E-7F && this.random.nextInt(5) == 0) {
            return true;
        } else {
            return false;
        }
    }

    private float getAttackDamage() {
        return (float)this.getAttributeValue(Attributes.ATTACK_DAMAGE);
    }

    public boolean doHurtTarget(final ServerLevel level, final Entity target) {
        attackAnimationTick = 10;
        // Event 68 tells clients to start the swing countdown.
        level.broadcastEntityEvent(this, (byte)68);
        float damage = this.getAttackDamage();
        // Damage is half the attribute plus a random whole number below it: with 16 attack damage
        // this is 8 plus 0 to 15, so 8 to 23. Values under 1 pass through unchanged, which also
        // keeps nextInt away from a zero bound, which would throw.
        float base = (int)damage > 0 ? damage / 2.0F + this.random.nextInt((int)damage) : damage;
        boolean targetDamaged = target.hurtServer(level, this.damageSources().mobAttack(this), base);
        if (targetDamaged) {
            // Targets that are not living count as having no resistance.
            double knockbackResistance = target instanceof LivingEntity livingTarget ? livingTarget.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) : 0.0d;
            this.strongKnockback(target, knockbackResistance);
        }

        if (getStage() >= 1 ){
            // Heal scales with stage: 5 to 15 per stage (10 give or take 5), so stage 2 heals
            // between 10 and 30 health per swing, whether or not the target was hurt.
            this.heal(random.triangle(10f, 5f)*getStage());
        }

        this.playSound(TTSoundRegistry.TRIAL_KNIGHT_ATTACK.get(), 1.0F, 1.0F);
        return targetDamaged;
    }


    // Pushes the target horizontally away from this boss, stronger the closer it stands and
    // weaker the more knockback resistance it has
    private void strongKnockback(final Entity target, final double knockbackResistance) {
        double dx = target.getX() - this.getX();
        double dz = target.getZ() - this.getZ();
        double distSq = dx * dx + dz * dz;
        double strength = 3.0 * (1.0 - knockbackResistance);
        // Dividing by the squared distance makes the push shrink as one over distance: with no
        // resistance, a target 1 block east is pushed 3 and one 2 blocks east 1.5. The 0.001 floor
        // stops division by zero for a target on the same spot, and full resistance gives no push.
        double safe = Math.max(distSq, 0.001);
        target.push(dx / safe * strength, 0.2 * (1.0 - knockbackResistance), dz / safe * strength);
    }

    @Override
    public boolean hurtServer(final ServerLevel level, final DamageSource damageSource, final float damage) {
        // While EMERGING every hit is refused, so the boss takes no damage during its summon.
        return this.hasPose(Pose.EMERGING) ? false : super.hurtServer(level, damageSource, damage);
    }

    public int getAttackAnimationTick() {
        return attackAnimationTick;
    }

    @Override
    protected SoundEvent getHurtSound(final DamageSource damageSource) {
        return TTSoundRegistry.TRIAL_KNIGHT_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return TTSoundRegistry.TRIAL_KNIGHT_DEATH.get();
    }

    @Override
    public void die(final DamageSource cause) {
        ResetAnimations();
        super.die(cause);
    }

    @Override
    public boolean removeWhenFarAway(final double distSqr) {
        // Never despawns, however far the players are.
        return false;
    }

    @Override
    public boolean isPushable() {
        // Collisions with other entities do not push the boss.
        return false;
    }

    @Override
    public ProjectileDeflection deflection(final Projectile projectile) {
        return PROJECTILE_DEFLECTION;
    }
    @Override
    protected SoundEvent getAmbientSound() {
        return TTSoundRegistry.TRIAL_KNIGHT_AMBIENT.get();
    }

    @Override
    public boolean isInvulnerableTo(final ServerLevel level, final DamageSource source) {
        // Stage 1 and up ignores burning damage, and stage 2 and up also ignores magic; && binds
        // tighter than ||, so each stage clause is tested on its own.
        return super.isInvulnerableTo(level, source) || getStage() >= 1 && source.is(DamageTypes.ON_FIRE) ||
                getStage() >= 2 && source.is(DamageTypes.MAGIC);
    }

    @Override
    public double getFluidJumpThreshold() {
        // Only fluid at eye level or deeper counts toward the fluid jump, so shallow fluid does
        // not lift the boss.
        return this.getEyeHeight();
    }





}

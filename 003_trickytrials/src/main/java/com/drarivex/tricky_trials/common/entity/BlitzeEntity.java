/*
 * Runs a ranged monster whose look comes from a synced, data-driven variant chosen at spawn, saved
 * with the entity and exposed as a data component. On the server, each AI step ticks a brain
 * holding one sensor, copies its NEAREST_ATTACKABLE memory into the target that RangedAttackGoal
 * shoots at, and then steers toward the slide point set by the last shot. On the client, the shoot
 * entity event starts the shoot animation, and tick chooses idle, slide or slide back from
 * movement against the head's facing.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.common.entity.AI.BlitzeUtil;
import com.drarivex.tricky_trials.common.variant.BlitzeVariant;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import com.drarivex.tricky_trials.core.TTVariantRegistry;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.VariantUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * An earth-charge shooting monster with a data-driven variant. Its only brain part is the
 * blitze_attack_entity_sensor, which picks the nearest attackable player; that player becomes its
 * target, and plain goals do the walking and shooting. It shoots only with a clear line to the
 * target's eyes, and after each shot slides to a point behind the target.
 */
public class BlitzeEntity extends Monster implements RangedAttackMob {
    /**
     * Synced entity data, so clients see the same variant holder the server picked; its default is
     * set in defineSynchedData.
     */
    private static final EntityDataAccessor<Holder<BlitzeVariant>> DATA_VARIANT_ID = SynchedEntityData.defineId(BlitzeEntity.class, TTVariantRegistry.BLITZE_VARIANT.get());
    /**
     * Entity event sent to clients when a charge is shot, which starts the shoot animation there.
     */
    private static final byte SHOOT_EVENT = 4;

    /**
     * Client-side animation states; shoot is started by the entity event, the other three are
     * toggled every client tick.
     */
    public AnimationState shoot = new AnimationState();
    public AnimationState idle = new AnimationState();
    public AnimationState slide = new AnimationState();
    public AnimationState slideBack = new AnimationState();
    /**
     * Where the blitze slides to after a shot, null when it is not sliding. Server side only.
     */
    @Nullable
    private Vec3 slideTarget;

    public BlitzeEntity(EntityType<? extends BlitzeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public Holder<BlitzeVariant> getVariant() {
        return this.entityData.get(DATA_VARIANT_ID);
    }

    private void setVariant(Holder<BlitzeVariant> variant) {
        this.entityData.set(DATA_VARIANT_ID, variant);
    }

    @Override
    @Nullable
    public <T> T get(DataComponentType<? extends T> component) {
        // Reading the blitze variant component returns the current variant; any other component
        // type goes to the parent class.
        return component == TTVariantRegistry.BLITZE_VARIANT_COM.get() ? castComponentValue((DataComponentType<T>) component, this.getVariant()) : super.get(component);
    }

    @Override
    protected void applyImplicitComponents(DataComponentGetter componentGetter) {
        // Reads the variant component, if the getter has one, through applyImplicitComponent
        // below, before the parent class handles the rest.
        this.applyImplicitComponentIfPresent(componentGetter, TTVariantRegistry.BLITZE_VARIANT_COM.get());
        super.applyImplicitComponents(componentGetter);
    }

    @Override
    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        if (component == TTVariantRegistry.BLITZE_VARIANT_COM.get()) {
            this.setVariant(castComponentValue(TTVariantRegistry.BLITZE_VARIANT_COM.get(), value));
            // Returning true marks the component as handled, so the parent class does not see it.
            return true;
        } else {
            return super.applyImplicitComponent(component, value);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        VariantUtils.writeVariant(output, this.getVariant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // An absent or unknown saved variant keeps the default from defineSynchedData.
        VariantUtils.readVariant(input, TTVariantRegistry.BLITZE_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // The parent class runs first; if no variant matches the spawn context at this block
        // position, the default stays.
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        VariantUtils.selectVariantToSpawn(SpawnContext.create(level, this.blockPosition()), TTVariantRegistry.BLITZE_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
        return spawnGroupData;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults to the "tricky_trials:default" variant, or to any registered variant if that
        // key is absent.
        builder.define(DATA_VARIANT_ID, VariantUtils.getDefaultOrAny(this.registryAccess(), ResourceKey.create(TTVariantRegistry.BLITZE_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", "default"))));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // FOLLOW_RANGE is also the sensor's search radius, so a player 20 blocks away is targeted
        // but not shot at until within the attack goal's 16 blocks.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected Brain.Provider<BlitzeEntity> brainProvider() {
        // One memory and one sensor, with no activities, so the brain only senses and never acts
        // by itself.
        return Brain.provider(List.of(MemoryModuleType.NEAREST_ATTACKABLE), List.of(TTEntityRegistry.BLITZE_SENSOR.get()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Brain<BlitzeEntity> getBrain() {
        // The cast gives the brain the BlitzeEntity type that the sensor is declared for.
        return (Brain<BlitzeEntity>) super.getBrain();
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win: staying afloat comes first, then attacking, then strolling and
        // looking around.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // One charge every 40 ticks while the target is within 16 blocks.
        this.goalSelector.addGoal(2, new RangedAttackGoal(this, 1.0, 40, 16.0F));
        this.goalSelector.addGoal(5, new RandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        // The brain runs the sensor; whatever it found (or nothing) is the target from now on.
        this.getBrain().tick(level, this);
        LivingEntity sensed = this.getBrain().getMemory(MemoryModuleType.NEAREST_ATTACKABLE).orElse(null);
        // setTarget is only called on a change, and an empty memory clears the target.
        if (sensed != this.getTarget()) {
            this.setTarget(sensed);
        }
        super.customServerAiStep(level);
        // The slide steers after the goals' navigation, so it wins until the blitze gets there.
        if (this.slideTarget != null && this.position().distanceToSqr(this.slideTarget) > 1.0) {
            this.getMoveControl().setWantedPosition(this.slideTarget.x, this.slideTarget.y, this.slideTarget.z, 1.0);
        } else {
            this.slideTarget = null;
        }
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        // Without a clear line to the eyes nothing happens: no charge, sound, animation or slide.
        if (!BlitzeUtil.hasLineOfSight(this, target.getEyePosition())) {
            return;
        }
        BlitzeEarthChargeEntity charge = new BlitzeEarthChargeEntity(this, this.level());
        double dx = target.getX() - this.getX();
        // Aims at the target's middle height from the charge's start at eye level; a target 6
        // blocks east whose middle is level with the charge gives dx 6 and dy 0.
        double dy = target.getY(0.5) - charge.getY();
        double dz = target.getZ() - this.getZ();
        // Speed 0.7 with an inaccuracy of 1.0, so charges spread a little.
        charge.shoot(dx, dy, dz, 0.7F, 1.0F);
        this.playSound(TTSoundRegistry.BLITZE_SHOOT.get(), 1.0F, 1.0F);
        this.level().addFreshEntity(charge);
        // Clients receive SHOOT_EVENT in handleEntityEvent and start the shoot animation there.
        this.level().broadcastEntityEvent(this, SHOOT_EVENT);
        // Set after each shot; customServerAiStep steers toward it from the next AI step on.
        this.slideTarget = BlitzeUtil.randomPointBehindTarget(target, this.random);
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == SHOOT_EVENT) {
            // Started at the current tick so the animation plays from its first frame.
            this.shoot.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Animation states only matter on the client.
        if (this.level().isClientSide()) {
            boolean moving = this.walkAnimation.isMoving() && !this.isDeadOrDying();
            // Moving against the way the head faces (e.g. backing off while watching a target)
            // is a slide back; any other movement is a slide.
            double dx = this.getX() - this.xo;
            double dz = this.getZ() - this.zo;
            float headYaw = this.yHeadRot * ((float)Math.PI / 180.0F);
            // The dot product of the movement with the head's facing vector (-sin yaw, cos yaw) is
            // negative when moving away from where the head looks; with yaw 0 the head faces +z,
            // so dz of -0.1 gives -0.1 and counts as backwards.
            boolean backwards = dx * -Mth.sin(headYaw) + dz * Mth.cos(headYaw) < 0.0;
            // Idle only while not walking and not dying, so at most one of idle, slide and slide
            // back runs at a time.
            this.idle.animateWhen(!this.walkAnimation.isMoving() && !this.isDeadOrDying(), this.tickCount);
            this.slide.animateWhen(moving && !backwards, this.tickCount);
            this.slideBack.animateWhen(moving && backwards, this.tickCount);
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return TTSoundRegistry.BLITZE_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return TTSoundRegistry.BLITZE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return TTSoundRegistry.BLITZE_DEATH.get();
    }
}

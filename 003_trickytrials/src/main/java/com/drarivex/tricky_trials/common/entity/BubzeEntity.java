package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.common.variant.BubblzeVariant;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import com.drarivex.tricky_trials.core.TTVariantRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.VariantUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * A water monster with a data-driven variant that shoots drowning water charges from its snout.
 * It swims freely in water, walks on land, and is tinted by the water and foliage colours of the
 * biome it is in.
 */
public class BubzeEntity extends Monster implements RangedAttackMob {
    /**
     * Synced so clients hold the same variant as the server. It always starts as the default set
     * in defineSynchedData and is only replaced through setVariant.
     */
    private static final EntityDataAccessor<Holder<BubblzeVariant>> DATA_VARIANT_ID = SynchedEntityData.defineId(BubzeEntity.class, TTVariantRegistry.BUBBLZE_VARIANT.get());
    /**
     * Entity event sent to clients when a charge is shot, which starts the shoot animation there.
     */
    private static final byte SHOOT_EVENT = 4;

    /**
     * Client-side animation states. tick starts and stops all of them except shoot, which
     * handleEntityEvent starts.
     */
    public AnimationState shoot = new AnimationState();
    public AnimationState swim = new AnimationState();
    public AnimationState idle_surface = new AnimationState();
    public AnimationState idle_underwater = new AnimationState();
    public AnimationState dash = new AnimationState();

    public BubzeEntity(EntityType<? extends BubzeEntity> entityType, Level level) {
        super(entityType, level);
        // A malus of zero makes water cost no more than open ground when paths are planned, so it
        // never avoids water.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        // Swims in three dimensions at 0.1 of its speed in water, and walks at half speed on land.
        this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.1F, 0.5F, true);
    }

    public Holder<BubblzeVariant> getVariant() {
        return this.entityData.get(DATA_VARIANT_ID);
    }

    private void setVariant(Holder<BubblzeVariant> variant) {
        this.entityData.set(DATA_VARIANT_ID, variant);
    }

    @Override
    @Nullable
    public <T> T get(DataComponentType<? extends T> component) {
        // Reads the variant component straight from the synced value, so it always matches
        // getVariant. Every other component goes to the parent.
        return component == TTVariantRegistry.BUBBLZE_VARIANT_COM.get() ? castComponentValue((DataComponentType<T>) component, this.getVariant()) : super.get(component);
    }

    @Override
    protected void applyImplicitComponents(DataComponentGetter componentGetter) {
        // The variant component is applied before the parent's components. When it is absent, the
        // variant stays as it is.
        this.applyImplicitComponentIfPresent(componentGetter, TTVariantRegistry.BUBBLZE_VARIANT_COM.get());
        super.applyImplicitComponents(componentGetter);
    }

    @Override
    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        // Returning true marks the variant component as handled here, so it is not passed on to
        // the parent.
        if (component == TTVariantRegistry.BUBBLZE_VARIANT_COM.get()) {
            this.setVariant(castComponentValue(TTVariantRegistry.BUBBLZE_VARIANT_COM.get(), value));
            return true;
        } else {
            return super.applyImplicitComponent(component, value);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Written after the parent's data through the shared variant helper, which
        // readAdditionalSaveData uses to read it back.
        VariantUtils.writeVariant(output, this.getVariant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // An absent or unknown saved variant keeps the default from defineSynchedData.
        VariantUtils.readVariant(input, TTVariantRegistry.BUBBLZE_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        // Runs after the parent's setup. The variant is picked for the spawn block position. When
        // none fits, the default from defineSynchedData stays.
        VariantUtils.selectVariantToSpawn(SpawnContext.create(level, this.blockPosition()), TTVariantRegistry.BUBBLZE_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
        return spawnGroupData;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Uses the variant keyed tricky_trials:default, or any registered variant when that key is
        // missing.
        builder.define(DATA_VARIANT_ID, VariantUtils.getDefaultOrAny(this.registryAccess(), ResourceKey.create(TTVariantRegistry.BUBBLZE_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", "default"))));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 30 health and 0.3 movement speed. Targets are followed up to 24 blocks away.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Plans paths through water as well as over land.
        return new AmphibiousPathNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        // One charge every 40 ticks while the target is within 12 blocks.
        this.goalSelector.addGoal(2, new RangedAttackGoal(this, 1.0, 40, 12.0F));
        // Priority 5 lets the ranged attack at 2 win over wandering. The wander goal has an
        // interval of 40.
        this.goalSelector.addGoal(5, new RandomSwimmingGoal(this, 1.0, 40));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // Retaliation comes first. Otherwise the nearest player it can see becomes the target.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean canBreatheUnderwater() {
        return true;
    }

    @Override
    public void travel(Vec3 travelVector) {
        // In water it moves at its own speed in every direction, up and down included, and does
        // not sink; out of water it moves as any walking mob.
        if (this.isInWater()) {
            this.moveRelative(this.getSpeed(), travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            // Drag keeps 90% of the speed each tick, e.g. 0.5 becomes 0.45, then 0.405. No gravity
            // is added in water.
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(travelVector);
        }
    }

    /**
     * Height its water charges leave from.
     */
    public double getSnoutYPosition() {
        // 0.4 blocks below the eyes. The water charge constructor places new charges at this
        // height.
        return this.getEyeY() - 0.4;
    }

    /**
     * The water colour of the biome it is in, fully opaque, used to tint its body and bubbles.
     */
    public int getColor() {
        // OR-ing in 0xFF000000 sets the alpha byte and keeps the RGB part, e.g. 0x123456 becomes
        // 0xFF123456.
        return 0xFF000000 | this.level().getBiome(this.blockPosition()).value().getWaterColor();
    }

    /**
     * The foliage colour of the biome it is in, fully opaque, used to tint its algae.
     */
    public int getAlgeaColor() {
        return 0xFF000000 | this.level().getBiome(this.blockPosition()).value().getFoliageColor();
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        BubzeWaterChargeEntity charge = new BubzeWaterChargeEntity(this, this.level());
        double dx = target.getX() - this.getX();
        // Aims at the middle of the target's height. The height gap is measured from the charge's
        // start, not from the Bubze's feet.
        double dy = target.getY(0.5) - charge.getY();
        double dz = target.getZ() - this.getZ();
        // Speed 0.7 with an inaccuracy of 1.0.
        charge.shoot(dx, dy, dz, 0.7F, 1.0F);
        this.playSound(TTSoundRegistry.BUBBLZE_SHOOT.get(), 1.0F, 1.0F);
        this.level().addFreshEntity(charge);
        // Sent after the charge is added. Clients start the shoot animation when they receive it.
        this.level().broadcastEntityEvent(this, SHOOT_EVENT);
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == SHOOT_EVENT) {
            // Other event ids go to the parent, which handles the standard ones.
            this.shoot.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Animation states only matter on the client. Moving in water is swimming, moving out of
        // it is a dash; standing still it idles, under water or at the surface (or on land).
        if (this.level().isClientSide()) {
            // While alive, exactly one of the four states runs. Moving splits on isInWater and
            // standing still splits on isUnderWater. A dying Bubze stops all four.
            boolean alive = !this.isDeadOrDying();
            boolean moving = this.walkAnimation.isMoving();
            this.swim.animateWhen(alive && moving && this.isInWater(), this.tickCount);
            this.dash.animateWhen(alive && moving && !this.isInWater(), this.tickCount);
            this.idle_underwater.animateWhen(alive && !moving && this.isUnderWater(), this.tickCount);
            // Floating with the head out of water counts as surface idle, because it is in water
            // but not under it.
            this.idle_surface.animateWhen(alive && !moving && !this.isUnderWater(), this.tickCount);
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return TTSoundRegistry.BUBBLZE_AMBIENT.get();
    }

    /**
     * Out of water it uses its land sounds.
     */
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return this.isInWater() ? TTSoundRegistry.BUBBLZE_HURT.get() : TTSoundRegistry.BUBBLZE_LAND_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return this.isInWater() ? TTSoundRegistry.BUBBLZE_DEATH.get() : TTSoundRegistry.BUBBLZE_LAND_DEATH.get();
    }
}

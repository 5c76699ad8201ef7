/*
 * Makes a zombie that carries a synced variant holder and attacks from range with thrown spit. The
 * variant starts as the registry default, is replaced by a variant chosen for the spawn position
 * when the mob spawns, and is saved and reloaded with the entity. It can also be read and set
 * through a data component, so item-supplied components can carry it in. Ranged attacks go through
 * performRangedAttack, which builds a RottenProjectileEntity, aims it with an upward lift and adds
 * it to the level.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.common.variant.LobberVariant;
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
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.VariantUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A zombie with a data-driven variant that lobs rotten spit at its target instead of closing in
 * to bite.
 */
public class LobberZombieEntity extends Zombie implements RangedAttackMob {
    /**
     * Kept in synced entity data so clients hold the same variant holder as the server; the
     * serializer comes from the variant registry.
     */
    private static final EntityDataAccessor<Holder<LobberVariant>> DATA_VARIANT_ID = SynchedEntityData.defineId(LobberZombieEntity.class, TTVariantRegistry.LOBBER_VARIANT.get());

    public LobberZombieEntity(EntityType<? extends LobberZombieEntity> entityType, Level level) {
        super(entityType, level);
    }

    public Holder<LobberVariant> getVariant() {
        return this.entityData.get(DATA_VARIANT_ID);
    }

    private void setVariant(Holder<LobberVariant> variant) {
        this.entityData.set(DATA_VARIANT_ID, variant);
    }

    @Override
    @Nullable
    public <T> T get(DataComponentType<? extends T> component) {
        // For the lobber variant component it answers with the current variant; every other
        // component type falls through to the zombie's own lookup.
        return component == TTVariantRegistry.LOBBER_VARIANT_COM.get() ? castComponentValue((DataComponentType<T>) component, this.getVariant()) : super.get(component);
    }

    @Override
    protected void applyImplicitComponents(DataComponentGetter componentGetter) {
        // Reads the variant component from the getter when it is present and passes it to
        // applyImplicitComponent below, before the zombie handles the rest.
        this.applyImplicitComponentIfPresent(componentGetter, TTVariantRegistry.LOBBER_VARIANT_COM.get());
        super.applyImplicitComponents(componentGetter);
    }

    @Override
    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        if (component == TTVariantRegistry.LOBBER_VARIANT_COM.get()) {
            this.setVariant(castComponentValue(TTVariantRegistry.LOBBER_VARIANT_COM.get(), value));
            // Returning true marks the component as consumed, so the superclass does not see it.
            return true;
        } else {
            return super.applyImplicitComponent(component, value);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The variant is written as its registry key, which readAdditionalSaveData looks up again
        // in the same registry.
        VariantUtils.writeVariant(output, this.getVariant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // An absent or unknown saved variant keeps the default from defineSynchedData.
        VariantUtils.readVariant(input, TTVariantRegistry.LOBBER_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // The zombie's own spawn setup runs first; if no variant matches the spawn position, the
        // default from defineSynchedData stays.
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        VariantUtils.selectVariantToSpawn(SpawnContext.create(level, this.blockPosition()), TTVariantRegistry.LOBBER_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
        return spawnGroupData;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Uses the "tricky_trials:default" entry if the registry has it, otherwise whatever
        // registered variant getDefaultOrAny falls back to.
        builder.define(DATA_VARIANT_ID, VariantUtils.getDefaultOrAny(this.registryAccess(), ResourceKey.create(TTVariantRegistry.LOBBER_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", "default"))));
    }

    /**
     * The plain zombie's values. The reinforcement chance must be present, as the zombie reads it
     * when hurt.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.FOLLOW_RANGE, 35.0)
                .add(Attributes.MOVEMENT_SPEED, 0.23)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.ARMOR, 2.0)
                .add(Attributes.SPAWN_REINFORCEMENTS_CHANCE);
    }

    @Override
    protected void registerGoals() {
        // Keeps all the zombie's goals, its melee attack and target selection included, which the
        // ranged goal then outranks.
        super.registerGoals();
        // Ahead of the zombie's melee goal, so while it has a target it throws instead of biting:
        // one spit every 40 ticks within 10 blocks.
        this.goalSelector.addGoal(1, new RangedAttackGoal(this, 1.0, 40, 10.0F));
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        RottenProjectileEntity spit = new RottenProjectileEntity(this, this.level());
        double dx = target.getX() - this.getX();
        // Aims 1.1 below the target's eye height, measured from the spit's own starting height
        // rather than the zombie's feet.
        double dy = target.getEyeY() - 1.1 - spit.getY();
        double dz = target.getZ() - this.getZ();
        // Aimed above the target by a fifth of the distance, so the spit arcs onto it.
        double lift = Math.sqrt(dx * dx + dz * dz) * 0.2;
        // With dx 6 and dz 8 the horizontal distance is 10, so lift is 2.0 and the spit is aimed
        // two blocks higher. Speed is 1.2 and inaccuracy 8, so throws scatter noticeably.
        spit.shoot(dx, dy + lift, dz, 1.2F, 8.0F);
        // The divisor ranges from 0.8 to 1.2, so the pitch falls between about 0.33 and 0.5, lower
        // than normal.
        this.playSound(TTSoundRegistry.LOBBER_SHOOT.get(), 1.0F, 0.4F / (this.random.nextFloat() * 0.4F + 0.8F));
        // Added only after shoot has set its motion, so it enters the level already moving.
        this.level().addFreshEntity(spit);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return TTSoundRegistry.LOBBER_IDLE.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return TTSoundRegistry.LOBBER_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return TTSoundRegistry.LOBBER_DEATH.get();
    }

    @Override
    protected SoundEvent getStepSound() {
        // Replaces the zombie's footstep sound with the lobber's own.
        return TTSoundRegistry.LOBBER_STEP.get();
    }
}

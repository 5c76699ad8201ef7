/*
 * Defines a skeleton mob whose texture, particle and status effect all come from one synced
 * BristleVariant. The variant starts as the registry default and can be replaced by implicit data
 * components, by spawn-time selection or by saved data; it is written back on save. On the server
 * the mob keeps its variant's effect on itself and puts it on its arrows. On the client it emits
 * the variant's particle.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.common.variant.BristleVariant;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import com.drarivex.tricky_trials.core.TTTagsRegistry;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.VariantUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class InfestedSkeletonEntity extends AbstractSkeleton {

    /**
     * Synced to clients so the renderer can read the variant; the serializer comes from the mod's
     * variant registry.
     */
    private static final EntityDataAccessor<Holder<BristleVariant>> DATA_VARIANT_ID = SynchedEntityData.defineId(InfestedSkeletonEntity.class, TTVariantRegistry.BRISTLE_VARIANT.get());

    public Holder<BristleVariant> getVariant() {
        return this.entityData.get(DATA_VARIANT_ID);
    }

    private void setVariant(Holder<BristleVariant> variant) {
        this.entityData.set(DATA_VARIANT_ID, variant);
    }

    @Nullable
    public <T> T get(DataComponentType<? extends T> component) {
        // Queries for the bristle variant component are answered from the synced variant; every
        // other component goes to the superclass.
        return component == TTVariantRegistry.BRISTLE_VARIANT_COM.get() ? castComponentValue(component, this.getVariant()) : super.get(component);
    }

    protected void applyImplicitComponents(DataComponentGetter components) {
        // If the variant component is absent, the variant already set stays unchanged.
        this.applyImplicitComponentIfPresent(components, TTVariantRegistry.BRISTLE_VARIANT_COM.get());
        super.applyImplicitComponents(components);
    }

    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        // Returning true marks the variant component as handled, so the superclass never receives
        // it.
        if (component == TTVariantRegistry.BRISTLE_VARIANT_COM.get()) {
            this.setVariant(castComponentValue(TTVariantRegistry.BRISTLE_VARIANT_COM.get(), value));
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
        // An absent or unreadable saved variant sets nothing, leaving the default from
        // defineSynchedData.
        VariantUtils.readVariant(input, TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        EntitySpawnReason spawnReason, @Nullable SpawnGroupData groupData) {
        groupData = super.finalizeSpawn(level, difficulty, spawnReason, groupData);
        // Picks a variant whose spawn conditions match this block position; with no match the
        // current variant is kept.
        VariantUtils.selectVariantToSpawn(SpawnContext.create(level, this.blockPosition()), TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);

        return groupData;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The default is the variant keyed tricky_trials:default, or any registered variant when
        // that key is missing.
        builder.define(DATA_VARIANT_ID, VariantUtils.getDefaultOrAny(registryAccess(), ResourceKey.create(TTVariantRegistry.BRISTLE_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", "default"))));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Vanilla skeleton attributes, with speed set to 0.28 and max health to 35.
        return AbstractSkeleton.createAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.MAX_HEALTH, 35);
    }

    public InfestedSkeletonEntity(EntityType<? extends InfestedSkeletonEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public boolean canAttackType(EntityType<?> entityType) {
        // Entity types in the mod's mob tag are never valid targets.
        return !entityType.is(TTTagsRegistry.TRICKY_TRIALS_MOBS);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return TTSoundRegistry.BRISTLE_IDLE.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return TTSoundRegistry.BRISTLE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return TTSoundRegistry.BRISTLE_DEATH.get();
    }

    @Override
    protected SoundEvent getStepSound() {
        return TTSoundRegistry.BRISTLE_STEP.get();
    }

    @Override
    public void aiStep() {
        if (level().isClientSide()) {
            // Spawns one particle per client AI step, inside the hitbox footprint and 0.25 below a
            // random height. Horizontal speed lies in [-1, 1) and vertical speed in (-1, 0], so
            // the particles drift downward; for example, nextDouble 0.75 gives an x speed of (0.75
            // - 0.5) * 2 = 0.5.
            level().addParticle(getVariant().value().particle(), this.getRandomX(0.5), this.getRandomY() - 0.25, this.getRandomZ(0.5), (random.nextDouble() - 0.5) * 2.0, -random.nextDouble(), (random.nextDouble() - 0.5) * 2.0);
        }
        // The superclass step always begins with no jump pending.
        this.jumping = false;
        super.aiStep();
    }

    public void tick() {
        super.tick();

        if (!level().isClientSide()) {
            applyEffects(level());
        }
    }

    private void applyEffects(Level level) {
        boolean hasVariantEffect = this.hasEffect(this.getVariant().value().effect());
        boolean isRefreshTick = level.getGameTime() % 40L == 0L;
        // The effect is re-added when it is missing, or when game time is a multiple of 40. With a
        // 60-tick duration, a refresh at tick 120 finds about 20 ticks left and resets the
        // duration to 60, so the effect does not lapse while the mob ticks. The flags turn off the
        // ambient state, particles and icon.
        if (!hasVariantEffect || isRefreshTick) {
            this.addEffect(new MobEffectInstance(this.getVariant().value().effect(), 60, 0, false, false, false));
        }
    }

    @Override
    protected AbstractArrow getArrow(ItemStack arrowStack, float damage, @Nullable ItemStack projectileWeapon) {
        AbstractArrow projectile = super.getArrow(arrowStack, damage, projectileWeapon);
        // Only plain Arrow projectiles get the effect; other arrow kinds are returned unchanged.
        if (projectile instanceof Arrow) {
            Arrow arrow = (Arrow)projectile;
            // A target hit by the arrow gets the variant effect for 100 ticks at amplifier 0.
            arrow.addEffect(new MobEffectInstance(this.getVariant().value().effect(), 100));
        }

        return projectile;
    }

    /**
     * Minimum ticks between bow shots: AbstractSkeleton uses the hard value on Hard difficulty and
     * the normal value otherwise, so 50 ticks is 2.5 seconds at 20 ticks per second.
     */
    private static final int HARD_ATTACK_INTERVAL = 50;
    private static final int NORMAL_ATTACK_INTERVAL = 70;
    protected int getHardAttackInterval() {
        return HARD_ATTACK_INTERVAL;
    }

    protected int getAttackInterval() {
        return NORMAL_ATTACK_INTERVAL;
    }


}

/*
 * Defines a skeleton mob whose appearance and effects come from a variant entry in a custom
 * registry. The variant lives in synced entity data, so client and server share it. It is read and
 * written as a data component, saved to and loaded from disk, and chosen from the spawn location
 * when the mob first spawns. On the client each AI step emits the variant's particle. On the
 * server each tick keeps the variant's mob effect on the skeleton, and its arrows carry the same
 * effect.
 */
package com.drarivex.tricky_trials.common.entity.bristle;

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
import net.minecraft.world.entity.LivingEntity;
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
    private static final int HARD_ATTACK_INTERVAL = 50;
    private static final int NORMAL_ATTACK_INTERVAL = 70;

    /**
     * Synced slot for the variant holder; its serializer comes from the variant registry, so that
     * registry entry must exist before this class loads.
     */
    private static final EntityDataAccessor<Holder<BristleVariant>> DATA_VARIANT_ID;

    public Holder<BristleVariant> getVariant() {
        return this.entityData.get(DATA_VARIANT_ID);
    }

    private void setVariant(Holder<BristleVariant> variant) {
        this.entityData.set(DATA_VARIANT_ID, variant);
    }

    @Override
    public @Nullable <T> T get(DataComponentType<? extends T> component) {
        // Answers the variant component from synced data so the variant can be read like any other
        // component; all other component types go to the superclass.
        return component == TTVariantRegistry.MOLTEN_VARIANT_COM.get() ? castComponentValue(component, this.getVariant()) : super.get(component);
    }

    @Override
    protected void applyImplicitComponents(DataComponentGetter componentGetter) {
        // Reads the variant component before the inherited components are applied.
        this.applyImplicitComponentIfPresent(componentGetter, TTVariantRegistry.MOLTEN_VARIANT_COM.get());
        super.applyImplicitComponents(componentGetter);
    }

    @Override
    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        if (component == TTVariantRegistry.MOLTEN_VARIANT_COM.get()) {
            // Returns true to mark the variant component as handled here so the superclass does
            // not also process it.
            this.setVariant(castComponentValue(TTVariantRegistry.MOLTEN_VARIANT_COM.get(), value));
            return true;
        }
        return super.applyImplicitComponent(component, value);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        VariantUtils.writeVariant(output, this.getVariant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // If the saved data has no variant or names one that cannot be resolved, nothing is set
        // and the variant from defineSynchedData stays.
        VariantUtils.readVariant(input, TTVariantRegistry.MOLTEN_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        // Runs after the inherited spawn setup and picks a variant whose spawn conditions match
        // this block position; if none match, the default variant stays.
        VariantUtils.selectVariantToSpawn(SpawnContext.create(level, this.blockPosition()), TTVariantRegistry.MOLTEN_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
        return spawnGroupData;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The starting variant is the entry keyed tricky_trials:default, or any registered variant
        // if that key is absent.
        builder.define(DATA_VARIANT_ID, VariantUtils.getDefaultOrAny(this.registryAccess(), ResourceKey.create(TTVariantRegistry.MOLTEN_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", "default"))));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base skeleton attributes and sets movement speed to 0.28 and max health
        // to 35.
        return (AbstractSkeleton.createAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.MAX_HEALTH, 35.0));
    }

    public InfestedSkeletonEntity(EntityType<? extends InfestedSkeletonEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Replaces the inherited check entirely: any entity outside the TRICKY_TRIALS_MOBS tag is
        // a valid target, and tagged mobs never are.
        return !target.is(TTTagsRegistry.TRICKY_TRIALS_MOBS);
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
            // Spawns one particle per client AI step near the lower body (0.25 below a random
            // height), with horizontal speed in [-1, 1) on each axis and a downward vertical speed
            // in (-1, 0].
            this.level().addParticle(getVariant().value().particle(), getRandomX(0.5), getRandomY() - 0.25D, getRandomZ(0.5), (this.random.nextDouble() - 0.5D) * 2.0D, -this.random.nextDouble(), (this.random.nextDouble() - 0.5D) * 2.0D);
        }
        this.jumping = false;
        super.aiStep();
    }

    @Override
    public void tick() {
        super.tick();
        // Effects are applied only on the server; the effect state is not changed on the client.
        if (!level().isClientSide()) applyEffects(level());
    }

    // Keeps the variant's effect applied, refreshing it every 40 ticks.
    private void applyEffects(Level level) {
        boolean hasActiveEffect = hasEffect(getVariant().value().effect());
        boolean isEffectCheckTick = level.getGameTime() % 40 == 0;

        if (!hasActiveEffect || isEffectCheckTick) {
            // Each application lasts 3 seconds (60 ticks) at level 0, hidden from particles and
            // icons; refreshing every 40 game ticks keeps it from lapsing, e.g. applied at tick 40
            // it would end at 100 but is renewed at 80.
            addEffect(new MobEffectInstance(getVariant().value().effect(), 3 * 20, 0, false, false, false));
        }
    }

    @Override
    protected AbstractArrow getArrow(ItemStack ammo, float power, @Nullable ItemStack weapon) {
        AbstractArrow abstractArrow = super.getArrow(ammo, power, weapon);
        // Only plain Arrow projectiles get the variant's effect, lasting 5 seconds (100 ticks);
        // other arrow types are returned unchanged.
        if (abstractArrow instanceof Arrow arrow) arrow.addEffect(new MobEffectInstance(getVariant().value().effect(), 5 * 20));
        return abstractArrow;
    }

    @Override
    protected int getHardAttackInterval() {
        // Ticks between bow shots on hard difficulty.
        return 50;
    }

    @Override
    protected int getAttackInterval() {
        // Ticks between bow shots on other difficulties.
        return 70;
    }

    static {
        DATA_VARIANT_ID = SynchedEntityData.defineId(InfestedSkeletonEntity.class, TTVariantRegistry.MOLTEN_VARIANT.get());
    }
}

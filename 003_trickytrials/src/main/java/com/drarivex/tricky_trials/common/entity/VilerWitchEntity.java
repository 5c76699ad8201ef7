package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.common.variant.VilerWitchVariant;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.VariantUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A witch-like monster with a data-driven variant. It fights up close, and when hurt it now and
 * then stops to drink a healing potion, holding the bottle while it drinks.
 */
public class VilerWitchEntity extends Monster {
    private static final EntityDataAccessor<Holder<VilerWitchVariant>> DATA_VARIANT_ID = SynchedEntityData.defineId(VilerWitchEntity.class, TTVariantRegistry.VILER_WITCH_VARIANT.get());
    /**
     * Ticks a drink takes, the use time of a potion.
     */
    private static final int DRINK_TIME = 32;
    /**
     * Health the healing potion gives back, as Instant Health I does.
     */
    private static final float DRINK_HEAL = 4.0F;

    /**
     * Ticks left of the current drink, 0 when not drinking. Server side only.
     */
    private int drinkTicks;

    public VilerWitchEntity(EntityType<? extends VilerWitchEntity> entityType, Level level) {
        super(entityType, level);
    }

    public Holder<VilerWitchVariant> getVariant() {
        return this.entityData.get(DATA_VARIANT_ID);
    }

    private void setVariant(Holder<VilerWitchVariant> variant) {
        this.entityData.set(DATA_VARIANT_ID, variant);
    }

    @Override
    @Nullable
    public <T> T get(DataComponentType<? extends T> component) {
        return component == TTVariantRegistry.VILER_WITCH_VARIANT_COM.get() ? castComponentValue((DataComponentType<T>) component, this.getVariant()) : super.get(component);
    }

    @Override
    protected void applyImplicitComponents(DataComponentGetter componentGetter) {
        this.applyImplicitComponentIfPresent(componentGetter, TTVariantRegistry.VILER_WITCH_VARIANT_COM.get());
        super.applyImplicitComponents(componentGetter);
    }

    @Override
    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        if (component == TTVariantRegistry.VILER_WITCH_VARIANT_COM.get()) {
            this.setVariant(castComponentValue(TTVariantRegistry.VILER_WITCH_VARIANT_COM.get(), value));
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
        VariantUtils.readVariant(input, TTVariantRegistry.VILER_WITCH_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        VariantUtils.selectVariantToSpawn(SpawnContext.create(level, this.blockPosition()), TTVariantRegistry.VILER_WITCH_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
        return spawnGroupData;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_VARIANT_ID, VariantUtils.getDefaultOrAny(this.registryAccess(), ResourceKey.create(TTVariantRegistry.VILER_WITCH_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", "default"))));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 26.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 3.0);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void aiStep() {
        if (!this.level().isClientSide() && this.isAlive()) {
            if (this.drinkTicks > 0) {
                --this.drinkTicks;
                if (this.drinkTicks == 0) {
                    // The potion is finished: the bottle goes and the health comes back.
                    this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                    this.heal(DRINK_HEAL);
                }
            } else if (this.getHealth() < this.getMaxHealth() && this.random.nextFloat() < 0.05F) {
                // While hurt, a 5% chance each tick to start drinking.
                this.setItemSlot(EquipmentSlot.MAINHAND, PotionContents.createItemStack(Items.POTION, Potions.HEALING));
                this.drinkTicks = DRINK_TIME;
                this.playSound(TTSoundRegistry.VILER_WTICH_DRINK.get(), 1.0F, 0.8F + this.random.nextFloat() * 0.4F);
            }
        }
        super.aiStep();
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return TTSoundRegistry.VILER_WITCH_IDLE.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return TTSoundRegistry.VILER_WITCH_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return TTSoundRegistry.VILER_WITCH_DEATH.get();
    }
}

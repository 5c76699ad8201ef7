/*
 * A ranged monster whose look comes from a variant held in synced entity data. That variant is
 * kept in step with save data, spawn-time selection and item data components. registerGoals wires
 * a ranged attack and three target goals. aiStep, on the server each tick, counts down the
 * healing-target goal's cooldown and runs the drinking cycle held in drinkTicks.
 * performRangedAttack reads drinkTicks to hold fire while drinking. It chooses a harming, healing
 * or regeneration splash potion from the target's type tag and health.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.common.entity.AI.NearestHealableTrickyTargetGoal;
import com.drarivex.tricky_trials.common.variant.VilerWitchVariant;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.VariantUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * A witch-like monster with a data-driven variant. It throws splash potions: harming at its
 * enemies, healing or regeneration at the tricky-trials mobs it looks after. When hurt it now and
 * then stops to drink a healing potion, holding the bottle while it drinks.
 */
public class VilerWitchEntity extends Monster implements RangedAttackMob {
    /**
     * Its serializer is taken from the variant registry when the class loads. The value is synced,
     * so clients see the variant the server chose.
     */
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
    /**
     * Kept as a field so aiStep can count down its cooldown; it is set in registerGoals.
     */
    private NearestHealableTrickyTargetGoal<Monster> healTrickyMobsGoal;

    public VilerWitchEntity(EntityType<? extends VilerWitchEntity> entityType, Level level) {
        super(entityType, level);
    }

    public Holder<VilerWitchVariant> getVariant() {
        // Read from synced data, so it gives the same answer on client and server.
        return this.entityData.get(DATA_VARIANT_ID);
    }

    private void setVariant(Holder<VilerWitchVariant> variant) {
        // Used by the component, load and spawn paths below; writing the synced value sends the
        // change to clients.
        this.entityData.set(DATA_VARIANT_ID, variant);
    }

    @Override
    @Nullable
    public <T> T get(DataComponentType<? extends T> component) {
        // The variant component is answered from the synced variant, so the entity reports its
        // variant as a data component. Every other component is handled by the superclass.
        return component == TTVariantRegistry.VILER_WITCH_VARIANT_COM.get() ? castComponentValue((DataComponentType<T>) component, this.getVariant()) : super.get(component);
    }

    @Override
    protected void applyImplicitComponents(DataComponentGetter componentGetter) {
        // The variant component is applied before the super call. applyImplicitComponentIfPresent
        // reaches applyImplicitComponent below only when the getter holds that component.
        this.applyImplicitComponentIfPresent(componentGetter, TTVariantRegistry.VILER_WITCH_VARIANT_COM.get());
        super.applyImplicitComponents(componentGetter);
    }

    @Override
    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        if (component == TTVariantRegistry.VILER_WITCH_VARIANT_COM.get()) {
            this.setVariant(castComponentValue(TTVariantRegistry.VILER_WITCH_VARIANT_COM.get(), value));
            // True marks the component as handled, so the superclass never sees it.
            return true;
        } else {
            return super.applyImplicitComponent(component, value);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Stores the variant so readAdditionalSaveData can restore it on load.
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
        // The superclass's spawn data is kept and returned unchanged. The variant is picked
        // afterwards from the registry's spawn conditions at the block position; if none matches,
        // the default stays.
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        VariantUtils.selectVariantToSpawn(SpawnContext.create(level, this.blockPosition()), TTVariantRegistry.VILER_WITCH_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
        return spawnGroupData;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The default is the variant keyed tricky_trials:default, or any registered variant if
        // that key is absent. It is looked up through this entity's registry access.
        builder.define(DATA_VARIANT_ID, VariantUtils.getDefaultOrAny(this.registryAccess(), ResourceKey.create(TTVariantRegistry.VILER_WITCH_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", "default"))));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Adds 26 health, 0.25 speed and 3 attack damage on top of the monster base attributes.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 26.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 3.0);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // Walks at speed factor 1.0, attacks every 60 ticks and fires from within 10 blocks.
        this.goalSelector.addGoal(2, new RangedAttackGoal(this, 1.0, 60, 10.0F));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
        // Accepts monsters whose type carries the tricky-trials mob tag, leaving out the viler
        // witch type itself.
        this.healTrickyMobsGoal = new NearestHealableTrickyTargetGoal<>(this, Monster.class, true,
                (target, level) -> target.getType().is(TTTagsRegistry.TRICKY_TRIALS_MOBS) && target.getType() != TTEntityRegistry.VILER_WITCH.get());
        // Lower numbers win: retaliation first, then allies to heal, then the nearest player.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, this.healTrickyMobsGoal);
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void aiStep() {
        // Drinking and cooldowns run on the server only and stop once the entity is dead.
        if (!this.level().isClientSide() && this.isAlive()) {
            // The cooldown ticks down every tick, drinking or not.
            this.healTrickyMobsGoal.decrementCooldown();
            if (this.drinkTicks > 0) {
                --this.drinkTicks;
                // A drink started now ends DRINK_TIME ticks later. For example, it starts at 32
                // and reaches 0 on the 32nd tick, giving back 4 of the 26 maximum health.
                if (this.drinkTicks == 0) {
                    // The potion is finished: the bottle goes and the health comes back.
                    this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                    this.heal(DRINK_HEAL);
                }
            } else if (this.getHealth() < this.getMaxHealth() && this.random.nextFloat() < 0.05F) {
                // While hurt, a 5% chance each tick to start drinking.
                this.setItemSlot(EquipmentSlot.MAINHAND, PotionContents.createItemStack(Items.POTION, Potions.HEALING));
                this.drinkTicks = DRINK_TIME;
                // The pitch is random between 0.8 and 1.2.
                this.playSound(TTSoundRegistry.VILER_WITCH_DRINK.get(), 1.0F, 0.8F + this.random.nextFloat() * 0.4F);
            }
        }
        // The drink logic runs before the standard AI step of this tick.
        super.aiStep();
    }

    /**
     * Not while drinking. A tricky-trials mob gets healing at 4 health or less, else regeneration,
     * and is no longer the target; anything else gets harming.
     */
    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        if (this.drinkTicks > 0) {
            // No potion is thrown while the bottle is held.
            return;
        }
        Vec3 movement = target.getDeltaMovement();
        // Leads the target by one tick of its horizontal motion and aims 1.1 below its eye height.
        double dx = target.getX() + movement.x - this.getX();
        double dy = target.getEyeY() - 1.1F - this.getY();
        double dz = target.getZ() + movement.z - this.getZ();
        // Horizontal distance only, used to lift the aim for the arc.
        double distance = Math.sqrt(dx * dx + dz * dz);
        Holder<Potion> potion = Potions.HARMING;
        if (target.getType().is(TTTagsRegistry.TRICKY_TRIALS_MOBS)) {
            // An ally at 3.0 health gets healing, one at 10.0 gets regeneration. Clearing the
            // target lets the target goals choose afresh.
            potion = target.getHealth() <= 4.0F ? Potions.HEALING : Potions.REGENERATION;
            this.setTarget(null);
        }
        // The witch is passed as owner of the thrown potion.
        ThrownSplashPotion thrown = new ThrownSplashPotion(this.level(), this, PotionContents.createItemStack(Items.SPLASH_POTION, potion));
        // Aimed a little above the target, as the potion falls on its way.
        thrown.shoot(dx, dy + distance * 0.2, dz, 0.75F, 8.0F);
        this.level().addFreshEntity(thrown);
        // A null player plays the throw sound to every nearby listener.
        if (!this.isSilent()) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.WITCH_THROW, this.getSoundSource(), 1.0F, 0.8F + this.random.nextFloat() * 0.4F);
        }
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

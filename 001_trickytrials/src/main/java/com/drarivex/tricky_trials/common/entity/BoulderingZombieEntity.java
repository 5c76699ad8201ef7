/*
 * Defines a zombie that climbs walls and carries a registry-backed variant. The variant lives in
 * synced entity data. It is picked from the spawn context in finalizeSpawn, written and read with
 * the save data, and reported and accepted as a data component through the get and
 * implicit-component overrides. Climbing is bit 0 of a synced flags byte: the server sets it each
 * tick from horizontal collision, onClimbable reports it, and wall-climber navigation plans routes
 * up walls. Under water it converts into a drowned instead of burning in sunlight.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.common.variant.BoulderingZombieVariant;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import com.drarivex.tricky_trials.core.TTTagsRegistry;
import com.drarivex.tricky_trials.core.TTVariantRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.VariantUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.event.EventHooks;

public class BoulderingZombieEntity extends Zombie {

    /**
     * Synced byte whose bit 0 holds the climbing state; setClimbing changes only that bit and
     * keeps any others.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(BoulderingZombieEntity.class, EntityDataSerializers.BYTE);
    /**
     * Synced so that clients hold the current variant holder, which the renderer reads to choose
     * textures.
     */
    private static final EntityDataAccessor<Holder<BoulderingZombieVariant>> DATA_VARIANT_ID = SynchedEntityData.defineId(BoulderingZombieEntity.class, TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT.get());

    public Holder<BoulderingZombieVariant> getVariant() {
        return this.entityData.get(DATA_VARIANT_ID);
    }

    private void setVariant(Holder<BoulderingZombieVariant> variant) {
        this.entityData.set(DATA_VARIANT_ID, variant);
    }

    @Override
    @Nullable
    public <T> T get(DataComponentType<? extends T> component) {
        // For the variant component this answers with the live variant holder; every other
        // component falls through to Zombie. The unchecked cast is only reached after the identity
        // check on the component type.
        return component == TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_COM.get() ? castComponentValue((DataComponentType<T>) component, this.getVariant()) : super.get(component);
    }

    @Override
    protected void applyImplicitComponents(DataComponentGetter componentGetter) {
        // Pulls the variant component from the getter when it is present, which reaches
        // applyImplicitComponent below, then lets Zombie apply its own components.
        this.applyImplicitComponentIfPresent(componentGetter, TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_COM.get());
        super.applyImplicitComponents(componentGetter);
    }
    @Override
    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        // Returning true marks the variant component as consumed, so it is not passed on to the
        // superclass.
        if (component == TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_COM.get()) {
            this.setVariant(castComponentValue(TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_COM.get(), value));
            return true;
        } else {
            return super.applyImplicitComponent(component, value);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The variant is stored next to the zombie's own save data so that it survives reloads.
        VariantUtils.writeVariant(output, this.getVariant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // If the saved variant is absent or does not resolve, ifPresent skips the setter and the
        // default from defineSynchedData stays.
        VariantUtils.readVariant(input, TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData spawnGroupData
    ) {
        // Zombie's spawn setup runs first. Then a variant is chosen for the spawn position; if
        // none fits, the current variant is kept.
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);

        VariantUtils.selectVariantToSpawn(
                SpawnContext.create(level, this.blockPosition()),
                TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY
        ).ifPresent(this::setVariant);
        return spawnGroupData;
    }

    public BoulderingZombieEntity(EntityType<? extends BoulderingZombieEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Allowed only when the usual monster rules pass and the mob either comes from a spawner or
     * the position sees the sky. For example, a natural spawn in a roofed cave fails, while a
     * spawner at the same spot passes.
     */
    public static boolean checkHuskSpawnRules(
            final EntityType<BoulderingZombieEntity> entityType,
            final ServerLevelAccessor level,
            final EntitySpawnReason spawnReason,
            final BlockPos pos,
            final RandomSource random
    ) {
        return checkMonsterSpawnRules(entityType, level, spawnReason, pos, random)
                && (EntitySpawnReason.isSpawner(spawnReason) || level.canSeeSky(pos));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // SPAWN_REINFORCEMENTS_CHANCE is added without a value, so it takes the attribute's
        // default.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0F)
                .add(Attributes.FOLLOW_RANGE, 35.0F)
                .add(Attributes.MOVEMENT_SPEED, 0.25000000417232515)
                .add(Attributes.ATTACK_DAMAGE, 8.0F)
                .add(Attributes.ARMOR, 2.0F)
                .add(Attributes.SPAWN_REINFORCEMENTS_CHANCE);
    }




    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        entityData.define(DATA_FLAGS_ID, (byte)0);
        // Defaults to the variant keyed tricky_trials:default, or to any registered variant if
        // that key is missing. This means a variant holder exists before finalizeSpawn or loading
        // replaces it.
        entityData.define( DATA_VARIANT_ID,  VariantUtils.getDefaultOrAny( this.registryAccess(), ResourceKey.create(TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", "default"))));
    }

    /**
     * Never attacks mobs tagged as this mod's own, whatever the target's type, nor anything the
     * inherited checks rule out.
     */
    @Override
    public boolean canAttack(LivingEntity target) {
        return super.canAttack(target) && !target.getType().is(TTTagsRegistry.TRICKY_TRIALS_MOBS);
    }

    @Override
    public boolean onClimbable() {
        // Treating the active climb flag as climbable gives the mob ladder-style vertical movement
        // against a wall.
        return this.isClimbing();
    }

    @Override
    public void tick() {
        super.tick();
        // Only the server writes the flag, and clients get it through data sync. Because it
        // follows horizontalCollision every tick, it clears on the first tick without wall
        // contact.
        if (!this.level().isClientSide()) {
            this.setClimbing(this.horizontalCollision);
        }
        // Runs on both sides. A roll below 80 out of 1000 gives an 8% chance per tick, about 1.6
        // plays per second at 20 ticks a second.
        if (this.isClimbing() && random.nextInt(1000) <80) {
            this.playSound(TTSoundRegistry.BOULDERING_ZOMBIE_CLIMB.get(), 0.3f, 1.0f);
        }
    }

    public boolean isClimbing() {
        // Masks bit 0: for example, flags 3 gives 1 and so is climbing, while flags 2 gives 0.
        return (this.entityData.get(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte flags = this.entityData.get(DATA_FLAGS_ID);
        if (climbing) {
            flags = (byte)(flags | 1);
        } else {
            // -2 is all bits set except bit 0, so flags 3 becomes 2 and the other bits stay as
            // they were.
            flags = (byte)(flags & -2);
        }
        this.entityData.set(DATA_FLAGS_ID, flags);
    }
    @Override
    protected PathNavigation createNavigation(Level level) {
        // This navigation lets path finding run up vertical faces, which pairs with the climbing
        // flag set in tick.
        return new WallClimberNavigation(this,level);
    }

    @Override
    protected boolean isSunSensitive() {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return TTSoundRegistry.BOULDERING_ZOMBIE_IDLE.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return TTSoundRegistry.BOULDERING_ZOMBIE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return TTSoundRegistry.BOULDERING_ZOMBIE_DEATH.get();
    }

    @Override
    protected SoundEvent getStepSound() {
        return TTSoundRegistry.BOULDERING_ZOMBIE_STEP.get();
    }

    @Override
    protected boolean convertsInWater() {
        return true;
    }
    @Override
    protected void doUnderWaterConversion(ServerLevel level) {
        // The event hook can veto the conversion. The lambda gives it a way to set conversionTime.
        if (EventHooks.canLivingConvert(this, EntityType.DROWNED, (timer) -> this.conversionTime = timer)) {
            this.convertToZombieType(level, EntityType.DROWNED);
            if (!this.isSilent()) {
                // SOUND_HUSK_TO_ZOMBIE is the conversion sound a husk plays; it is left out for
                // silent mobs.
                this.level().levelEvent(null, LevelEvent.SOUND_HUSK_TO_ZOMBIE, this.blockPosition(), 0);
            }
        }
    }

}

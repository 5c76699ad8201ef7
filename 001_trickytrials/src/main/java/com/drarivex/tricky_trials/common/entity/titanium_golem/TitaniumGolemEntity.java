/*
 * Defines a golem mob that carries one item stack in its main hand, uses it on nearby creatures,
 * and slowly turns into a statue block where water evaporates. Players hand it items through
 * mobInteract, and it picks up dropped items through pickUpItem. BreedOrFeedGoal later spends the
 * held item on an adjacent animal, player, copper golem or iron golem, and broadcasts entity event
 * 67 so clients start the use_item animation. A synced variant and a synced heated flag are saved
 * with the entity. The weathering schedule in updateWeathering decides when the heated flag is set
 * and when the statue conversion may happen.
 */
package com.drarivex.tricky_trials.common.entity.titanium_golem;

import com.drarivex.tricky_trials.common.blockentity.TitaniumGolemStatueBlockEntity;
import com.drarivex.tricky_trials.common.blocks.TitaniumGolemStatueBlock;
import com.drarivex.tricky_trials.common.variant.TitaniumGolemVariant;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import com.drarivex.tricky_trials.core.TTTagsRegistry;
import com.drarivex.tricky_trials.core.TTVariantRegistry;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.golem.AbstractGolem;
import net.minecraft.world.entity.animal.golem.CopperGolem;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.variant.SpawnContext;
import net.minecraft.world.entity.variant.VariantUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TitaniumGolemEntity extends AbstractGolem implements Shearable {
    /**
     * Synced to clients so the heated look can be shown; once true, it makes the golem eligible to
     * become a statue.
     */
    private static final EntityDataAccessor<Boolean> DATA_HEATED = SynchedEntityData.defineId(TitaniumGolemEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Game time at which the golem next becomes heated. -1 means not yet scheduled, so the next
     * eligible tick schedules it; -2 turns weathering off.
     */
    private long nextWeatheringTick = -1L;

    /**
     * Client-side animation started by entity event 67 and read when rendering.
     */
    public AnimationState use_item = new AnimationState();
    private static final EntityDataAccessor<Holder<TitaniumGolemVariant>> DATA_VARIANT_ID = SynchedEntityData.defineId(
            TitaniumGolemEntity.class, TTVariantRegistry.TITANIUM_GOLEM_VARIANT.get()
    );

    public Holder<TitaniumGolemVariant> getVariant() {
        return this.entityData.get(DATA_VARIANT_ID);
    }
    private void setVariant(final Holder<TitaniumGolemVariant> variant) {
        this.entityData.set(DATA_VARIANT_ID, variant);
    }

    /**
     * Exposes the synced variant as the variant data component, so anything that reads components
     * from the entity sees the same holder the client renders.
     */
    @Nullable
    @Override
    public <T> T get(DataComponentType<? extends T> component) {
        return component == TTVariantRegistry.TITANIUM_GOLEM_VARIANT_COM.get() ? castComponentValue((DataComponentType<T>) component, this.getVariant()) : super.get(component);
    }

    /**
     * The variant component is applied before the superclass components, so a variant carried by
     * the spawning item is set on the entity.
     */
    @Override
    protected void applyImplicitComponents(DataComponentGetter componentGetter) {
        this.applyImplicitComponentIfPresent(componentGetter, TTVariantRegistry.TITANIUM_GOLEM_VARIANT_COM.get());
        super.applyImplicitComponents(componentGetter);
    }

    /**
     * Consumes the variant component by writing it to synced data and reports it handled; other
     * components fall through to the superclass.
     */
    @Override
    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        if (component == TTVariantRegistry.TITANIUM_GOLEM_VARIANT_COM.get()) {
            this.setVariant(castComponentValue(TTVariantRegistry.TITANIUM_GOLEM_VARIANT_COM.get(), value));
            return true;
        }
        return super.applyImplicitComponent(component, value);
    }

    /**
     * The variant starts at the registry entry tricky_trials:default, or at any registered variant
     * if that key is absent, so the accessor never starts without a value.
     */
    @Override
    protected void defineSynchedData(final SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        entityData.define(
                DATA_VARIANT_ID,
                VariantUtils.getDefaultOrAny(this.registryAccess(), ResourceKey.create(TTVariantRegistry.TITANIUM_GOLEM_VARIANT_REGISTRY_KEY, Identifier.fromNamespaceAndPath("tricky_trials", "default")))
        );
        entityData.define(DATA_HEATED, false);
    }

    /**
     * Keys written here must match those read in readAdditionalSaveData, or the heated state and
     * schedule reset on reload.
     */
    @Override
    protected void addAdditionalSaveData(final ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        VariantUtils.writeVariant(valueOutput, this.getVariant());
        valueOutput.putBoolean("isHeated", this.isHeated());
        valueOutput.putLong("next_weather_age", nextWeatheringTick);
    }

    /**
     * Missing keys fall back to not heated and an unscheduled timer (-1). An old save therefore
     * gets a fresh weathering delay on its first eligible tick, and a missing variant keeps the
     * default.
     */
    @Override
    protected void readAdditionalSaveData(final ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        VariantUtils.readVariant(valueInput, TTVariantRegistry.TITANIUM_GOLEM_VARIANT_REGISTRY_KEY)
                .ifPresent(this::setVariant);
        this.setIsHeated(valueInput.getBooleanOr("isHeated", false));
        this.nextWeatheringTick = valueInput.getLongOr("next_weather_age", -1L);
    }

    /**
     * After the usual spawn setup, a variant is chosen from the spawn context at the golem's block
     * position; if none matches, the default from defineSynchedData stays.
     */
    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        VariantUtils.selectVariantToSpawn(SpawnContext.create(level, this.blockPosition()), TTVariantRegistry.TITANIUM_GOLEM_VARIANT_REGISTRY_KEY).ifPresent(this::setVariant);
        return spawnGroupData;
    }

    public TitaniumGolemEntity(EntityType<? extends TitaniumGolemEntity> entityType, Level level) {
        super(entityType, level);
        this.setCanPickUpLoot(true);
        // Cells next to fire or damaging blocks cost 16 extra, so paths avoid them unless no other
        // way exists.
        this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 16.0F);
        this.setPathfindingMalus(PathType.DAMAGING_IN_NEIGHBOR, 16.0F);
        // A negative malus makes fire cells impassable to the pathfinder.
        this.setPathfindingMalus(PathType.FIRE, -1.0F);
        this.getNavigation().setRequiredPathLength(48.0F);
        // Marked persistent so the golem never despawns for being far from players.
        this.setPersistenceRequired();
    }

    /**
     * Lower numbers win. The feed goal at 1 claims MOVE and LOOK, so while it runs it pauses
     * strolling and looking around.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new TitaniumGolemEntity.BreedOrFeedGoal(this));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0, 1.0E-5F));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.2F)
                .add(Attributes.STEP_HEIGHT, 1D)
                .add(Attributes.MAX_HEALTH, 12.0);
    }

    /**
     * Weathering runs only on the server, and only where the environment attribute says water
     * evaporates at the golem's position; elsewhere the schedule is frozen.
     */
    public void tick() {
        super.tick();
        if (!this.level().isClientSide() && this.level().environmentAttributes().getValue(EnvironmentAttributes.WATER_EVAPORATES, this.blockPosition())) {
            this.updateWeathering((ServerLevel)this.level(), this.level().getRandom(), this.level().getGameTime());
        }
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState blockState) {
        this.playSound(TTSoundRegistry.TITANIUM_GOLEM_STEP.get(), 1.0F, this.getVoicePitch());
    }

    /**
     * Lets the caller choose whether the golem starts heated and plays the spawn sound once.
     */
    public void spawn(boolean heated) {
        this.setIsHeated(heated);
        this.playSpawnSound();
    }

    @Override
    public void handleEntityEvent(final byte id) {
        // Event 67 is broadcast when the golem uses its held item on a target
        if (id == 67) {
            use_item.start(this.tickCount);
        }
        super.handleEntityEvent(id);
    }

    public void playSpawnSound() {
        this.playSound(TTSoundRegistry.TITANIUM_GOLEM_SPAWN.get());
    }

    /**
     * The first eligible call schedules heating 254,000 to 302,000 ticks ahead. When that time
     * passes the golem becomes heated and the next time is pushed on by the same range. oldHeated
     * is read before the flag changes, so the statue check starts on the tick after heating, not
     * the same one.
     */
    @SuppressWarnings("NumericOverflow")
    private void updateWeathering(ServerLevel level, RandomSource random, long gameTime) {
        if (this.nextWeatheringTick != -2L) {
            if (this.nextWeatheringTick == -1L) {
                // Example: at game time 1,000 with a roll of 260,000, heating becomes due at
                // 261,000.
                this.nextWeatheringTick = gameTime + random.nextIntBetweenInclusive(254_000, 302_000);
            } else {
                boolean oldHeated = this.isHeated();
                if (gameTime >= this.nextWeatheringTick && !oldHeated) {
                    boolean currentlyHeated = this.isHeated();
                    this.setIsHeated(true);
                    this.nextWeatheringTick = currentlyHeated ? 0L : this.nextWeatheringTick + random.nextIntBetweenInclusive(254_000, 302_000);
                }

                // Each qualifying tick after heating rolls the statue chance again.
                if (oldHeated && canTurnToStatue(level)) {
                    turnToStatue(level);
                }
            }
        }
    }

    /**
     * The golem's own block must be empty so the statue block has room. The 0.0058 roll gives
     * about 0.58% per tick, roughly one conversion every 172 eligible ticks on average.
     */
    private boolean canTurnToStatue(Level level) {
        return level.getBlockState(this.blockPosition()).isAir() && level.getRandom().nextFloat() <= 0.0058F;
    }

    /**
     * The block is placed first, and the golem is removed only if the placed block has a statue
     * block entity. If that check fails, the golem stays alive and heated and retries on later
     * ticks.
     */
    private void turnToStatue(ServerLevel level) {
        BlockPos pos = this.blockPosition();
        // The statue takes a random pose and faces the way the golem was turned. UPDATE_ALL
        // updates neighbours and sends the change to clients.
        level.setBlock(pos, TTBlockRegistry.HEATED_TITANIUM_GOLEM.get().defaultBlockState().setValue(TitaniumGolemStatueBlock.POSE, TitaniumGolemStatueBlock.Pose.values()[random.nextInt(0, TitaniumGolemStatueBlock.Pose.values().length)]).setValue(TitaniumGolemStatueBlock.FACING, Direction.fromYRot(this.getYRot())), Block.UPDATE_ALL);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof TitaniumGolemStatueBlockEntity statueBlockEntity) {
            // The statue block entity takes its data from this golem before the entity is
            // discarded.
            statueBlockEntity.createStatue(this);
            this.dropPreservedEquipment(level);
            this.discard();
            this.playSound(TTSoundRegistry.TITANIUM_GOLEM_BECOME_STATUE.get());
            // A leashed golem drops the lead item when the entity drops game rule is on; otherwise
            // the leash is simply removed.
            if (this.isLeashed()) {
                if (level.getGameRules().get(GameRules.ENTITY_DROPS)) {
                    this.dropLeash();
                } else {
                    this.removeLeash();
                }
            }
        }
    }
    /**
     * The player's hand decides the outcome. A non-empty hand gives the whole stack to an
     * empty-handed golem. An empty hand takes back whatever the golem holds. Shears cut the
     * saddle-slot item. Anything else goes to the superclass.
     */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        var item = player.getItemInHand(hand);
        var holdingItem = this.getItemInHand(InteractionHand.MAIN_HAND);

        if (holdingItem.isEmpty() && !item.isEmpty()){
            // The full stack is copied before the player's stack is consumed; after the consume
            // the original stack is spent.
            var currentItem = item.copyWithCount(item.getCount());
            this.setItemInHand(InteractionHand.MAIN_HAND, currentItem);
            // A guaranteed drop means the handed-over item is always dropped on death, never lost
            // to drop chance.
            this.setGuaranteedDrop(EquipmentSlot.MAINHAND);

            item.consume(item.getCount(), player);
            return InteractionResult.SUCCESS;
        }
        else if (item.isEmpty() && !holdingItem.isEmpty()){
            // The held stack is thrown toward the player's position before the slot is cleared.
            BehaviorUtils.throwItem(this, holdingItem, player.position());
            this.level().playSound(player, this, TTSoundRegistry.TITANIUM_GOLEM_ITEM_DROP.get(), SoundSource.NEUTRAL, 1, this.getVoicePitch());
            this.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            return InteractionResult.SUCCESS;
        }

        else if (item.is(Items.SHEARS) && this.readyForShearing()) {
            // Shearing, the shear game event and tool damage happen only on the server; the client
            // still reports success so the hand swings.
            if (player.level() instanceof ServerLevel serverlevel) {
                this.shear(serverlevel, SoundSource.PLAYERS, item);
                this.gameEvent(GameEvent.SHEAR, player);
                item.hurtAndBreak(1, player, hand);
            }

        return InteractionResult.SUCCESS;
        } else {
            return super.mobInteract(player, hand);
        }
    }

    /**
     * Removes whatever is in the saddle slot and drops it 1.5 blocks above the golem's feet.
     */
    public void shear(ServerLevel level, SoundSource source, ItemStack shears) {
        level.playSound(null, this, SoundEvents.COPPER_GOLEM_SHEAR, source, 1.0F, 1.0F);
        ItemStack stack = this.getItemBySlot(EquipmentSlot.SADDLE);
        this.setItemSlot(EquipmentSlot.SADDLE, ItemStack.EMPTY);
        this.spawnAtLocation(level, stack, 1.5F);
    }

    /**
     * Uses the copper golem shearable tag, so the same saddle-slot items that copper golems lose
     * to shears qualify here.
     */
    public boolean readyForShearing() {
        return this.isAlive() && this.getItemBySlot(EquipmentSlot.SADDLE).is(ItemTags.SHEARABLE_FROM_COPPER_GOLEM);
    }

    /**
     * On death, preserved equipment is dropped along with the usual equipment.
     */
    @Override
    protected void dropEquipment(ServerLevel level) {
        super.dropEquipment(level);
        this.dropPreservedEquipment(level);
    }

    public boolean isHeated() {
        return this.entityData.get(DATA_HEATED);
    }
    public void setIsHeated(boolean heated) {
        this.entityData.set(DATA_HEATED, heated);
    }
    /**
     * Dispensers may only fill the main hand, and only while the golem can pick up loot.
     */
    @Override
    protected boolean canDispenserEquipIntoSlot(final EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND && this.canPickUpLoot();
    }

    /**
     * Items the golem cannot hold are ignored. With an empty hand it takes up to one full stack.
     * With a matching stack it tops up to the maximum. A differing item is left on the ground.
     */
    @Override
    protected void pickUpItem(final ServerLevel level, final ItemEntity entity) {
        ItemStack incoming = entity.getItem();
        ItemStack held = this.getMainHandItem();

        if (!this.canHoldItem(incoming)) {
            return;
        }

        if (held.isEmpty()) {
            // Example: an item entity with 80 of a 64-stack item gives the golem 64 and is left
            // with 16.
            int toTake = Math.min(incoming.getCount(), incoming.getMaxStackSize());
            ItemStack newStack = incoming.copyWithCount(toTake);

            this.onItemPickup(entity);
            this.setItemSlot(EquipmentSlot.MAINHAND, newStack);
            this.setGuaranteedDrop(EquipmentSlot.MAINHAND);
            this.take(entity, toTake);

            // The ground entity is shrunk while items remain, and discarded once all are taken, so
            // nothing is duplicated.
            if (incoming.getCount() > toTake) {
                incoming.shrink(toTake);
            } else {
                entity.discard();
            }
        } else if (ItemStack.isSameItemSameComponents(held, incoming)) {
            int maxStack = held.getMaxStackSize();
            int current = held.getCount();
            // A full stack takes nothing, and the ground item is left untouched.
            if (current >= maxStack) return;
            int spaceLeft = maxStack - current;
            int toTake = Math.min(spaceLeft, incoming.getCount());

            held.grow(toTake);
            this.onItemPickup(entity);

            this.setGuaranteedDrop(EquipmentSlot.MAINHAND);
            this.take(entity, toTake);

            if (incoming.getCount() > toTake) {
                incoming.shrink(toTake);
            } else {
                entity.discard();
            }
        }
    }

    @Override
    public float getVoicePitch() {
        return -2.2F;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return TTSoundRegistry.TITANIUM_GOLEM_SPIN.get();
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource damageSource) {
        return TTSoundRegistry.TITANIUM_GOLEM_HURT.get();
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return TTSoundRegistry.TITANIUM_GOLEM_DEATH.get();
    }

    /**
     * The lead attaches at three quarters of eye height, and 40% of the hitbox width in front of
     * the centre.
     */
    @Override
    public Vec3 getLeashOffset() {
        return new Vec3(0.0F, 0.75F * this.getEyeHeight(), this.getBbWidth() * 0.4F);
    }
    /**
     * Feeds, breeds, heals or scrapes the nearest eligible creature with the held item. The effect
     * happens only after an unbroken countdown, and only if the target still qualifies and still
     * overlaps the golem's widened box.
     */
    public static class BreedOrFeedGoal extends Goal {
        /**
         * Non-combat targeting limited to 2 blocks, matching the inflated search box.
         */
        private static final TargetingConditions OFFER_TARGET_CONTEXT = TargetingConditions.forNonCombat()
                .range(2.0);
        public static final int OFFER_TICKS = 400;
        private final TitaniumGolemEntity golem;
        private @Nullable LivingEntity entity;
        /**
         * Countdown set in start and decremented each goal tick; reaching 0 is what lets stop
         * apply the effect.
         */
        private int tick;

        public BreedOrFeedGoal(TitaniumGolemEntity titaniumGolem) {
            this.golem = titaniumGolem;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        /**
         * Runs only in daylight. It picks the nearest tagged entity in range and starts only if
         * the held item suits that entity.
         */
        public boolean canUse() {
            if (!this.golem.level().isBrightOutside()) {
                return false;
            } else {
                this.entity = getServerLevel(this.golem).getNearestEntity(TTTagsRegistry.CANDIDATE_FOR_TITANIUM_GOLEM_BREED, OFFER_TARGET_CONTEXT, this.golem, this.golem.getX(), this.golem.getY(), this.golem.getZ(), this.getGolemBoundingBox());
                return this.entity == null ? false : canUseHeldItem(this.entity);
            }
        }

        /**
         * Animals must be adults (age 0), not in love, and accept the held item as food. Copper
         * golems must be at least one oxidation stage along and the golem must hold an axe. Iron
         * golems must be hurt and the golem must hold an iron ingot. Players must be hungry and
         * the item must carry a food component.
         */
        public boolean canUseHeldItem(LivingEntity entity) {
            if (entity instanceof Animal animal) {
                return animal.getAge() == 0 && animal.isFood(this.golem.getMainHandItem()) && !animal.isInLove();
            }
            else if (entity instanceof CopperGolem copperGolem) {
                return copperGolem.getWeatherState() != WeatheringCopper.WeatherState.UNAFFECTED && this.golem.getMainHandItem().is(ItemTags.AXES);
            }
            else if (entity instanceof IronGolem ironGolem) {
                return ironGolem.getHealth() < ironGolem.getMaxHealth() && this.golem.getMainHandItem().is(Items.IRON_INGOT);
            }
            else if (entity instanceof Player player) {
                return player.getFoodData().needsFood() && this.golem.getMainHandItem().has(DataComponents.FOOD);
            }
            else return false;
        }

        /**
         * Stops as soon as the target no longer qualifies or the countdown runs out; only the
         * second case leaves tick at 0.
         */
        public boolean canContinueToUse() {
            return this.canUseHeldItem(this.entity) && this.tick > 0;
        }

        /**
         * The 200-tick delay is scaled by adjustedTickDelay to the goal's tick rate.
         */
        public void start() {
            this.tick = this.adjustedTickDelay(200);

        }

        /**
         * Every branch requires tick == 0, so a goal cut short does nothing. Each branch re-checks
         * the tag, the target's need and box overlap before acting. The target is cleared at the
         * end either way.
         */
        public void stop() {
            if (this.tick == 0 && this.entity instanceof Animal animal) {
                if (animal.getType().is(TTTagsRegistry.CANDIDATE_FOR_TITANIUM_GOLEM_BREED) && animal.canFallInLove() && this.getGolemBoundingBox().intersects(animal.getBoundingBox())) {
                    this.golem.swing(InteractionHand.MAIN_HAND);
                    this.golem.level().broadcastEntityEvent(this.golem, (byte) 67);
                    // No player is credited for the love mode, and one held item is consumed.
                    animal.setInLove(null);
                    this.golem.getMainHandItem().shrink(1);
                }
            }

            if (this.tick == 0 && this.entity instanceof Player player) {
                if (player.getType().is(TTTagsRegistry.CANDIDATE_FOR_TITANIUM_GOLEM_BREED) && player.getFoodData().needsFood() && this.getGolemBoundingBox().intersects(player.getBoundingBox())) {
                    this.golem.swing(InteractionHand.MAIN_HAND);
                    this.golem.level().broadcastEntityEvent(this.golem, (byte) 67);
                    // The player gains the food component's nourishment directly, without eating
                    // an item of their own.
                    player.getFoodData().eat(this.golem.getMainHandItem().get(DataComponents.FOOD));
                    this.golem.getMainHandItem().shrink(1);
                }
            }

            if (this.tick == 0 && this.entity instanceof CopperGolem copperGolem) {
                if (copperGolem.getType().is(TTTagsRegistry.CANDIDATE_FOR_TITANIUM_GOLEM_BREED) && copperGolem.getWeatherState() != WeatheringCopper.WeatherState.UNAFFECTED && this.getGolemBoundingBox().intersects(copperGolem.getBoundingBox())) {
                    // The copper golem goes back one oxidation stage, with scrape sound and
                    // particles, and the axe loses one durability.
                    copperGolem.setWeatherState(copperGolem.getWeatherState().previous());
                    copperGolem.playSound(SoundEvents.AXE_SCRAPE);
                    this.golem.level().broadcastEntityEvent(this.golem, (byte) 67);
                    copperGolem.level().levelEvent(copperGolem, LevelEvent.PARTICLES_SCRAPE, copperGolem.blockPosition(), 0);
                    this.golem.swing(InteractionHand.MAIN_HAND);
                    this.golem.getMainHandItem().hurtAndBreak(1, this.golem, this.golem.getUsedItemHand());
                }
            }

            if (this.tick == 0 && this.entity instanceof IronGolem ironGolem) {
                if (ironGolem.getType().is(TTTagsRegistry.CANDIDATE_FOR_TITANIUM_GOLEM_BREED) && ironGolem.getHealth() < ironGolem.getMaxHealth() && this.getGolemBoundingBox().intersects(ironGolem.getBoundingBox())) {
                    ironGolem.heal(25.0F);
                    // Pitch varies between 0.8 and 1.2, since the difference of two random floats
                    // lies between -1 and 1.
                    float pitch = 1.0F + (this.golem.random.nextFloat() - this.golem.random.nextFloat()) * 0.2F;
                    ironGolem.playSound(SoundEvents.IRON_GOLEM_REPAIR, 1.0F, pitch);
                    this.golem.level().broadcastEntityEvent(this.golem, (byte) 67);
                    this.golem.swing(InteractionHand.MAIN_HAND);
                    this.golem.getMainHandItem().shrink(1);
                }
            }

            // Cleared so a later canUse starts with a fresh search.
            this.entity = null;
        }

        /**
         * Keeps the golem facing its target while the countdown runs.
         */
        public void tick() {
            if (this.entity != null) {
                this.golem.getLookControl().setLookAt(this.entity, 30.0F, 30.0F);
            }
            this.tick--;
        }

        /**
         * The box is widened by 2 blocks on every axis; both the search and the final overlap
         * checks use it.
         */
        private AABB getGolemBoundingBox() {
            return this.golem.getBoundingBox().inflate(2.0, 2.0, 2.0);
        }
    }
}

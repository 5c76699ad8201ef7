// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * A living entity run by goals: each server tick the target goals, then the other goals, then the
 * navigation and the move, look and jump controls take their turn.
 */
public abstract class Mob extends LivingEntity {
    private static final float DEFAULT_DROP_CHANCE = 0.085F;
    private static final float GUARANTEED_DROP_CHANCE = 2.0F;
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected JumpControl jumpControl;
    protected PathNavigation navigation;
    protected int xpReward;
    public int ambientSoundTime;
    private LivingEntity target;
    private EntitySpawnReason spawnReason;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    private Entity leashHolder;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final Map<PathType, Float> pathfindingMalus = new HashMap<>();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.navigation = this.createNavigation(level);
        if (!level.isClientSide()) {
            this.registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public LookControl getLookControl() {
        return lookControl;
    }

    public MoveControl getMoveControl() {
        return moveControl;
    }

    public JumpControl getJumpControl() {
        return jumpControl;
    }

    public void setPathfindingMalus(PathType type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    // ---- ticking -------------------------------------------------------------------------------

    /** Plays the ambient sound now and then: each tick with a chance that grows the longer it was quiet. */
    @Override
    public void baseTick() {
        super.baseTick();
        if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -getAmbientSoundInterval();
            SoundEvent sound = getAmbientSound();
            if (sound != null) {
                playSound(sound, getSoundVolume(), getVoicePitch());
            }
        }
    }

    /** Also picks up item entities it touches, when it may. */
    @Override
    public void aiStep() {
        super.aiStep();
        // Unlike the game, the mobGriefing rule, which NeoForge checks through its grief event, is
        // not consulted before picking up.
        if (level() instanceof ServerLevel serverLevel && canPickUpLoot() && isAlive() && !dead) {
            for (ItemEntity item : serverLevel.getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0, 0.0, 1.0))) {
                if (!item.isRemoved() && !item.getItem().isEmpty() && !item.hasPickUpDelay() && wantsToPickUp(serverLevel, item.getItem())) {
                    pickUpItem(serverLevel, item);
                }
            }
        }
    }

    @Override
    protected void serverAiStep() {
        ServerLevel level = (ServerLevel) level();
        // Both selectors fully re-evaluate every tick in this stub; the game does that only every
        // other tick (tick count plus entity id) and in between just ticks the running goals.
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        customServerAiStep(level);
        moveControl.tick();
        lookControl.tick();
        jumpControl.tick();
    }

    protected void customServerAiStep(ServerLevel level) {
    }

    public int getAmbientSoundInterval() {
        return 80;
    }

    protected SoundEvent getAmbientSound() {
        return null;
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        this.zza = speed;
    }

    public void setZza(float zza) {
        this.zza = zza;
    }

    public void setXxa(float xxa) {
        this.xxa = xxa;
    }

    public int getMaxHeadYRot() {
        return 75;
    }

    public int getMaxHeadXRot() {
        return 40;
    }

    public int getHeadRotSpeed() {
        return 10;
    }

    // ---- targets and fighting ------------------------------------------------------------------

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public boolean canAttackType(EntityType<?> type) {
        return true;
    }

    /** Nothing draws the aggressive pose, so the flag is not kept. */
    public void setAggressive(boolean aggressive) {
    }

    /** Whether the target is within reach: this box grown sideways by about 0.83 blocks touches it. */
    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        double reach = Math.sqrt(2.04) - 0.6;
        return getBoundingBox().inflate(reach, 0.0, reach).intersects(target.getBoundingBox());
    }

    /** Hits the target with the mob's attack damage. */
    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        // Plain attack damage in this stub; unlike the game, no weapon enchantment bonus,
        // knockback or post-attack item effects apply.
        boolean hurt = target.hurtServer(level, damageSources().mobAttack(this), damage);
        if (hurt) {
            setLastHurtMob(target);
        }
        return hurt;
    }

    // ---- spawning ------------------------------------------------------------------------------

    /** Finishes the setup of a freshly spawned mob; remembers how it was spawned. */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, SpawnGroupData spawnGroupData) {
        // Unlike the game, this stub adds no random follow-range bonus and does not roll
        // left-handedness.
        this.spawnReason = spawnReason;
        return spawnGroupData;
    }

    public EntitySpawnReason getSpawnType() {
        return spawnReason;
    }

    public void setPersistenceRequired() {
        this.persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }

    /** Whether the sun burns it now: daylight, dry, and open sky above its eyes. */
    protected boolean isSunBurnTick() {
        // Unlike the game, brightness with its random chance, rain and powder snow play no part
        // here; every daylight tick dry under open sky burns.
        return level().isBrightOutside() && !isInWater() && level().canSeeSky(BlockPos.containing(getX(), getEyeY(), getZ()));
    }

    // ---- interaction ---------------------------------------------------------------------------

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // ---- items ---------------------------------------------------------------------------------

    public boolean canPickUpLoot() {
        return canPickUpLoot;
    }

    public void setCanPickUpLoot(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    public boolean wantsToPickUp(ServerLevel level, ItemStack stack) {
        return canHoldItem(stack);
    }

    protected boolean canHoldItem(ItemStack stack) {
        return true;
    }

    /** Takes the item into the main hand when that is empty. */
    protected void pickUpItem(ServerLevel level, ItemEntity entity) {
        // Main hand only, and only when it is empty; the game picks the fitting slot and swaps in
        // a better item.
        if (getMainHandItem().isEmpty()) {
            ItemStack stack = entity.getItem();
            onItemPickup(entity);
            setItemSlot(EquipmentSlot.MAINHAND, stack.copy());
            setGuaranteedDrop(EquipmentSlot.MAINHAND);
            take(entity, stack.getCount());
            entity.discard();
        }
    }

    protected void onItemPickup(ItemEntity entity) {
    }

    protected boolean canDispenserEquipIntoSlot(EquipmentSlot slot) {
        return true;
    }

    public void setGuaranteedDrop(EquipmentSlot slot) {
        dropChances.put(slot, GUARANTEED_DROP_CHANCE);
    }

    private float getDropChance(EquipmentSlot slot) {
        return dropChances.getOrDefault(slot, DEFAULT_DROP_CHANCE);
    }

    /** On death each equipped item drops with its slot's chance; a guaranteed one always does. */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            float chance = getDropChance(slot);
            // recentlyHit is ignored in this stub; in the game a non-guaranteed item drops only
            // after a recent player hit, the looting bonus raises its chance, and it may drop
            // damaged.
            if (!stack.isEmpty() && (chance > 1.0F || random.nextFloat() < chance)) {
                spawnAtLocation(level, stack);
                setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    /** Drops the items it must never lose (the guaranteed ones) and empties their slots. */
    public void dropPreservedEquipment(ServerLevel level) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            if (!stack.isEmpty() && getDropChance(slot) > 1.0F) {
                setItemSlot(slot, ItemStack.EMPTY);
                spawnAtLocation(level, stack);
            }
        }
    }

    // ---- leash ---------------------------------------------------------------------------------

    public boolean isLeashed() {
        return leashHolder != null;
    }

    public void setLeashedTo(Entity holder) {
        this.leashHolder = holder;
    }

    /** Lets go of the leash, which drops as a lead item (on the server). */
    public void dropLeash() {
        this.leashHolder = null;
        if (level() instanceof ServerLevel serverLevel) {
            spawnAtLocation(serverLevel, new ItemStack(Items.LEAD));
        }
    }

    public void removeLeash() {
        this.leashHolder = null;
    }

    // ---- saving --------------------------------------------------------------------------------

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("CanPickUpLoot", canPickUpLoot);
        output.putBoolean("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        canPickUpLoot = input.getBooleanOr("CanPickUpLoot", false);
        persistenceRequired = input.getBooleanOr("PersistenceRequired", false);
    }
}

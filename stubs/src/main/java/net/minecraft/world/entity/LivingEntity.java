// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An entity with health, attributes, effects and equipment (whose items' attribute modifiers it
 * takes on each tick). Each tick it runs its AI (on the server), then walks: gravity, ground
 * friction, water drag and climbing.
 */
public abstract class LivingEntity extends Entity implements ItemOwner {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, List<ItemAttributeModifiers.Entry>> equipmentModifiers = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float yHeadRot;
    public float yBodyRot;
    public int hurtTime;
    public float xxa;
    public float yya;
    public float zza;
    public boolean swinging;
    public int swingTime;
    protected boolean dead;
    protected boolean jumping;
    protected float lastHurt;
    protected int lastHurtByPlayerMemoryTime;
    private float speed;
    private int noJumpDelay;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private List<ItemEntity> capturedDrops;
    private Brain<?> brain;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.setHealth(this.getMaxHealth());
        this.brain = this.makeBrain();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_HEALTH_ID, 1.0F);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.SAFE_FALL_DISTANCE)
                .add(Attributes.JUMP_STRENGTH);
    }

    // ---- brain ---------------------------------------------------------------------------------

    protected Brain.Provider<?> brainProvider() {
        return Brain.provider(List.of(), List.of());
    }

    protected Brain<?> makeBrain() {
        return brainProvider().makeBrain();
    }

    public Brain<?> getBrain() {
        return brain;
    }

    // ---- ticking -------------------------------------------------------------------------------

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) {
            return;
        }
        if (!level().isClientSide()) {
            updateEquipmentModifiers();
        }
        this.aiStep();
        double dx = getX() - xo;
        double dz = getZ() - zo;
        walkAnimation.update(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F, 1.0F);
    }

    /** Air, hurt and invulnerability timers, memory of attackers, and the effects' countdown. */
    @Override
    public void baseTick() {
        super.baseTick();
        if (isAlive()) {
            if (isUnderWater() && !canBreatheUnderwater()) {
                setAirSupply(decreaseAirSupply(getAirSupply()));
                if (getAirSupply() == -20) {
                    setAirSupply(0);
                    if (level() instanceof ServerLevel serverLevel) {
                        hurtServer(serverLevel, damageSources().drown(), 2.0F);
                    }
                }
            } else if (getAirSupply() < getMaxAirSupply()) {
                setAirSupply(increaseAirSupply(getAirSupply()));
            }
        }
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (lastHurtByPlayerMemoryTime > 0) {
            lastHurtByPlayerMemoryTime--;
        }
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) {
            setLastHurtByMob(null);
        }
        tickEffects();
    }

    /** Jumping, then the walk along xxa/zza, then pushing neighbours aside. The AI runs on the server only. */
    public void aiStep() {
        if (noJumpDelay > 0) {
            noJumpDelay--;
        }
        if (!level().isClientSide()) {
            serverAiStep();
        }
        if (jumping) {
            if (isInWater()) {
                jumpInLiquid();
            } else if (onGround() && noJumpDelay == 0) {
                jumpFromGround();
                noJumpDelay = 10;
            }
        } else {
            noJumpDelay = 0;
        }
        xxa *= 0.98F;
        zza *= 0.98F;
        travel(new Vec3(xxa, yya, zza));
        pushEntities();
        updateSwingTime();
    }

    protected void serverAiStep() {
    }

    /**
     * Moves by the input (strafe, up, forward) relative to the y rotation. In water: slow and with
     * drag; on land: ground friction 0.6, gravity 0.08, air drag 0.98; against a climbable wall it
     * climbs at 0.2 a tick.
     */
    public void travel(Vec3 input) {
        if (isInWater()) {
            moveRelative(0.02F, input);
            move(MoverType.SELF, getDeltaMovement());
            Vec3 motion = getDeltaMovement().scale(0.8);
            if (!isNoGravity()) {
                motion = motion.add(0.0, -0.005, 0.0);
            }
            setDeltaMovement(motion);
        } else {
            // Ground friction is a fixed 0.6 in this stub; the game takes the friction of the
            // block below, 0.98 on ice for one, so slippery blocks change nothing here.
            float friction = onGround() ? 0.6F * 0.91F : 0.91F;
            float amount = onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction)) : 0.02F;
            moveRelative(amount, input);
            if (onClimbable()) {
                Vec3 motion = getDeltaMovement();
                setDeltaMovement(motion.x, Math.max(motion.y, -0.15), motion.z);
            }
            move(MoverType.SELF, getDeltaMovement());
            Vec3 motion = getDeltaMovement();
            if ((horizontalCollision || jumping) && onClimbable()) {
                motion = new Vec3(motion.x, 0.2, motion.z);
            }
            // Gravity is a fixed 0.08 in this stub, where the game reads the GRAVITY attribute,
            // whose default is 0.08; createLivingAttributes here does not register that attribute.
            double y = isNoGravity() ? motion.y : motion.y - 0.08;
            setDeltaMovement(motion.x * friction, y * 0.98, motion.z * friction);
        }
    }

    /** Adds the input, turned by the y rotation and scaled to amount, to the movement. */
    public void moveRelative(float amount, Vec3 input) {
        double length = input.lengthSqr();
        if (length < 1.0E-7) {
            return;
        }
        Vec3 scaled = (length > 1.0 ? input.normalize() : input).scale(amount);
        float sin = Mth.sin(getYRot() * (float) (Math.PI / 180.0));
        float cos = Mth.cos(getYRot() * (float) (Math.PI / 180.0));
        setDeltaMovement(getDeltaMovement().add(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin));
    }

    protected void jumpFromGround() {
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(motion.x, Math.max(getJumpPower(), motion.y), motion.z);
    }

    protected float getJumpPower() {
        // Only the JUMP_STRENGTH attribute in this stub; the game also scales it by the jump
        // factor of the block underfoot, such as honey, and adds the jump boost effect.
        return (float) getAttributeValue(Attributes.JUMP_STRENGTH);
    }

    protected void jumpInLiquid() {
        setDeltaMovement(getDeltaMovement().add(0.0, 0.04, 0.0));
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean onClimbable() {
        // Always false in this stub, so the climbing branches in travel and the check in
        // isPushable never take effect; the game tests the block at the entity's feet against the
        // climbable tag, such as ladders and vines.
        return false;
    }

    protected void pushEntities() {
        for (Entity other : level().getEntities(this, getBoundingBox(), Entity::isPushable)) {
            doPush(other);
        }
    }

    protected void doPush(Entity entity) {
        entity.push(this);
    }

    @Override
    public boolean isPushable() {
        return isAlive() && !isSpectator() && !onClimbable();
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    public boolean isBaby() {
        return false;
    }

    public float getYHeadRot() {
        return yHeadRot;
    }

    // ---- attributes ----------------------------------------------------------------------------

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    // ---- health --------------------------------------------------------------------------------

    public float getHealth() {
        return entityData.get(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        entityData.set(DATA_HEALTH_ID, Mth.clamp(health, 0.0F, getMaxHealth()));
    }

    public final float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    /** Heals by the amount NeoForge's LivingHealEvent leaves; nothing if a listener cancels or the entity is dead. */
    public void heal(float amount) {
        LivingHealEvent event = NeoForge.EVENT_BUS.post(new LivingHealEvent(this, amount));
        if (event.isCanceled()) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        float health = getHealth();
        if (health > 0.0F) {
            setHealth(health + amount);
        }
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    // ---- damage --------------------------------------------------------------------------------

    /**
     * Takes damage unless invulnerable or already dead. For 10 ticks after a full hit only the part
     * of a stronger hit above the last one lands. Remembers the attacker; dies at zero health.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Unlike the game, this stub applies no knockback, no shield blocking and posts no
        // NeoForge incoming-damage event.
        if (isInvulnerableTo(level, source) || isDeadOrDying()) {
            return false;
        }
        amount = Math.max(amount, 0.0F);
        boolean fullHit = true;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(level, source, amount - lastHurt);
            lastHurt = amount;
            fullHit = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(level, source, amount);
            hurtTime = 10;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) {
            setLastHurtByMob(living);
        }
        if (attacker instanceof Player player) {
            setLastHurtByPlayer(player, 100);
        }
        if (isDeadOrDying()) {
            SoundEvent death = getDeathSound();
            if (death != null) {
                playSound(death, getSoundVolume(), getVoicePitch());
            }
            die(source);
        } else if (fullHit) {
            playHurtSound(source);
        }
        return true;
    }

    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        if (!isInvulnerableTo(level, source)) {
            // Health drops by the full amount in this stub; in the game armor, resistance,
            // enchantments and absorption reduce it first, and NeoForge damage events are posted.
            setHealth(getHealth() - amount);
        }
    }

    protected void playHurtSound(DamageSource source) {
        SoundEvent sound = getHurtSound(source);
        if (sound != null) {
            playSound(sound, getSoundVolume(), getVoicePitch());
        }
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public float getVoicePitch() {
        return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
    }

    /** Once: drops its loot (on the server) and is removed as killed. */
    public void die(DamageSource source) {
        // Unlike the game, no NeoForge LivingDeathEvent is posted and no experience dropped, and
        // the body is removed at once instead of staying through the 20-tick death animation.
        if (isRemoved() || dead) {
            return;
        }
        dead = true;
        if (level() instanceof ServerLevel serverLevel) {
            dropAllDeathLoot(serverLevel, source);
            level().broadcastEntityEvent(this, (byte) 3);
        }
        setPose(Pose.DYING);
        remove(RemovalReason.KILLED);
    }

    /** Collects the drops, lets NeoForge's LivingDropsEvent see them, and adds them unless it was cancelled. */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        capturedDrops = new ArrayList<>();
        boolean recentlyHit = lastHurtByPlayerMemoryTime > 0;
        // No loot table is rolled here, unlike the game, which drops the entity's loot table
        // before its custom loot.
        dropCustomDeathLoot(level, source, recentlyHit);
        dropEquipment(level);
        List<ItemEntity> drops = capturedDrops;
        capturedDrops = null;
        LivingDropsEvent event = NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, recentlyHit));
        if (!event.isCanceled()) {
            drops.forEach(level::addFreshEntity);
        }
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    protected void dropEquipment(ServerLevel level) {
    }

    @Override
    protected void addDrop(ServerLevel level, ItemEntity item) {
        if (capturedDrops != null) {
            capturedDrops.add(item);
        } else {
            super.addDrop(level, item);
        }
    }

    /** Falls longer than the safe distance hurt one point per block beyond it. */
    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // Unlike the game, neither the fall damage multiplier attribute nor the fall-immune entity
        // type tag enters this stub's fall damage.
        int damage = calculateFallDamage(fallDistance, multiplier);
        if (damage > 0) {
            hurt(source, damage);
            return true;
        }
        return false;
    }

    protected int calculateFallDamage(double fallDistance, float multiplier) {
        double safe = getAttributeValue(Attributes.SAFE_FALL_DISTANCE);
        return Mth.ceil((fallDistance - safe) * multiplier);
    }

    /**
     * Removes the entity; a killed or discarded one on the server first lets its effects react
     * (an effect that bursts on death, say).
     */
    @Override
    public void remove(RemovalReason reason) {
        if ((reason == RemovalReason.KILLED || reason == RemovalReason.DISCARDED) && level() instanceof ServerLevel serverLevel) {
            for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
                effect.getEffect().value().onMobRemoved(serverLevel, this, effect.getAmplifier(), reason);
            }
        }
        super.remove(reason);
    }

    // ---- air -----------------------------------------------------------------------------------

    /** As in the game, only the types in the minecraft:can_breathe_under_water tag. */
    public boolean canBreatheUnderwater() {
        return getType().is(TagKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("can_breathe_under_water")));
    }

    protected int decreaseAirSupply(int airSupply) {
        // Always one less in this stub; in the game the OXYGEN_BONUS attribute, raised by
        // Respiration, gives a chance to keep the air.
        return airSupply - 1;
    }

    protected int increaseAirSupply(int airSupply) {
        return Math.min(airSupply + 4, getMaxAirSupply());
    }

    // ---- attackers and targets -----------------------------------------------------------------

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = tickCount;
    }

    public void setLastHurtByPlayer(Player player, int memoryTime) {
        // The player is ignored and only the memory time kept; the game also remembers the player,
        // for kill credit among other uses.
        this.lastHurtByPlayerMemoryTime = memoryTime;
    }

    /** Nothing asks whom a mob last hurt, so it is not kept. */
    public void setLastHurtMob(Entity entity) {
    }

    /** Whether this may attack the target: it must be a possible enemy, and no player is attacked on peaceful. */
    public boolean canAttack(LivingEntity target) {
        if (target instanceof Player && level().getDifficulty() == Difficulty.PEACEFUL) {
            return false;
        }
        return target.canBeSeenAsEnemy();
    }

    public boolean canBeSeenAsEnemy() {
        return canBeSeenByAnyone();
    }

    public boolean canBeSeenByAnyone() {
        return !isSpectator() && isAlive();
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        setLastHurtMob(target);
        return false;
    }

    /** Whether nothing solid lies on the line between the two entities' eyes (up to 128 blocks). */
    public boolean hasLineOfSight(Entity target) {
        if (target.level() != level()) {
            return false;
        }
        Vec3 from = getEyePosition();
        Vec3 to = target.getEyePosition();
        if (to.distanceTo(from) > 128.0) {
            return false;
        }
        return level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    public boolean isBlocking() {
        // Always false in this stub; the game answers true while the entity holds up an item that
        // blocks attacks.
        return false;
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }

    // ---- effects -------------------------------------------------------------------------------

    /** Counts every effect down; those that run out are removed. */
    protected void tickEffects() {
        if (level() instanceof ServerLevel serverLevel) {
            for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
                if (!effect.tickServer(serverLevel, this) && activeEffects.get(effect.getEffect().value()) == effect) {
                    activeEffects.remove(effect.getEffect().value());
                    onEffectsRemoved(effect);
                }
            }
        }
    }

    public boolean addEffect(MobEffectInstance effect) {
        return addEffect(effect, null);
    }

    /** Adds the effect, or merges it into the one already there (longer or stronger wins). */
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        if (!canBeAffected(effect)) {
            return false;
        }
        MobEffect key = effect.getEffect().value();
        MobEffectInstance existing = activeEffects.get(key);
        if (existing == null) {
            activeEffects.put(key, effect);
            onEffectAdded(effect);
            return true;
        }
        if (existing.update(effect)) {
            key.removeAttributeModifiers(attributes);
            key.addAttributeModifiers(attributes, existing.getAmplifier());
            return true;
        }
        return false;
    }

    public boolean canBeAffected(MobEffectInstance effect) {
        // Every effect is accepted in this stub; the game refuses some by entity type tags, such
        // as poison and regeneration for types that ignore them.
        return true;
    }

    protected void onEffectAdded(MobEffectInstance effect) {
        MobEffect mobEffect = effect.getEffect().value();
        mobEffect.onEffectStarted(this, effect.getAmplifier());
        mobEffect.addAttributeModifiers(attributes, effect.getAmplifier());
    }

    protected void onEffectsRemoved(MobEffectInstance effect) {
        effect.getEffect().value().removeAttributeModifiers(attributes);
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed != null) {
            onEffectsRemoved(removed);
            return true;
        }
        return false;
    }

    // ---- equipment -----------------------------------------------------------------------------

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /**
     * Brings the attribute modifiers of the equipped items up to date: those applied for each slot
     * last time come off, those the item now in the slot has for it go on.
     */
    private void updateEquipmentModifiers() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            for (ItemAttributeModifiers.Entry entry : equipmentModifiers.getOrDefault(slot, List.of())) {
                AttributeInstance instance = getAttribute(entry.attribute());
                if (instance != null) {
                    instance.removeModifier(entry.modifier().id());
                }
            }
            List<ItemAttributeModifiers.Entry> applied = new ArrayList<>();
            ItemStack stack = getItemBySlot(slot);
            if (!stack.isEmpty()) {
                for (ItemAttributeModifiers.Entry entry : stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
                    AttributeInstance instance = getAttribute(entry.attribute());
                    if (entry.slot().test(slot) && instance != null) {
                        instance.removeModifier(entry.modifier().id());
                        instance.addTransientModifier(entry.modifier());
                        applied.add(entry);
                    }
                }
            }
            equipmentModifiers.put(slot, applied);
        }
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(getSlotForHand(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(getSlotForHand(hand), stack);
    }

    public InteractionHand getUsedItemHand() {
        // Always the main hand in this stub; the game reads the hand in use from synced entity
        // data.
        return InteractionHand.MAIN_HAND;
    }

    public void swing(InteractionHand hand) {
        // The hand is ignored and nothing is sent to clients in this stub; the game records the
        // swinging arm and broadcasts the animation.
        if (!swinging || swingTime >= 3 || swingTime < 0) {
            swingTime = -1;
            swinging = true;
        }
    }

    protected void updateSwingTime() {
        if (swinging) {
            swingTime++;
            // A swing lasts a fixed 6 ticks in this stub; in the game haste and mining fatigue
            // change that duration.
            if (swingTime >= 6) {
                swingTime = 0;
                swinging = false;
            }
        } else {
            swingTime = 0;
        }
    }

    /** Shows the pick-up of an item entity; nothing to show here. */
    public void take(Entity entity, int amount) {
    }

    // ---- saving --------------------------------------------------------------------------------

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        // Only health and hurt time are saved in this stub; the game also stores effects,
        // attributes and more.
        output.putFloat("Health", getHealth());
        output.putInt("HurtTime", hurtTime);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        setHealth(input.getFloatOr("Health", getMaxHealth()));
        hurtTime = input.getIntOr("HurtTime", 0);
    }
}

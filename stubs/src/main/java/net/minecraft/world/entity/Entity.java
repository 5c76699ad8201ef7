// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Anything that lives in a level: a type, a position with a box sized from the type, a movement, two
 * rotations, synced data and a removal reason. Moving collides with the collision shapes of the
 * blocks around, one axis at a time.
 */
public abstract class Entity implements SyncedDataHolder, DataComponentGetter {
    protected static final EntityDataAccessor<Pose> DATA_POSE = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.POSE);
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    public int invulnerableTime;
    public double xo;
    public double zo;
    public float yRotO;
    public float xRotO;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public double fallDistance;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private AABB bb;
    private boolean onGround;
    /**
     * Fixed from the type at construction; Minecraft's class refreshes dimensions from pose and
     * scale, so here the box size and eye height never change.
     */
    private final EntityDimensions dimensions;
    private UUID uuid = UUID.randomUUID();
    private RemovalReason removalReason;
    /**
     * Invisibility, custom name, silence, no-gravity and air supply are plain fields here, whereas
     * Minecraft keeps them in synched entity data that reaches clients.
     */
    private boolean invisible;
    private int remainingFireTicks;
    private int airSupply = 300;
    private Component customName;
    private boolean silent;
    private boolean noGravity;
    private float moveDist;
    private float nextStep = 1.0F;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.bb = dimensions.makeBoundingBox(Vec3.ZERO);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        builder.define(DATA_POSE, Pose.STANDING);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
        this.setPos(0.0, 0.0, 0.0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(ValueInput input);

    protected abstract void addAdditionalSaveData(ValueOutput output);

    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);

    /**
     * Does nothing here; Minecraft's class refreshes the dimensions when the pose changes.
     */
    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public RandomSource getRandom() {
        return random;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    // ---- ticking -------------------------------------------------------------------------------

    /** One game tick; the level raises tickCount before calling it. */
    public void tick() {
        this.baseTick();
    }

    /** Remembers last tick's position and rotation, burns down fire (hurting once a second) and drops out below the world. */
    public void baseTick() {
        this.xo = getX();
        this.zo = getZ();
        this.xRotO = xRot;
        this.yRotO = yRot;
        if (remainingFireTicks > 0) {
            if (isInWater()) {
                extinguishFire();
            } else {
                if (remainingFireTicks % 20 == 0 && level instanceof ServerLevel serverLevel) {
                    hurtServer(serverLevel, damageSources().onFire(), 1.0F);
                }
                remainingFireTicks--;
            }
        }
        // Discards at once; Minecraft's class goes through an overridable hook, which living
        // entities use to take out-of-world damage instead.
        if (getY() < level.getMinY() - 64) {
            discard();
        }
    }

    public void onAddedToLevel() {
    }

    public void handleEntityEvent(byte id) {
    }

    // ---- removal -------------------------------------------------------------------------------

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void remove(RemovalReason reason) {
        setRemoved(reason);
    }

    /**
     * Only records the first reason; Minecraft's class also dismounts riders and tells the level's
     * entity callback, so the level stops tracking the entity.
     */
    public void setRemoved(RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    /**
     * Only two of Minecraft's removal reasons; the unloading and dimension-change ones are absent.
     */
    public enum RemovalReason {
        KILLED,
        DISCARDED
    }

    // ---- position and box ----------------------------------------------------------------------

    public void setPos(double x, double y, double z) {
        setPosRaw(x, y, z);
        setBoundingBox(makeBoundingBox());
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    public void setPosRaw(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = BlockPos.containing(x, y, z);
    }

    /** Places the entity without interpolation: last tick's position becomes the new one too. */
    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPosRaw(x, y, z);
        this.xo = x;
        this.zo = z;
        setYRot(yRot);
        setXRot(xRot);
        this.yRotO = yRot;
        this.xRotO = xRot;
        setBoundingBox(makeBoundingBox());
    }

    public void snapTo(double x, double y, double z) {
        snapTo(x, y, z, getYRot(), getXRot());
    }

    public void snapTo(Vec3 pos) {
        snapTo(pos.x, pos.y, pos.z);
    }

    public final AABB makeBoundingBox() {
        return makeBoundingBox(position);
    }

    protected AABB makeBoundingBox(Vec3 pos) {
        return dimensions.makeBoundingBox(pos);
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public void setBoundingBox(AABB bb) {
        this.bb = bb;
    }

    public Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return blockPosition;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public double getX(double scale) {
        return getX() + getBbWidth() * scale;
    }

    public double getY(double scale) {
        return getY() + getBbHeight() * scale;
    }

    public double getZ(double scale) {
        return getZ() + getBbWidth() * scale;
    }

    public double getRandomX(double scale) {
        return getX((2.0 * random.nextDouble() - 1.0) * scale);
    }

    public double getRandomY() {
        return getY(random.nextDouble());
    }

    public double getRandomZ(double scale) {
        return getZ((2.0 * random.nextDouble() - 1.0) * scale);
    }

    public int getBlockY() {
        return blockPosition.getY();
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public float getBbWidth() {
        return dimensions.width();
    }

    public float getBbHeight() {
        return dimensions.height();
    }

    public float getEyeHeight() {
        return dimensions.eyeHeight();
    }

    public double getEyeY() {
        return getY() + getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }

    public EntityAttachments getAttachments() {
        return dimensions.attachments();
    }

    public Vec3 getLeashOffset() {
        return new Vec3(0.0, getEyeHeight(), getBbWidth() * 0.4F);
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.position());
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = getX() - x;
        double dy = getY() - y;
        double dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 pos) {
        return distanceToSqr(pos.x, pos.y, pos.z);
    }

    public boolean closerThan(Entity other, double distance) {
        return distanceToSqr(other) < distance * distance;
    }

    public boolean closerThan(Entity other, double horizontal, double vertical) {
        double dx = other.getX() - getX();
        double dy = other.getY() - getY();
        double dz = other.getZ() - getZ();
        return dx * dx + dz * dz < horizontal * horizontal && dy * dy < vertical * vertical;
    }

    // ---- movement ------------------------------------------------------------------------------

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void push(double x, double y, double z) {
        setDeltaMovement(getDeltaMovement().add(x, y, z));
    }

    /** Pushes this entity and the other apart when their boxes overlap. */
    public void push(Entity other) {
        // Unlike Minecraft, no check skips entities sharing a vehicle, entities without physics,
        // or vehicles with riders.
        double dx = other.getX() - getX();
        double dz = other.getZ() - getZ();
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max >= 0.01) {
            max = Math.sqrt(max);
            dx /= max;
            dz /= max;
            double factor = Math.min(1.0, 1.0 / max) * 0.05;
            dx *= factor;
            dz *= factor;
            if (isPushable()) {
                push(-dx, 0.0, -dz);
            }
            if (other.isPushable()) {
                other.push(dx, 0.0, dz);
            }
        }
    }

    public boolean isPushable() {
        return false;
    }

    public boolean canCollideWith(Entity other) {
        return other.canBeCollidedWith(this) && !isPassengerOfSameVehicle(other);
    }

    public boolean canBeCollidedWith(Entity other) {
        return false;
    }

    /**
     * Always false; Minecraft's class compares the two entities' root vehicles.
     */
    public boolean isPassengerOfSameVehicle(Entity other) {
        return false;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /**
     * Moves by the given amount, one axis at a time (y, then x, then z), stopping each axis at the
     * first block collision shape in the way; records the collisions and whether it stands on ground.
     * Walking on a block plays a step sound about every 1.7 blocks.
     */
    public void move(MoverType type, Vec3 movement) {
        // Minecraft's move also collides with other entities and the world border, steps up onto
        // low blocks, orders the horizontal axes by size and applies block speed factors; none of
        // that happens here.
        AABB box = getBoundingBox();
        double dy = clipAxis(box, Direction.Axis.Y, movement.y);
        box = box.move(0.0, dy, 0.0);
        double dx = clipAxis(box, Direction.Axis.X, movement.x);
        box = box.move(dx, 0.0, 0.0);
        double dz = clipAxis(box, Direction.Axis.Z, movement.z);
        this.horizontalCollision = dx != movement.x || dz != movement.z;
        this.verticalCollision = dy != movement.y;
        this.onGround = verticalCollision && movement.y < 0.0;
        setPos(getX() + dx, getY() + dy, getZ() + dz);
        if (onGround) {
            moveDist += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
            BlockPos below = blockPosition().below();
            BlockState ground = level.getBlockState(below);
            if (moveDist > nextStep && !ground.isAir()) {
                nextStep = moveDist + 1.0F;
                playStepSound(below, ground);
            }
            if (fallDistance > 0.0) {
                causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            }
            fallDistance = 0.0;
        } else if (dy < 0.0) {
            fallDistance -= dy;
        }
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(dx != movement.x ? 0.0 : motion.x, dy != movement.y ? 0.0 : motion.y, dz != movement.z ? 0.0 : motion.z);
    }

    /** How far the box can go along one axis before it would overlap a block's collision shape. */
    private double clipAxis(AABB box, Direction.Axis axis, double amount) {
        if (amount == 0.0) {
            return 0.0;
        }
        AABB swept = switch (axis) {
            case X -> box.expandTowards(amount, 0.0, 0.0);
            case Y -> box.expandTowards(0.0, amount, 0.0);
            case Z -> box.expandTowards(0.0, 0.0, amount);
        };
        double allowed = amount;
        for (AABB block : blockCollisions(swept)) {
            switch (axis) {
                case X -> {
                    if (block.maxY > box.minY && block.minY < box.maxY && block.maxZ > box.minZ && block.minZ < box.maxZ) {
                        allowed = amount > 0.0 ? Math.min(allowed, Math.max(0.0, block.minX - box.maxX)) : Math.max(allowed, Math.min(0.0, block.maxX - box.minX));
                    }
                }
                case Y -> {
                    if (block.maxX > box.minX && block.minX < box.maxX && block.maxZ > box.minZ && block.minZ < box.maxZ) {
                        allowed = amount > 0.0 ? Math.min(allowed, Math.max(0.0, block.minY - box.maxY)) : Math.max(allowed, Math.min(0.0, block.maxY - box.minY));
                    }
                }
                case Z -> {
                    if (block.maxX > box.minX && block.minX < box.maxX && block.maxY > box.minY && block.minY < box.maxY) {
                        allowed = amount > 0.0 ? Math.min(allowed, Math.max(0.0, block.minZ - box.maxZ)) : Math.max(allowed, Math.min(0.0, block.maxZ - box.minZ));
                    }
                }
            }
        }
        return allowed;
    }

    /** The world-space collision boxes of the blocks a box touches. */
    protected List<AABB> blockCollisions(AABB area) {
        List<AABB> boxes = new ArrayList<>();
        for (int x = Mth.floor(area.minX); x <= Mth.floor(area.maxX); x++) {
            for (int y = Mth.floor(area.minY); y <= Mth.floor(area.maxY); y++) {
                for (int z = Mth.floor(area.minZ); z <= Mth.floor(area.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.getBlockState(pos);
                    if (!state.isAir()) {
                        VoxelShape shape = state.getCollisionShape(level, pos);
                        if (!shape.isEmpty()) {
                            // Only the shape's outer bounds count, so a stair or other multi-box
                            // block stops movement like its whole box, where Minecraft tests each
                            // box of the shape.
                            AABB block = shape.bounds().move(x, y, z);
                            if (block.intersects(area)) {
                                boxes.add(block);
                            }
                        }
                    }
                }
            }
        }
        return boxes;
    }

    // ---- rotation ------------------------------------------------------------------------------

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(getYRot());
    }

    /** The unit vector the entity's rotations point along. */
    public Vec3 getForward() {
        return Vec3.directionFromRotation(getXRot(), getYRot());
    }

    // ---- pose ----------------------------------------------------------------------------------

    public Pose getPose() {
        return entityData.get(DATA_POSE);
    }

    public void setPose(Pose pose) {
        entityData.set(DATA_POSE, pose);
    }

    public boolean hasPose(Pose pose) {
        return getPose() == pose;
    }

    // ---- water, air and fire -------------------------------------------------------------------

    public boolean isInWater() {
        // Tests only the fluid in the block at the feet; Minecraft works out water contact from
        // fluid heights across the whole box each tick.
        return level.getBlockState(blockPosition()).getFluidState().is(Fluids.WATER);
    }

    public boolean isUnderWater() {
        // Any water in the eye block counts, whatever its height; Minecraft also checks that the
        // eyes are below the fluid surface.
        return level.getBlockState(BlockPos.containing(getX(), getEyeY(), getZ())).getFluidState().is(Fluids.WATER);
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int airSupply) {
        this.airSupply = airSupply;
    }

    public int getMaxAirSupply() {
        return 300;
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void igniteForSeconds(float seconds) {
        igniteForTicks(Mth.floor(seconds * 20.0F));
    }

    public void igniteForTicks(int ticks) {
        if (remainingFireTicks < ticks) {
            setRemainingFireTicks(ticks);
        }
    }

    public void extinguishFire() {
        setRemainingFireTicks(0);
    }

    // ---- damage --------------------------------------------------------------------------------

    /** Hurts on the server through hurtServer; a client entity is not hurt. */
    public final boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }

    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // Only removal makes an entity invulnerable here; Minecraft also checks the invulnerable
        // flag, fire immunity and fall-damage immunity against the source.
        return isRemoved();
    }

    public ProjectileDeflection deflection(Projectile projectile) {
        return ProjectileDeflection.NONE;
    }

    // ---- sound ---------------------------------------------------------------------------------

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!isSilent()) {
            level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
        }
    }

    public void playSound(SoundEvent sound) {
        playSound(sound, 1.0F, 1.0F);
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void gameEvent(Holder<GameEvent> event, Entity cause) {
        level.gameEvent(cause, event, position());
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    // ---- names ---------------------------------------------------------------------------------

    public Component getName() {
        Component custom = getCustomName();
        return custom != null ? custom : type.getDescription();
    }

    public Component getDisplayName() {
        // The bare name; Minecraft's class adds team formatting and a hover event.
        return getName();
    }

    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(Component customName) {
        this.customName = customName;
    }

    public boolean hasCustomName() {
        return customName != null;
    }

    // ---- players tracking ----------------------------------------------------------------------

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }

    // ---- drops ---------------------------------------------------------------------------------

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        return spawnAtLocation(level, stack, 0.0F);
    }

    /** Drops a stack as an item entity at the given height above the feet; empty stacks drop nothing. */
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        item.setDefaultPickUpDelay();
        addDrop(level, item);
        return item;
    }

    /** Where a drop goes; a dying living entity collects them instead. */
    protected void addDrop(ServerLevel level, ItemEntity item) {
        level.addFreshEntity(item);
    }

    // ---- components ----------------------------------------------------------------------------

    /** An entity holds no components of its own; subclasses expose theirs (a variant, say). */
    @Override
    public <T> T get(DataComponentType<? extends T> component) {
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T castComponentValue(DataComponentType<T> component, Object value) {
        return (T) value;
    }

    /** Takes over the components of an item (a spawn egg, say) that the subclass claims. */
    public void applyComponentsFromItemStack(ItemStack stack) {
        applyImplicitComponents(stack);
    }

    protected void applyImplicitComponents(DataComponentGetter components) {
    }

    public final <T> boolean applyImplicitComponentIfPresent(DataComponentGetter components, DataComponentType<T> component) {
        T value = components.get(component);
        return value != null && applyImplicitComponent(component, value);
    }

    protected <T> boolean applyImplicitComponent(DataComponentType<T> component, T value) {
        return false;
    }

    // ---- saving --------------------------------------------------------------------------------

    /** Writes position, motion, rotation, fire, air and name, then the subclass's own data. */
    public void saveWithoutId(ValueOutput output) {
        // This layout is not Minecraft's: there the UUID is an int array, Pos and Motion are lists
        // of three doubles, rotation is a Rotation list and the custom name a text component, so
        // real saves do not read back here.
        output.putString("UUID", uuid.toString());
        ValueOutput pos = output.child("Pos");
        pos.putDouble("x", getX());
        pos.putDouble("y", getY());
        pos.putDouble("z", getZ());
        ValueOutput motion = output.child("Motion");
        motion.putDouble("x", deltaMovement.x);
        motion.putDouble("y", deltaMovement.y);
        motion.putDouble("z", deltaMovement.z);
        output.putFloat("YRot", getYRot());
        output.putFloat("XRot", getXRot());
        output.putInt("Fire", remainingFireTicks);
        output.putInt("Air", airSupply);
        output.putBoolean("Silent", silent);
        if (customName != null) {
            output.putString("CustomName", customName.getString());
        }
        addAdditionalSaveData(output);
    }

    /** Reads back what saveWithoutId wrote. */
    public void load(ValueInput input) {
        String id = input.getStringOr("UUID", null);
        if (id != null) {
            this.uuid = UUID.fromString(id);
        }
        ValueInput pos = input.childOrEmpty("Pos");
        setPos(pos.getDoubleOr("x", getX()), pos.getDoubleOr("y", getY()), pos.getDoubleOr("z", getZ()));
        this.xo = getX();
        this.zo = getZ();
        ValueInput motion = input.childOrEmpty("Motion");
        setDeltaMovement(motion.getDoubleOr("x", 0.0), motion.getDoubleOr("y", 0.0), motion.getDoubleOr("z", 0.0));
        setYRot(input.getFloatOr("YRot", 0.0F));
        setXRot(input.getFloatOr("XRot", 0.0F));
        this.remainingFireTicks = input.getIntOr("Fire", 0);
        this.airSupply = input.getIntOr("Air", getMaxAirSupply());
        this.silent = input.getBooleanOr("Silent", false);
        String name = input.getStringOr("CustomName", null);
        if (name != null) {
            this.customName = Component.literal(name);
        }
        readAdditionalSaveData(input);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + getX() + ", " + getY() + ", " + getZ() + "]";
    }
}

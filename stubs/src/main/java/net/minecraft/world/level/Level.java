// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.attribute.EnvironmentAttributeReader;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A world held in plain maps: block states and block entities by position, and a list of
 * entities. What a real world would show or send (sounds, particles, level and game events,
 * explosions, entity events) is recorded in lists instead.
 */
public abstract class Level implements LevelReader {
    public final RandomSource random = RandomSource.create();
    private final boolean clientSide;
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final EnvironmentAttributeReader environmentAttributes = new EnvironmentAttributeReader();
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources;
    private long gameTime;
    private boolean brightOutside = true;
    private float moonBrightness = 1.0F;
    private Holder<Biome> biome = Holder.direct(new Biome(0x3F76E4, 0x77AB2F));
    private Difficulty difficulty = Difficulty.NORMAL;
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public final List<int[]> levelEvents = new ArrayList<>();
    public final List<Holder<GameEvent>> gameEvents = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<byte[]> entityEvents = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<BlockPos> scheduledTicks = new ArrayList<>();

    public record PlayedSound(SoundEvent sound) {
    }

    protected Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.clientSide = clientSide;
        this.damageSources = new DamageSources(server.registryAccess());
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    public RandomSource getRandom() {
        return random;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public EnvironmentAttributeReader environmentAttributes() {
        return environmentAttributes;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public long getGameTime() {
        return gameTime;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public boolean isBrightOutside() {
        return brightOutside;
    }

    public void setBrightOutside(boolean brightOutside) {
        this.brightOutside = brightOutside;
    }

    /** The moon is full (1.0) unless a test sets another brightness (0.0 at new moon). */
    public float getMoonBrightness() {
        return moonBrightness;
    }

    public void setMoonBrightness(float moonBrightness) {
        this.moonBrightness = moonBrightness;
    }

    /** The world is one biome; a test may set another. */
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    public boolean canSeeSky(BlockPos pos) {
        // Any block other than air above the position counts as cover, glass included; Minecraft
        // asks the sky light level instead, which glass lets through.
        for (BlockPos above = pos.above(); above.getY() <= getMaxY(); above = above.above()) {
            if (!getBlockState(above).isAir()) {
                return false;
            }
        }
        return true;
    }

    public int getMaxY() {
        // Fixed at the overworld's top; in Minecraft it comes from the dimension's minimum Y and
        // height.
        return 319;
    }

    public int getMinY() {
        return -64;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Sets a block, replacing its block entity and telling the old and new blocks (and, with flag 1, the neighbours). */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // No build-height check: a position above getMaxY or below getMinY is stored like any
        // other, where Minecraft returns false.
        BlockPos at = pos.immutable();
        BlockState old = getBlockState(at);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(at);
        } else {
            blocks.put(at, state);
        }
        BlockEntity existing = getBlockEntity(at);
        boolean keepBlockEntity = existing != null && old.getBlock() != state.getBlock() && old.shouldChangedStateKeepBlockEntity(state);
        if (old.getBlock() != state.getBlock() && !keepBlockEntity) {
            old.onRemove(this, at, state, false);
            blockEntities.remove(at);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(at, state);
                if (blockEntity != null) {
                    blockEntity.setLevel(this);
                    blockEntities.put(at, blockEntity);
                }
            }
            state.onPlace(this, at, old, false);
        } else {
            if (existing != null) {
                existing.setBlockState(state);
            }
            if (keepBlockEntity) {
                state.onPlace(this, at, old, false);
            }
        }
        // Only bit 1 has an effect; the other bits, such as 2 for sending the change to clients,
        // are ignored.
        if ((flags & 1) != 0) {
            updateNeighborsAt(at, state.getBlock());
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        // Always leaves air and ignores movedByPiston; Minecraft leaves the position's fluid in
        // place, so a waterlogged block becomes water.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
        if (getBlockState(pos).isAir()) {
            return false;
        }
        // dropBlock and entity are ignored, so nothing drops, where Minecraft drops the block's
        // loot when dropBlock is true.
        levelEvent(2001, pos, 0);
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void updateNeighborsAt(BlockPos pos, Block source) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.relative(direction);
            getBlockState(neighbor).handleNeighborChanged(this, neighbor, source, null, false);
        }
    }

    /**
     * Empty: no client or chunk watcher hears of the change.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** The strongest redstone signal any neighbour sends into this position. */
    public int getBestNeighborSignal(BlockPos pos) {
        int best = 0;
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.relative(direction);
            // Takes each neighbour's own signal only; Minecraft also counts power that a solid
            // neighbour conducts from the blocks around it.
            best = Math.max(best, getBlockState(neighbor).getSignal(this, neighbor, direction));
        }
        return best;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        return getBestNeighborSignal(pos) > 0;
    }

    /**
     * Only the position is kept: fluid and delay are dropped, and nothing ever runs the tick.
     */
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        scheduledTicks.add(pos.immutable());
    }

    /**
     * Always returns true, even for an entity already present, which then gets onAddedToLevel
     * again; a server level refuses an entity whose UUID it already holds.
     */
    public boolean addFreshEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        entity.onAddedToLevel();
        return true;
    }

    public List<Entity> getAllEntities() {
        entities.removeIf(Entity::isRemoved);
        return List.copyOf(entities);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
    }

    /** Advances the world one tick: its entities and the block entities that have tickers. */
    public void tick() {
        gameTime++;
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved()) {
                entity.tickCount++;
                entity.tick();
            }
        }
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            blockEntity.tickInLevel();
        }
    }

    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(source, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }

    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category) {
        playSound(source, pos, sound, category, 1.0F, 1.0F);
    }

    public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(sound));
    }

    public void playSound(Entity source, double x, double y, double z, Holder<SoundEvent> sound, SoundSource category, float volume, float pitch) {
        playSound(source, x, y, z, sound.value(), category, volume, pitch);
    }

    public void playSound(Entity source, Entity at, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(source, at.getX(), at.getY(), at.getZ(), sound, category, volume, pitch);
    }

    public void levelEvent(Entity source, int type, BlockPos pos, int data) {
        levelEvents.add(new int[]{type, pos.getX(), pos.getY(), pos.getZ(), data});
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        levelEvent(null, type, pos, data);
    }

    public void gameEvent(Entity source, Holder<GameEvent> event, BlockPos pos) {
        gameEvents.add(event);
    }

    public void gameEvent(Entity source, Holder<GameEvent> event, Vec3 pos) {
        gameEvents.add(event);
    }

    public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {
        gameEvents.add(event);
    }

    public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) {
        gameEvents.add(event);
    }

    /** Records the event; on a client the entity handles it at once, as it would on receiving it. */
    public void broadcastEntityEvent(Entity entity, byte event) {
        entityEvents.add(new byte[]{event});
        if (clientSide) {
            entity.handleEntityEvent(event);
        }
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public Explosion explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        return explode(source, null, null, x, y, z, radius, fire, interaction);
    }

    public Explosion explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        // The damage source is not kept, and no block or entity is touched.
        Explosion explosion = new Explosion(source, calculator, new Vec3(x, y, z), radius, fire, interaction, null);
        explosions.add(explosion);
        return explosion;
    }

    public void explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction,
                        ParticleOptions smallParticle, ParticleOptions largeParticle, WeightedList<?> blockParticles, Holder<SoundEvent> sound) {
        explosions.add(new Explosion(source, calculator, new Vec3(x, y, z), radius, fire, interaction, sound));
    }

    public enum ExplosionInteraction {
        MOB,
        TRIGGER
    }
}

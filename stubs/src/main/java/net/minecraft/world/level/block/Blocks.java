// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

import java.util.function.Function;

/** The vanilla blocks the mod names, each registered under its vanilla id. */
public class Blocks {
    public static final Block AIR = register("air", AirBlock::new, BlockBehaviour.Properties.of().replaceable().noCollision());
    public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F));
    public static final Block DIORITE = register("diorite", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.QUARTZ).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F));
    /**
     * Uses SoundType.STONE; Minecraft gives tuff its own SoundType.TUFF.
     */
    public static final Block TUFF = register("tuff", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.TERRACOTTA_GRAY).instrument(NoteBlockInstrument.BASEDRUM).sound(SoundType.STONE).requiresCorrectToolForDrops().strength(1.5F, 6.0F));
    /**
     * A plain Block here; Minecraft's ore is a block that drops experience, as is the deepslate
     * diamond ore below.
     */
    public static final Block IRON_ORE = register("iron_ore", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(3.0F, 3.0F));
    /**
     * A plain Block, so this copper never oxidises, unlike Minecraft's weathering copper block.
     */
    public static final Block COPPER_BLOCK = register("copper_block", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_ORANGE).requiresCorrectToolForDrops().strength(3.0F, 6.0F));
    public static final Block REDSTONE_BLOCK = register("redstone_block", PoweredBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.FIRE).requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.IRON));
    public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p), BlockBehaviour.Properties.of().replaceable().noCollision().strength(100.0F).pushReaction(PushReaction.DESTROY));
    /**
     * A plain Block: no spreading, no burning of entities and no age property, unlike Minecraft's
     * fire block.
     */
    public static final Block FIRE = register("fire", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.FIRE).replaceable().noCollision().instabreak().lightLevel(state -> 15).pushReaction(PushReaction.DESTROY));
    public static final Block CAMPFIRE = register("campfire", CampfireBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PODZOL).strength(2.0F).sound(SoundType.WOOD).lightLevel(state -> state.getValue(CampfireBlock.LIT) ? 15 : 0).noOcclusion());
    public static final Block CANDLE = register("candle", CandleBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.SAND).noOcclusion().strength(0.1F).lightLevel(state -> state.getValue(CandleBlock.LIT) ? 3 : 0).pushReaction(PushReaction.DESTROY));
    public static final Block SCULK_SHRIEKER = register("sculk_shrieker", SculkShriekerBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).strength(3.0F, 3.0F));
    public static final Block TRIAL_SPAWNER = register("trial_spawner", TrialSpawnerBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).sound(SoundType.TRIAL_SPAWNER).strength(50.0F).noOcclusion());
    public static final Block VAULT = register("vault", VaultBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).noOcclusion().sound(SoundType.VAULT).strength(50.0F));
    /** Blocks whose items the vanilla creative tabs list. */
    public static final Block CHISELED_TUFF_BRICKS = register("chiseled_tuff_bricks", Block::new, BlockBehaviour.Properties.ofFullCopy(TUFF));
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", Block::new, BlockBehaviour.Properties.ofFullCopy(IRON_ORE).mapColor(MapColor.DEEPSLATE).strength(4.5F, 3.0F).sound(SoundType.DEEPSLATE));
    public static final Block RAW_GOLD_BLOCK = register("raw_gold_block", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.GOLD).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(5.0F, 6.0F));
    public static final Block NETHERITE_BLOCK = register("netherite_block", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).requiresCorrectToolForDrops().strength(50.0F, 1200.0F).sound(SoundType.NETHERITE_BLOCK));
    /**
     * From here to the iron trapdoor these are plain Blocks, so they lack the states and behaviour
     * of Minecraft's own classes, such as the bulb's lit state, the door's halves or the anchor's
     * charges.
     */
    public static final Block WAXED_OXIDIZED_COPPER_BULB = register("waxed_oxidized_copper_bulb", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.WARPED_NYLIUM).strength(3.0F, 6.0F).sound(SoundType.COPPER_BULB).requiresCorrectToolForDrops());
    public static final Block COPPER_TORCH = register("copper_torch", Block::new, BlockBehaviour.Properties.of().noCollision().instabreak().lightLevel(state -> 14).sound(SoundType.WOOD).pushReaction(PushReaction.DESTROY));
    public static final Block COPPER_WALL_TORCH = register("copper_wall_torch", Block::new, BlockBehaviour.Properties.ofFullCopy(COPPER_TORCH));
    public static final Block END_ROD = register("end_rod", Block::new, BlockBehaviour.Properties.of().forceSolidOff().instabreak().lightLevel(state -> 14).sound(SoundType.WOOD).noOcclusion());
    public static final Block DAMAGED_ANVIL = register("damaged_anvil", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.METAL).requiresCorrectToolForDrops().strength(5.0F, 1200.0F).sound(SoundType.ANVIL).pushReaction(PushReaction.BLOCK));
    public static final Block RESPAWN_ANCHOR = register("respawn_anchor", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(50.0F, 1200.0F));
    public static final Block DECORATED_POT = register("decorated_pot", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.TERRACOTTA_RED).strength(0.0F, 0.0F).pushReaction(PushReaction.DESTROY).noOcclusion());
    public static final Block HEAVY_CORE = register("heavy_core", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(10.0F, 1200.0F).pushReaction(PushReaction.NORMAL));
    public static final Block IRON_DOOR = register("iron_door", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.METAL).requiresCorrectToolForDrops().strength(5.0F).noOcclusion().pushReaction(PushReaction.DESTROY));
    public static final Block IRON_TRAPDOOR = register("iron_trapdoor", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.METAL).requiresCorrectToolForDrops().strength(5.0F).noOcclusion());
    public static final WeatheringCopperBlocks COPPER_CHAIN = registerCopper("copper_chain", ChainBlock::new, BlockBehaviour.Properties.of().forceSolidOn().requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.CHAIN).noOcclusion());
    public static final WeatheringCopperBlocks COPPER_LANTERN = registerCopper("copper_lantern", LanternBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.METAL).forceSolidOn().strength(3.5F).sound(SoundType.LANTERN).lightLevel(state -> 15).noOcclusion().pushReaction(PushReaction.DESTROY));

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }

    /** The family "name", "exposed_name", ... "waxed_oxidized_name", all with the same settings. */
    private static WeatheringCopperBlocks registerCopper(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        Block template = new Block(properties);
        Function<String, Block> make = id -> register(id, factory, BlockBehaviour.Properties.ofFullCopy(template));
        // All eight come from the one factory, so the unwaxed ones never age here, unlike
        // Minecraft's weathering chains and lanterns.
        return new WeatheringCopperBlocks(make.apply(name), make.apply("exposed_" + name), make.apply("weathered_" + name), make.apply("oxidized_" + name),
                make.apply("waxed_" + name), make.apply("waxed_exposed_" + name), make.apply("waxed_weathered_" + name), make.apply("waxed_oxidized_" + name));
    }
}

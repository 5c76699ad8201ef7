/*
 * Declares every block of the tricky_trials namespace as a deferred entry in BLOCKS, plus four
 * enum block-state properties used by the block classes. Each field holds a supplier whose factory
 * runs only when the block register fires, not when the field is initialised. Most entries go
 * through register, which also queues a BlockItem of the same name into TTItemRegistry.ITEMS; the
 * two torches go through registerNoItem and get no item. Many factories call get() on earlier
 * entries to copy their properties, map color or default state, so those entries must be created
 * first and declaration order matters. The two never overloads and litBlockEmission are shared
 * hooks handed to the properties builders.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.blockentity.vaultbits.ModVaultState;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.VaultTypes;
import com.drarivex.tricky_trials.common.blocks.ElementalRodBlock;
import com.drarivex.tricky_trials.common.blocks.HeatedTitaniumChestBlock;
import com.drarivex.tricky_trials.common.blocks.HeavyAnvilBlock;
import com.drarivex.tricky_trials.common.blocks.ModVaultBlock;
import com.drarivex.tricky_trials.common.blocks.TitaniumGolemStatueBlock;
import com.drarivex.tricky_trials.common.blocks.TreasureDoorBlock;
import com.drarivex.tricky_trials.common.blocks.TreasureTrapdoorBlock;
import com.drarivex.tricky_trials.common.blocks.TrialAlterBlock;
import com.drarivex.tricky_trials.common.blocks.TrialBlock;
import com.drarivex.tricky_trials.common.blocks.TrialPodiumBlock;
import com.drarivex.tricky_trials.common.blocks.VaultDoorTypes;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitanium;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitaniumBarsBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitaniumBulbBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitaniumChainBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitaniumDoorBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitaniumGrateBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitaniumLanternBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitaniumSlabBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitaniumStairBlock;
import com.drarivex.tricky_trials.common.blocks.heated.HeatedTitaniumTrapdoorBlock;
import com.drarivex.tricky_trials.common.blocks.heated.TitaniumBlock;
import com.drarivex.tricky_trials.common.blocks.heated.TitaniumBulbBlock;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.WaterloggedTransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredRegister;

import static com.drarivex.tricky_trials.common.blocks.heated.HeatedTitanium.HeatedState.HEATED;
import static com.drarivex.tricky_trials.common.blocks.heated.HeatedTitanium.HeatedState.UNAFFECTED;

/**
 * Holds only static state. Every register call below runs once, in declaration order, when the
 * class is first loaded, so the class must be loaded before the block and item registers fire;
 * NeoForge rejects new entries on a DeferredRegister after its registration event has run.
 */
public class TTBlockRegistry {
    /**
     * The string given to create is the property's name in block-state files and in saved block
     * states, with its values taken from ModVaultState; renaming it means existing model files and
     * stored states no longer match.
     */
    public static final EnumProperty<ModVaultState> MOD_VAULT_STATE = EnumProperty.create("tricky_vault_state", ModVaultState.class);
    /**
     * Same naming rule as MOD_VAULT_STATE, with values from VaultTypes.
     */
    public static final EnumProperty<VaultTypes> VAULT_TYPE = EnumProperty.create("tricky_vault_type", VaultTypes.class);
    /**
     * Values come from VaultDoorTypes; the name is the key that block-state files must use.
     */
    public static final EnumProperty<VaultDoorTypes> DOOR_TYPE = EnumProperty.create("treasure_door_type", VaultDoorTypes.class);
    /**
     * Values come from TitaniumGolemStatueBlock.Pose; the name is the key that block-state files
     * must use.
     */
    public static final EnumProperty<TitaniumGolemStatueBlock.Pose> TITANIUM_GOLEM_POSE = EnumProperty.create("titanium_golem_pose", TitaniumGolemStatueBlock.Pose.class);
    /**
     * Every entry below is added here under the tricky_trials namespace. The same namespace string
     * is repeated in each setId call and in the item key built by register, so a change to one has
     * to be made everywhere.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "tricky_trials");

    // blocks
    public static final Supplier<ModVaultBlock> MOD_VAULT = register(
            "tricky_vault",
            () -> new ModVaultBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.STONE)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .noOcclusion()
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.VAULT)
                    .lightLevel((blockState) -> blockState.getValue(ModVaultBlock.STATE).lightLevel())
                    .strength(50.0f)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "tricky_vault")))
                    .isViewBlocking(TTBlockRegistry::never)
            )
    );

    // tuff tiles and variants
    public static final Supplier<Block> TUFF_TILES = register(
            "tuff_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.TUFF)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "tuff_tiles")))
            )
    );

    /**
     * The base state comes from TUFF_TILES.get() when the factory runs, so TUFF_TILES must already
     * be created; it is added to BLOCKS just above. Properties are a full copy of vanilla tuff,
     * not of TUFF_TILES.
     */
    public static final Supplier<Block> TUFF_TILE_STAIRS = register(
            "tuff_tile_stairs",
            () -> new StairBlock(TUFF_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(Blocks.TUFF)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "tuff_tile_stairs")))
            )
    );

    /**
     * The slab also copies vanilla tuff directly, so it matches TUFF_TILES in hardness and sound
     * without reading that entry.
     */
    public static final Supplier<Block> TUFF_TILE_SLAB = register(
            "tuff_tile_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TUFF)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "tuff_tile_slab")))
            )
    );

    /**
     * The wall is a third direct copy of vanilla tuff; nothing in its factory depends on another
     * entry here.
     */
    public static final Supplier<Block> TUFF_TILE_WALL = register(
            "tuff_tile_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TUFF)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "tuff_tile_wall")))
            )
    );

    // ominous slate and variants
    public static final Supplier<Block> OMINOUS_SLATE = register(
            "ominous_slate",
            () -> new Block(
                    BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_slate")))
                            .mapColor(MapColor.TERRACOTTA_BLACK)
                            .instrument(NoteBlockInstrument.BASEDRUM)
                            .sound(SoundType.DEEPSLATE)
                            .requiresCorrectToolForDrops()
                            .strength(2.5f, 7.0f)
            )
    );

    /**
     * From here on, every slate variant copies OMINOUS_SLATE's full properties, so each one
     * inherits 2.5 hardness, 7.0 resistance, the deepslate sound and the tool requirement, and
     * changing OMINOUS_SLATE changes all of them. Each factory calls OMINOUS_SLATE.get(), which
     * needs that entry created first.
     */
    public static final Supplier<Block> OMINOUS_SLATE_STAIRS = register(
            "ominous_slate_stairs",
            () -> new StairBlock(OMINOUS_SLATE.get().defaultBlockState(),
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_slate_stairs")))
            )
    );

    /**
     * The copied properties are kept as they are and only the id is replaced; a slab needs no base
     * state.
     */
    public static final Supplier<Block> OMINOUS_SLATE_SLAB = register(
            "ominous_slate_slab",
            () -> new SlabBlock(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_slate_slab")))
            )
    );

    /**
     * The wall takes the same copied OMINOUS_SLATE properties with its own id.
     */
    public static final Supplier<Block> OMINOUS_SLATE_WALL = register(
            "ominous_slate_wall",
            () -> new WallBlock(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_slate_wall")))
            )
    );

    /**
     * Polished slate is a plain Block whose properties are copied from OMINOUS_SLATE, not built on
     * their own.
     */
    public static final Supplier<Block> POLISHED_OMINOUS_SLATE = register(
            "polished_ominous_slate",
            () -> new Block(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "polished_ominous_slate")))
            )
    );

    /**
     * Both the base state and the properties come from OMINOUS_SLATE, not from
     * POLISHED_OMINOUS_SLATE.
     */
    public static final Supplier<Block> POLISHED_OMINOUS_SLATE_STAIRS = register(
            "polished_ominous_slate_stairs",
            () -> new StairBlock(OMINOUS_SLATE.get().defaultBlockState(),
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "polished_ominous_slate_stairs")))
            )
    );

    /**
     * The properties again come from OMINOUS_SLATE, so the polished slab has the same strength as
     * the raw slate.
     */
    public static final Supplier<Block> POLISHED_OMINOUS_SLATE_SLAB = register(
            "polished_ominous_slate_slab",
            () -> new SlabBlock(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "polished_ominous_slate_slab")))
            )
    );

    /**
     * The polished wall also copies OMINOUS_SLATE.
     */
    public static final Supplier<Block> POLISHED_OMINOUS_SLATE_WALL = register(
            "polished_ominous_slate_wall",
            () -> new WallBlock(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "polished_ominous_slate_wall")))
            )
    );

    /**
     * Chiseled slate is a plain Block with OMINOUS_SLATE's copied properties.
     */
    public static final Supplier<Block> CHISELED_OMINOUS_SLATE = register(
            "chiseled_ominous_slate",
            () -> new Block(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "chiseled_ominous_slate")))
            )
    );

    /**
     * The brick family below takes both its base state and its properties from OMINOUS_SLATE
     * rather than from OMINOUS_SLATE_BRICKS.
     */
    public static final Supplier<Block> OMINOUS_SLATE_BRICKS = register(
            "ominous_slate_bricks",
            () -> new Block(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_slate_bricks")))
            )
    );

    /**
     * The stair base state is OMINOUS_SLATE's default state, as with the other slate stairs.
     */
    public static final Supplier<Block> OMINOUS_SLATE_BRICK_STAIRS = register(
            "ominous_slate_brick_stairs",
            () -> new StairBlock(OMINOUS_SLATE.get().defaultBlockState(),
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_slate_brick_stairs")))
            )
    );

    /**
     * The slab copies OMINOUS_SLATE and only swaps in its own id.
     */
    public static final Supplier<Block> OMINOUS_SLATE_BRICK_SLAB = register(
            "ominous_slate_brick_slab",
            () -> new SlabBlock(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_slate_brick_slab")))
            )
    );

    /**
     * The wall copies OMINOUS_SLATE and only swaps in its own id.
     */
    public static final Supplier<Block> OMINOUS_SLATE_BRICK_WALL = register(
            "ominous_slate_brick_wall",
            () -> new WallBlock(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get()) 
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "ominous_slate_brick_wall")))
            )
    );

    /**
     * The last slate variant, also a plain Block copying OMINOUS_SLATE.
     */
    public static final Supplier<Block> CHISELED_OMINOUS_SLATE_BRICKS = register(
            "chiseled_ominous_slate_bricks",
            () -> new Block(
                    BlockBehaviour.Properties.ofFullCopy(OMINOUS_SLATE.get())
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "chiseled_ominous_slate_bricks")))
            )
    );

    // titanium and variants
    public static final Supplier<Block> TITANIUM_BLOCK = register("titanium_block", () -> new TitaniumBlock(UNAFFECTED,BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_block")))
            .mapColor(MapColor.TERRACOTTA_WHITE)
            .strength(4.0f, 7.0f)
            .sound(SoundType.IRON)
            .requiresCorrectToolForDrops())
    );
    /**
     * Copies TITANIUM_BLOCK's properties, so it has 4.0 hardness, 7.0 resistance, the iron sound
     * and the tool requirement. UNAFFECTED is passed to TitaniumBlock just as it is for
     * TITANIUM_BLOCK.
     */
    public static final Supplier<Block> CHISELED_TITANIUM = register("chiseled_titanium", () -> new TitaniumBlock(UNAFFECTED,BlockBehaviour.Properties.ofFullCopy(TITANIUM_BLOCK.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "chiseled_titanium")))));
    /**
     * Built from fresh properties rather than a copy. noOcclusion keeps it from hiding
     * neighbouring faces, and the never hooks keep mobs from spawning on it, stop it conducting
     * redstone, stop it suffocating entities inside it and stop it blocking view. isValidSpawn
     * gets the four-argument overload.
     */
    public static final Supplier<Block> TITANIUM_GRATE = register("titanium_grate", () -> new HeatedTitaniumGrateBlock(UNAFFECTED,BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_grate")))
            .strength(4.0f, 7.0f)
            .sound(SoundType.COPPER_GRATE)
            .mapColor(MapColor.TERRACOTTA_WHITE)
            .noOcclusion()
            .requiresCorrectToolForDrops()
            .isValidSpawn(TTBlockRegistry::never)
            .isRedstoneConductor(TTBlockRegistry::never)
            .isSuffocating(TTBlockRegistry::never)
            .isViewBlocking(TTBlockRegistry::never))
    );

    /**
     * CUT_TITANIUM is the source that the cut stairs, the cut slab and all three cut heated
     * variants copy from.
     */
    public static final Supplier<Block> CUT_TITANIUM = register("cut_titanium", () -> new TitaniumBlock(UNAFFECTED, BlockBehaviour.Properties.ofFullCopy(TITANIUM_BLOCK.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "cut_titanium")))));

    /**
     * Both the stair base state and the properties come from CUT_TITANIUM, so it must be created
     * before this factory runs.
     */
    public static final Supplier<Block> CUT_TITANIUM_STAIRS = register("cut_titanium_stairs", () -> new HeatedTitaniumStairBlock(UNAFFECTED,CUT_TITANIUM.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(CUT_TITANIUM.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "cut_titanium_stairs")))));

    /**
     * The slab copies CUT_TITANIUM and passes UNAFFECTED, like the other unheated titanium shapes.
     */
    public static final Supplier<Block> CUT_TITANIUM_SLAB = register("cut_titanium_slab", () -> new HeatedTitaniumSlabBlock(UNAFFECTED,BlockBehaviour.Properties.ofFullCopy(CUT_TITANIUM.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "cut_titanium_slab")))));

    /**
     * The copper block-set type sets the door's open and close sounds. The map color is read from
     * TITANIUM_BLOCK when the factory runs, and PushReaction.DESTROY makes a piston break the door
     * instead of moving it.
     */
    public static final Supplier<Block> TITANIUM_DOOR = register(
            "titanium_door",
            () -> new HeatedTitaniumDoorBlock(
                    BlockSetType.COPPER,UNAFFECTED,
                    BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_door")))
                            .mapColor(TITANIUM_BLOCK.get().defaultMapColor())
                            .strength(4.0f, 7.0f)
                            .noOcclusion()
                            .requiresCorrectToolForDrops()
                            .pushReaction(PushReaction.DESTROY)
            )
    );

    /**
     * Same strength and map color as the door, but with no push-reaction override, and mobs cannot
     * spawn on it.
     */
    public static final Supplier<Block> TITANIUM_TRAPDOOR = register(
            "titanium_trapdoor",
            () -> new HeatedTitaniumTrapdoorBlock(
                    BlockSetType.COPPER,UNAFFECTED,
                    BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_trapdoor")))
                            .mapColor(TITANIUM_BLOCK.get().defaultMapColor())
                            .strength(4.0f, 7.0f)
                            .requiresCorrectToolForDrops()
                            .noOcclusion()
                            .isValidSpawn(TTBlockRegistry::never)
            )
    );

    /**
     * litBlockEmission(15) ties light to LIT, so a lit bulb emits 15 and an unlit one emits 0, and
     * HeatedTitaniumBulbBlock's states must therefore carry LIT. It never conducts redstone.
     */
    public static final Supplier<Block> TITANIUM_BULB = register("titanium_bulb", () -> new HeatedTitaniumBulbBlock(
            UNAFFECTED,BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_bulb")))
            .mapColor(TITANIUM_BLOCK.get().defaultMapColor())
            .strength(4.0f, 7.0f)
            .sound(SoundType.COPPER_BULB)
            .requiresCorrectToolForDrops()
            .isRedstoneConductor(TTBlockRegistry::never)
            .lightLevel(litBlockEmission(15))
    ));

    /**
     * The heated_ entries below mostly use vanilla block classes and take no heated-state
     * argument, unlike the UNAFFECTED entries above; only the barrel and the golem statue pass
     * HEATED. The registered name is heated_titanium, without a block suffix.
     */
    public static final Supplier<Block> HEATED_TITANIUM_BLOCK = register("heated_titanium", () -> new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium")))
            .mapColor(MapColor.TERRACOTTA_WHITE)
            .strength(4.0f, 7.0f)
            .sound(SoundType.IRON)
            .requiresCorrectToolForDrops())
    );
    /**
     * Properties are copied from TITANIUM_BLOCK, not from HEATED_TITANIUM_BLOCK.
     */
    public static final Supplier<Block> HEATED_CHISELED_TITANIUM = register("heated_chiseled_titanium", () -> new Block(BlockBehaviour.Properties.ofFullCopy(TITANIUM_BLOCK.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_chiseled_titanium")))));
    /**
     * Same settings as TITANIUM_GRATE, but built on vanilla WaterloggedTransparentBlock.
     */
    public static final Supplier<Block> HEATED_TITANIUM_GRATE = register("heated_titanium_grate", () -> new WaterloggedTransparentBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium_grate")))
            .strength(4.0f, 7.0f)
            .sound(SoundType.COPPER_GRATE)
            .mapColor(MapColor.TERRACOTTA_WHITE)
            .noOcclusion()
            .requiresCorrectToolForDrops()
            .isValidSpawn(TTBlockRegistry::never)
            .isRedstoneConductor(TTBlockRegistry::never)
            .isSuffocating(TTBlockRegistry::never)
            .isViewBlocking(TTBlockRegistry::never))
    );
    /**
     * This entry and the next two copy CUT_TITANIUM's properties.
     */
    public static final Supplier<Block> CUT_HEATED_TITANIUM = register("cut_heated_titanium", () -> new Block(BlockBehaviour.Properties.ofFullCopy(CUT_TITANIUM.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "cut_heated_titanium")))));
    /**
     * The stair base state is CUT_TITANIUM's default state, not CUT_HEATED_TITANIUM's.
     */
    public static final Supplier<Block> CUT_HEATED_TITANIUM_STAIRS = register("cut_heated_titanium_stairs", () -> new StairBlock(CUT_TITANIUM.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(CUT_TITANIUM.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "cut_heated_titanium_stairs")))));
    /**
     * The slab copies CUT_TITANIUM as well.
     */
    public static final Supplier<Block> CUT_HEATED_TITANIUM_SLAB = register("cut_heated_titanium_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CUT_TITANIUM.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "cut_heated_titanium_slab")))));
    /**
     * Same settings as TITANIUM_DOOR on a vanilla DoorBlock, with the map color again read from
     * TITANIUM_BLOCK.
     */
    public static final Supplier<Block> HEATED_TITANIUM_DOOR = register(
            "heated_titanium_door",
            () -> new DoorBlock(
                    BlockSetType.COPPER,
                    BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium_door")))
                            .mapColor(TITANIUM_BLOCK.get().defaultMapColor())
                            .strength(4.0f, 7.0f)
                            .noOcclusion()
                            .requiresCorrectToolForDrops()
                            .pushReaction(PushReaction.DESTROY)
            )
    );

    /**
     * Same settings as TITANIUM_TRAPDOOR on a vanilla TrapDoorBlock.
     */
    public static final Supplier<Block> HEATED_TITANIUM_TRAPDOOR = register(
            "heated_titanium_trapdoor",
            () -> new TrapDoorBlock(
                    BlockSetType.COPPER,
                    BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium_trapdoor")))
                            .mapColor(TITANIUM_BLOCK.get().defaultMapColor())
                            .strength(4.0f, 7.0f)
                            .requiresCorrectToolForDrops()
                            .noOcclusion()
                            .isValidSpawn(TTBlockRegistry::never)
            )
    );

    /**
     * TitaniumBulbBlock takes no heated-state argument. Light again follows LIT through
     * litBlockEmission(15), so its states need that property.
     */
    public static final Supplier<Block> HEATED_TITANIUM_BULB = register("heated_titanium_bulb", () -> new TitaniumBulbBlock(
            BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium_bulb")))
            .mapColor(TITANIUM_BLOCK.get().defaultMapColor())
            .strength(4.0f, 7.0f)
            .sound(SoundType.COPPER_BULB)
            .requiresCorrectToolForDrops()
            .isRedstoneConductor(TTBlockRegistry::never)
            .lightLevel(litBlockEmission(15))
    ));

    // trial blocks
    public static final Supplier<Block> TRIAL_BARS = register("trial_bars", () -> new IronBarsBlock(
            BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "trial_bars")))
                    .requiresCorrectToolForDrops()
                    .strength(7.0f, 8.0f)
                    .sound(SoundType.TRIAL_SPAWNER)
                    .noOcclusion()
    ));
    /**
     * Light follows CHARGE as CHARGE + 4, so charge 0 gives 4 and charge 6 gives 10. Hardness -1
     * means it cannot be mined, 3600000 resistance keeps explosions from destroying it, and
     * noLootTable means it drops nothing.
     */
    public static final Supplier<Block> TRIAL_ALTER = register("trial_alter", () -> new TrialAlterBlock(BlockBehaviour.Properties.of()
            .lightLevel(blockState -> {return blockState.getValue(TrialAlterBlock.CHARGE) + 4;})
            .noOcclusion()
            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "trial_alter")))
            .mapColor(MapColor.COLOR_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .strength(-1.0f, 3600000.0f)
            .sound(SoundType.TRIAL_SPAWNER)
            .noLootTable()
    ));
    /**
     * A full copy of vanilla diorite with the trial spawner sound swapped in. TRIAL_TRAPDOOR,
     * TRIAL_BLOCK_STAIRS and TRIAL_BLOCK_SLAB all read this entry, so it has to be created before
     * them.
     */
    public static final Supplier<Block> TRIAL_BLOCK = register("trial_block", () -> new TrialBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DIORITE)
            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "trial_block")))
            .sound(SoundType.TRIAL_SPAWNER)
    ));

    // titanium ores
    public static final Supplier<Block> TITANIUM_ORE = register("titanium_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofLegacyCopy(Blocks.IRON_ORE).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_ore")))));
    /**
     * Starts from a legacy copy of iron ore, then overrides the map color, the strength (4.5
     * hardness, 3.0 resistance) and the sound. ConstantInt.of(0) on both ores means mining them
     * yields no experience.
     */
    public static final Supplier<Block> DEEPSLATE_TITANIUM_ORE = register("deepslate_titanium_ore", () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofLegacyCopy(Blocks.IRON_ORE).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "deepslate_titanium_ore"))).mapColor(MapColor.DEEPSLATE).strength(4.5F, 3.0F).sound(SoundType.DEEPSLATE)));

    // elemental rod blocks
    public static final Supplier<Block> BREEZE_ROD = register("breeze_rod_block", () -> new ElementalRodBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "breeze_rod_block"))).forceSolidOff().instabreak().lightLevel((blockState) -> {return 14;}).sound(SoundType.WOOD).noOcclusion()));
    /**
     * All four rod blocks share the same settings and differ only in name: forceSolidOff, instant
     * breaking, a constant light of 14, the wood sound and no occlusion.
     */
    public static final Supplier<Block> BLAZE_ROD = register("blaze_rod_block", () -> new ElementalRodBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "blaze_rod_block"))).forceSolidOff().instabreak().lightLevel((blockState) -> {return 14;}).sound(SoundType.WOOD).noOcclusion()));
    /**
     * Same settings as BREEZE_ROD and BLAZE_ROD, under the name bubblze_rod_block.
     */
    public static final Supplier<Block> BUBBLZE_ROD = register("bubblze_rod_block", () -> new ElementalRodBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "bubblze_rod_block"))).forceSolidOff().instabreak().lightLevel((blockState) -> {return 14;}).sound(SoundType.WOOD).noOcclusion()));
    /**
     * Same settings again, under the name blitze_rod_block.
     */
    public static final Supplier<Block> BLITZE_ROD = register("blitze_rod_block", () -> new ElementalRodBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "blitze_rod_block"))).forceSolidOff().instabreak().lightLevel((blockState) -> {return 14;}).sound(SoundType.WOOD).noOcclusion()));

    /**
     * TreasureDoorBlock takes the copper block-set type but no heated-state argument; its
     * strength, map color and push reaction match TITANIUM_DOOR.
     */
    public static final Supplier<Block> TREASURE_DOOR = register(
            "treasure_door",
            () -> new TreasureDoorBlock(
                    BlockSetType.COPPER,
                    BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "treasure_door")))
                            .mapColor(TITANIUM_BLOCK.get().defaultMapColor())
                            .strength(4.0f, 7.0f)
                            .noOcclusion()
                            .requiresCorrectToolForDrops()
                            .pushReaction(PushReaction.DESTROY)
            )
    );

    /**
     * The field is TRIAL_TRAPDOOR, but the registered name, and so the item name, is
     * treasure_trapdoor, and data files must use that name. Its map color is read from
     * TRIAL_BLOCK.
     */
    public static final Supplier<Block> TRIAL_TRAPDOOR = register(
            "treasure_trapdoor",
            () -> new TreasureTrapdoorBlock(
                    BlockSetType.COPPER,
                    BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "treasure_trapdoor")))
                            .mapColor(TRIAL_BLOCK.get().defaultMapColor())
                            .strength(4.0f, 7.0f)
                            .requiresCorrectToolForDrops()
                            .noOcclusion()
                            .isValidSpawn(TTBlockRegistry::never)
            )
    );

    /**
     * A full copy of vanilla copper block properties with its own id.
     */
    public static final Supplier<Block> TRIAL_PODIUM = register(
            "trial_podium",
            () -> new TrialPodiumBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COPPER_BLOCK)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "trial_podium")))
            )
    );

    /**
     * 1200 resistance withstands explosions, and PushReaction.NORMAL lets pistons push and pull it
     * like an ordinary block.
     */
    public static final Supplier<Block> HEAVY_ANVIL = register(
            "heavy_anvil",
            () -> new HeavyAnvilBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_anvil")))
                    .mapColor(MapColor.METAL)
                    .requiresCorrectToolForDrops()
                    .strength(5.0f, 1200.0f)
                    .sound(SoundType.ANVIL)
                    .pushReaction(PushReaction.NORMAL)
            )
    );
    /**
     * The base state and the properties come from TRIAL_BLOCK, so the stairs share its diorite
     * strength and trial spawner sound.
     */
    public static final Supplier<Block> TRIAL_BLOCK_STAIRS = register("trial_block_stairs", () -> new StairBlock(TRIAL_BLOCK.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(TRIAL_BLOCK.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "trial_block_stairs")))));

    /**
     * The slab copies TRIAL_BLOCK as well.
     */
    public static final Supplier<Block> TRIAL_BLOCK_SLAB = register("trial_block_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(TRIAL_BLOCK.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "trial_block_slab")))));

    /**
     * No sound is set, so the default stone sound from the properties builder applies.
     */
    public static final Supplier<Block> RAW_TITANIUM_BLOCK = register("raw_titanium_block",
            () ->  new Block(BlockBehaviour.Properties.of().mapColor(MapColor.TERRACOTTA_WHITE).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "raw_titanium_block"))).strength(4.0f, 7.0f).requiresCorrectToolForDrops()));

    /**
     * Registered as heavy_block while the field is HEAVY_GEM_BLOCK; it uses the netherite block
     * sound.
     */
    public static final Supplier<Block> HEAVY_GEM_BLOCK = register("heavy_block",
            () -> new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_block")))
                        .mapColor(MapColor.TERRACOTTA_WHITE)
                        .strength(4.0f, 7.0f)
                        .sound(SoundType.NETHERITE_BLOCK)
                        .requiresCorrectToolForDrops()));

    /**
     * randomTicks makes the world hand this block random ticks, which HeatedTitaniumBarsBlock
     * handles. HEATED_TITANIUM_BARS below has the same stats on vanilla IronBarsBlock without
     * random ticks.
     */
    public static final Supplier<Block> TITANIUM_BARS = register("titanium_bars", () -> new HeatedTitaniumBarsBlock(UNAFFECTED,BlockBehaviour.Properties.of().randomTicks().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_bars")))
            .requiresCorrectToolForDrops()
            .strength(7.0f, 8.0f)
            .sound(SoundType.IRON)
            .noOcclusion())
    );

    /**
     * Same strength and sound as TITANIUM_BARS, with no random ticks and no heated-state argument.
     */
    public static final Supplier<Block> HEATED_TITANIUM_BARS = register("heated_titanium_bars", () -> new IronBarsBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium_bars")))
            .requiresCorrectToolForDrops()
            .strength(7.0f, 8.0f)
            .sound(SoundType.IRON)
            .noOcclusion())
    );

    /**
     * forceSolidOn makes the state report as solid despite its thin shape. Random ticks are on, as
     * for the unheated bars.
     */
    public static final Supplier<Block> TITANIUM_CHAIN = register("titanium_chain", () -> new HeatedTitaniumChainBlock(UNAFFECTED,BlockBehaviour.Properties.of().randomTicks().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_chain")))
            .forceSolidOn()
            .requiresCorrectToolForDrops()
            .strength(5.0f, 6.0f)
            .sound(SoundType.CHAIN)
            .noOcclusion())
    );

    /**
     * The vanilla ChainBlock twin of TITANIUM_CHAIN, with no random ticks.
     */
    public static final Supplier<Block> HEATED_TITANIUM_CHAIN = register("heated_titanium_chain", () -> new ChainBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium_chain")))
            .forceSolidOn()
            .requiresCorrectToolForDrops()
            .strength(5.0f, 6.0f)
            .sound(SoundType.CHAIN)
            .noOcclusion())
    );

    /**
     * Gives a constant light of 7, pistons break it (DESTROY), and it has random ticks like the
     * other unheated titanium fixtures.
     */
    public static final Supplier<Block> TITANIUM_LANTERN = register("titanium_lantern", () -> new HeatedTitaniumLanternBlock(UNAFFECTED,BlockBehaviour.Properties.of().randomTicks().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_lantern")))
            .mapColor(MapColor.METAL)
            .forceSolidOn()
            .strength(3.5f)
            .sound(SoundType.LANTERN)
            .lightLevel((blockState) -> {return 7;})
            .noOcclusion()
            .pushReaction(PushReaction.DESTROY))
    );

    /**
     * The vanilla LanternBlock twin of TITANIUM_LANTERN, with no random ticks.
     */
    public static final Supplier<Block> HEATED_TITANIUM_LANTERN = register("heated_titanium_lantern", () -> new LanternBlock(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium_lantern")))
            .mapColor(MapColor.METAL)
            .forceSolidOn()
            .strength(3.5f)
            .sound(SoundType.LANTERN)
            .lightLevel((blockState) -> {return 7;})
            .noOcclusion()
            .pushReaction(PushReaction.DESTROY))
    );

    /**
     * Registered without a BlockItem. The flame particle is fetched with get() inside the factory,
     * so TTParticleRegistry's entry must already be registered when this block is created.
     * noCollision lets entities pass through, and the light is a constant 7.
     */
    public static final Supplier<Block> TITANIUM_TORCH = registerNoItem("titanium_torch", () -> new TorchBlock(TTParticleRegistry.TITANIUM_FIRE_FLAME.get(), BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_torch")))
            .noCollision()
            .instabreak()
            .lightLevel((blockState) -> {return 7;})
            .sound(SoundType.WOOD)
            .pushReaction(PushReaction.DESTROY))
    );

    /**
     * The wall-mounted form, with the same settings and particle and, likewise, no item of its
     * own.
     */
    public static final Supplier<Block> TITANIUM_WALL_TORCH = registerNoItem("titanium_wall_torch", () -> new WallTorchBlock(TTParticleRegistry.TITANIUM_FIRE_FLAME.get(), BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_wall_torch")))
            .noCollision()
            .instabreak()
            .lightLevel((blockState) -> {return 7;})
            .sound(SoundType.WOOD)
            .pushReaction(PushReaction.DESTROY))
    );

    // barrel blocks
    public static final Supplier<Block> TITANIUM_BARREL = register("titanium_barrel",
            () -> new HeatedTitaniumChestBlock(UNAFFECTED,
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_barrel")))
                            .mapColor(TITANIUM_BLOCK.get().defaultMapColor())
                            .strength(3.0f, 6.0f)
                            .sound(SoundType.IRON)
                            .requiresCorrectToolForDrops()));

    /**
     * Same settings as TITANIUM_BARREL but passes HEATED and reads its map color from
     * HEATED_TITANIUM_BLOCK, which must be created first.
     */
    public static final Supplier<Block> HEATED_TITANIUM_BARREL = register("heated_titanium_barrel",
            () -> new HeatedTitaniumChestBlock(HEATED,
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium_barrel")))
                            .mapColor(HEATED_TITANIUM_BLOCK.get().defaultMapColor())
                            .strength(3.0f, 6.0f)
                            .sound(SoundType.IRON)
                            .requiresCorrectToolForDrops()));

    /**
     * A statue with the UNAFFECTED state, the map color of TITANIUM_BLOCK, piston breaking and no
     * occlusion; unlike most titanium blocks here, it sets no tool requirement for drops.
     */
    public static final Supplier<Block> TITANIUM_GOLEM = register("titanium_golem_statue",
            () -> new TitaniumGolemStatueBlock(UNAFFECTED,
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_golem_statue")))
                            .mapColor(TITANIUM_BLOCK.get().defaultMapColor())
                            .strength(3.0f, 6.0f)
                            .sound(SoundType.COPPER_GOLEM_STATUE)
                            .pushReaction(PushReaction.DESTROY)
                            .noOcclusion()));

    /**
     * The HEATED counterpart, with its map color read from HEATED_TITANIUM_BLOCK.
     */
    public static final Supplier<Block> HEATED_TITANIUM_GOLEM = register("heated_titanium_golem_statue",
            () -> new TitaniumGolemStatueBlock(HEATED,
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("tricky_trials", "heated_titanium_golem_statue")))
                            .mapColor(HEATED_TITANIUM_BLOCK.get().defaultMapColor())
                            .strength(3.0f, 6.0f)
                            .sound(SoundType.COPPER_GOLEM_STATUE)
                            .pushReaction(PushReaction.DESTROY)
                            .noOcclusion()));

    /**
     * This registers the block and also a BlockItem under the same name. The item's lambda calls
     * block.get(), so it only works when run after block registration, which is how deferred item
     * registration behaves. The name must be unique across both registers.
     */
    private static <T extends Block> Supplier<T> register(final String name, final Supplier<T> factory) {
        // The returned holder stores the factory and resolves to the created block once BLOCKS has
        // fired; the block itself is built only then.
        final Supplier<T> block = BLOCKS.register(name, factory);
        // The item key reuses name under the ITEM registry in the same namespace, and setId
        // attaches that key to the BlockItem's properties.
        TTItemRegistry.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("tricky_trials", name)))));
        // Only the block supplier is returned and the item holder is not kept, so code that needs
        // the item must look it up by this name.
        return block;
    }

    /**
     * For blocks that get no BlockItem from this class; only the two torch entries use it.
     */
    private static <T extends Block> Supplier<T> registerNoItem(final String name, final Supplier<T> factory) {
        return BLOCKS.register(name, factory);
    }

    /**
     * Fits the three-argument predicates taken by isViewBlocking, isRedstoneConductor and
     * isSuffocating. It always returns false, so the property is off for every state and position.
     */
    private static boolean never(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    /**
     * The four-argument form for isValidSpawn, which also passes the entity type; returning false
     * blocks spawning of any type on the block. Java picks between the two overloads from the
     * predicate shape each builder method expects.
     */
    private static Boolean never(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> type) {
        return false;
    }

    /**
     * Builds a light function for blocks with a LIT property: litBlockEmission(15) yields 15 for a
     * lit state and 0 for an unlit one.
     */
    private static ToIntFunction<BlockState> litBlockEmission(int litLevel) {
        return blockState -> {
            // Runs for each state, so any block given this function must declare LIT, because
            // getValue throws for a property the state does not have.
            return blockState.getValue(BlockStateProperties.LIT) ? litLevel : 0;
        };
    }
}

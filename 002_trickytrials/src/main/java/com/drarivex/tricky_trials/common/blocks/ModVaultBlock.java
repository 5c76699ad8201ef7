/*
 * Defines the vault block. Its block state holds a facing, an activity state and a vault type, and
 * its per-vault data lives in a ModVaultBlockentity. Using a held item on an ACTIVE vault passes
 * that item to the block entity's server logic as a key. The ticker runs separate server and
 * client tick routines on the same entity's data. On placement the block entity gets a preset
 * config chosen by vault type, and cloned items carry the type plus a readable name built from it.
 */
package com.drarivex.tricky_trials.common.blocks;

import com.drarivex.tricky_trials.common.blockentity.ModVaultBlockentity;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.ModVaultConfig;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.ModVaultState;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.VaultTypes;
import com.drarivex.tricky_trials.core.TTBlockEntityRegistry;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class ModVaultBlock extends BaseEntityBlock {
  /**
   * Codec that rebuilds the block from its properties alone; facing, state and type are block
   * state values, not codec fields.
   */
  public static final MapCodec<ModVaultBlock> CODEC = simpleCodec(ModVaultBlock::new);
  /**
   * Gates key insertion in useItemOn, which only acts while this is ACTIVE.
   */
  public static final Property<ModVaultState> STATE = TTBlockRegistry.MOD_VAULT_STATE;
  public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
  /**
   * Chooses the config preset in onPlace and the display name written by setVaultTypeOnStack.
   */
  public static final Property<VaultTypes> VAULT_TYPE = TTBlockRegistry.VAULT_TYPE;

  @Override
  protected MapCodec<? extends BaseEntityBlock> codec() {
    return CODEC;
  }

  public ModVaultBlock(BlockBehaviour.Properties properties) {
    super(properties);
    // The default state faces north, is INACTIVE and has the WOODLAND type; getStateForPlacement
    // overrides only the facing.
    this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(STATE, ModVaultState.INACTIVE).setValue(VAULT_TYPE, VaultTypes.WOODLAND));
  }

  @Override
  public InteractionResult useItemOn(ItemStack itemStack, BlockState blockState, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
      // An empty hand or any state other than ACTIVE falls through to TRY_WITH_EMPTY_HAND, so the
      // item-use path is skipped and the empty-hand interaction may run instead.
      if (!itemStack.isEmpty() && blockState.getValue(STATE) == ModVaultState.ACTIVE) {
          // Key handling runs only on the server; the client skips this block but still returns
          // SUCCESS_SERVER below, so both sides treat the use as handled.
          if (level instanceof ServerLevel serverLevel) {
              BlockEntity blockEntity = serverLevel.getBlockEntity(pos);
              // If the block entity is missing or of another type there is no config or data to
              // pass, so the interaction is passed on rather than claimed.
              if (!(blockEntity instanceof ModVaultBlockentity vault)) {
                return InteractionResult.TRY_WITH_EMPTY_HAND;
              }
              // Passes the vault's config, server data and shared data together with the player
              // and the held stack; what happens to the stack is decided inside tryInsertKey.
              ModVaultBlockentity.Server.tryInsertKey(serverLevel, pos, blockState, vault.getConfig(), vault.getServerData(), vault.getSharedData(), player, itemStack);
          }

          return InteractionResult.SUCCESS_SERVER;
      } else {
          return InteractionResult.TRY_WITH_EMPTY_HAND;
      }
  }

  @javax.annotation.Nullable
  @Override
  public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      // Each vault block gets its own block entity, which holds the config and the server, client
      // and shared data read by the ticker and useItemOn.
      return new ModVaultBlockentity(pos, state);
  }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      // All three properties must be registered here, or the setValue calls in the constructor and
      // in placement would fail on an unknown property.
      builder.add(FACING, STATE, VAULT_TYPE);
  }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {

        // Starts from the base clone stack, then tags it with this vault's type so a picked block
        // keeps its variant and its name.
        ItemStack stack = super.getCloneItemStack(level, pos, state, includeData);

        VaultTypes type = state.getValue(VAULT_TYPE);

        stack = setVaultTypeOnStack(stack, type);


        return stack;
    }

    /**
     * Writes the type into the stack's block state component and sets a literal item name,
     * changing and returning the same stack; a null type leaves the stack untouched.
     */
    public static ItemStack setVaultTypeOnStack(ItemStack stack, VaultTypes type) {
        if (type != null) {
            stack.set(DataComponents.BLOCK_STATE,
                    BlockItemStateProperties.EMPTY.with(VAULT_TYPE, type));

            // Turn the serialized name into title-cased words, e.g. "deep_dark" -> "Deep Dark"
            String codename = type.getSerializedName();
            String[] words = codename.split("_");
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < words.length; i++) {
                // Empty pieces, which come from leading or doubled underscores, are skipped here,
                // so substring(0, 1) is never called on an empty word.
                if (!words[i].isEmpty()) {
                    result.append(words[i].substring(0, 1).toUpperCase()).append(words[i].substring(1));
                    // A space follows every word except the last piece, so the final word gets no
                    // trailing space.
                    if (i < words.length - 1) {
                        result.append(" ");
                    }
                }
            }

            codename = result.toString();

            // The name is a literal rather than a translation key, so it reads the same in every
            // language, e.g. "Deep Dark Vault".
            stack.set(DataComponents.ITEM_NAME,
                    Component.literal(codename + " Vault"));
        }
        return stack;
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Assigns the preset config matching the placed state's vault type. If no vault block
        // entity is at pos, or the type matches none of the checks, the config is left as it was.
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if(blockEntity instanceof ModVaultBlockentity vault) {
            // The checks are independent, but a state holds one type, so at most one setConfig
            // call runs.
            if (state.getValue(VAULT_TYPE) == VaultTypes.END){
                vault.setConfig(ModVaultConfig.END_DEFAULT);
            }
            if (state.getValue(VAULT_TYPE) == VaultTypes.WOODLAND) {
                vault.setConfig(ModVaultConfig.DEFAULT);
            }
            if (state.getValue(VAULT_TYPE) == VaultTypes.DEEP_DARK) {
                vault.setConfig(ModVaultConfig.DEEP_DARK_DEFAULT);
            }
            if (state.getValue(VAULT_TYPE) == VaultTypes.BASTION) {
                vault.setConfig(ModVaultConfig.BASTION_DEFAULT);
            }
            if (state.getValue(VAULT_TYPE) == VaultTypes.TRICKY_CHAMBER) {
                vault.setConfig(ModVaultConfig.TRICKY_DEFAULT);
            }
            if (state.getValue(VAULT_TYPE) == VaultTypes.ELDER) {
                vault.setConfig(ModVaultConfig.ELDER_DEFAULT);
            }
            if (state.getValue(VAULT_TYPE) == VaultTypes.OMINOUS_TRICKY_CHAMBER) {
                vault.setConfig(ModVaultConfig.OMINOUS_TRICKY_DEFAULT);
            }
        }
        super.onPlace(state, level, pos, oldState, movedByPiston);
    }

    @Nullable
  public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
      // createTickerHelper returns a ticker only when the requested type is the registered
      // MOD_VAULT type, and null otherwise. On a server level the lambda uses the captured
      // ServerLevel, and the server tick gets the config, server data and shared data.
      return level instanceof ServerLevel serverLevel ? createTickerHelper(blockEntityType, TTBlockEntityRegistry.MOD_VAULT.get(), (tickLevel, pos, state, vault) -> {
          ModVaultBlockentity.Server.tick(serverLevel, pos, state, vault.getConfig(), vault.getServerData(), vault.getSharedData());
      }) : createTickerHelper(blockEntityType, TTBlockEntityRegistry.MOD_VAULT.get(), (tickLevel, pos, state, vault) -> {
          ModVaultBlockentity.Client.tick(tickLevel, pos, state, vault.getClientData(), vault.getSharedData());
      });
  }

  public BlockState getStateForPlacement(BlockPlaceContext context) {
      // The vault faces opposite the player's horizontal look, so its front points at whoever
      // placed it; a player looking north gets a south-facing vault. STATE and VAULT_TYPE keep
      // their default values here.
      return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
  }

  public BlockState rotate(BlockState state, Rotation rotation) {
      // Only FACING turns; the activity state and the vault type are kept.
      return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
  }

  public BlockState mirror(BlockState state, Mirror mirror) {
      // Mirroring is turned into a rotation of the current facing. For example, FRONT_BACK flips
      // an east-facing vault to west and leaves a north-facing one unchanged.
      return state.rotate(mirror.getRotation(state.getValue(FACING)));
  }

  public RenderShape getRenderShape(BlockState state) {
      // Drawn through its block model.
      return RenderShape.MODEL;
  }

}

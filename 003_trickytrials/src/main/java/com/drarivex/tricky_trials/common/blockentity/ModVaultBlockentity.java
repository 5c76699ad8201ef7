package com.drarivex.tricky_trials.common.blockentity;

import com.drarivex.tricky_trials.common.blockentity.vaultbits.ModVaultConfig;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.ModVaultState;
import com.drarivex.tricky_trials.common.blocks.ModVaultBlock;
import com.drarivex.tricky_trials.core.TTBlockEntityRegistry;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

/**
 * Block entity of the tricky vault, a plain form of the vanilla vault block entity. Its data is
 * split as in vanilla: server data (who was rewarded), shared data (what the client needs to draw)
 * and client data (the display item's spin). The config is the preset of the block's vault type.
 */
public class ModVaultBlockentity extends BlockEntity {
    /**
     * Not final, since setConfig can swap it. It is never saved, so a reload always brings back
     * the preset of the block state's type.
     */
    private ModVaultConfig config;
    private final ServerData serverData = new ServerData();
    private final SharedData sharedData = new SharedData();
    private final ClientData clientData = new ClientData();

    public ModVaultBlockentity(BlockPos pos, BlockState state) {
        super(TTBlockEntityRegistry.MOD_VAULT.get(), pos, state);
        // The type is part of the block state, so a vault loaded from disk gets its preset back
        // without the config being saved.
        this.config = ModVaultConfig.forType(state.getValue(ModVaultBlock.VAULT_TYPE));
    }

    public ModVaultConfig getConfig() {
        return this.config;
    }

    public void setConfig(ModVaultConfig config) {
        this.config = config;
        this.setChanged();
    }

    public ServerData getServerData() {
        return this.serverData;
    }

    public SharedData getSharedData() {
        return this.sharedData;
    }

    public ClientData getClientData() {
        return this.clientData;
    }

    /**
     * The rewarded players and the display item are saved. The display item is also what the
     * update tag carries to the client for the renderer.
     */
    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // Written even when the set is empty, so a saved vault always carries the key.
        output.store("rewarded_players", UUIDUtil.CODEC_SET, this.serverData.rewardedPlayers);
        // An empty display item writes no key; loadAdditional reads a missing key back as EMPTY.
        if (!this.sharedData.displayItem.isEmpty()) {
            output.store("display_item", ItemStack.CODEC, this.sharedData.displayItem);
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Cleared first, so a reload does not merge with players held in memory. A tag without the
        // key leaves the set empty.
        this.serverData.rewardedPlayers.clear();
        input.read("rewarded_players", UUIDUtil.CODEC_SET).ifPresent(this.serverData.rewardedPlayers::addAll);
        this.sharedData.displayItem = input.read("display_item", ItemStack.CODEC).orElse(ItemStack.EMPTY);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Holds the same fields as saveAdditional, without id or position, so the client reads it
        // through loadAdditional.
        return this.saveCustomOnly(registries);
    }

    /**
     * Kept only on the server.
     */
    public static class ServerData {
        /**
         * Players who already opened this vault. Each player is rewarded once; the lock pick
         * removes a player from this set.
         */
        public final Set<UUID> rewardedPlayers = new HashSet<>();
    }

    /**
     * Known to both sides: the server fills it and the display item is synced to the client.
     */
    public static class SharedData {
        /**
         * Never null: EMPTY stands for "show nothing". Only the server tick and loadAdditional
         * write it.
         */
        ItemStack displayItem = ItemStack.EMPTY;
        /**
         * Unrewarded players in range at the last check. The vault is active while this is not
         * empty.
         */
        final Set<UUID> connectedPlayers = new HashSet<>();

        public ItemStack getDisplayItem() {
            return this.displayItem;
        }
    }

    /**
     * Client-only animation data for the renderer.
     */
    public static class ClientData {
        /**
         * Degrees, both kept in 0..360 by Client.tick.
         */
        float previousSpin;
        float currentSpin;

        /**
         * Kept in 0..360, so the renderer should interpolate with a wrapping lerp (Mth.rotLerp).
         */
        public float currentSpin() {
            return this.currentSpin;
        }

        public float previousSpin() {
            return this.previousSpin;
        }
    }

    public static class Server {
        /**
         * A key is taken only if it is the config's key item and the player has not been rewarded
         * yet. Then one key is used up (not in creative), the player is recorded and the loot
         * table's items are dropped on top of the vault. Otherwise the vault plays a refusal sound.
         */
        public static void tryInsertKey(ServerLevel level, BlockPos pos, BlockState state, ModVaultConfig config, ServerData serverData, SharedData sharedData, Player player, ItemStack stack) {
            // The key is looked up at call time through the supplier. A wrong item gets the
            // refusal sound before the rewarded check, even from a rewarded player.
            if (!stack.is(config.keyItem().get())) {
                level.playSound(null, pos, SoundEvents.VAULT_INSERT_ITEM_FAIL, SoundSource.BLOCKS);
                return;
            }
            if (serverData.rewardedPlayers.contains(player.getUUID())) {
                level.playSound(null, pos, SoundEvents.VAULT_REJECT_REWARDED_PLAYER, SoundSource.BLOCKS);
                return;
            }
            // The player is passed as THIS_ENTITY, so the table's conditions and functions can
            // look at the opener.
            LootParams params = new LootParams.Builder(level)
                    .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                    .withParameter(LootContextParams.THIS_ENTITY, player)
                    .create(LootContextParamSets.VAULT);
            // One roll per accepted insert; the display roll in tick is separate and does not
            // affect this.
            List<ItemStack> rewards = getLootTable(level, config).getRandomItems(params);
            // As in vanilla, a table that gives nothing keeps the key and the player's turn.
            if (rewards.isEmpty()) {
                return;
            }
            // The key is used up only after the table gave something and the player was not yet
            // rewarded.
            stack.consume(1, player);
            serverData.rewardedPlayers.add(player.getUUID());
            // The player leaves the active set at once. ACTIVE or INACTIVE is still only set by
            // the next once-a-second check.
            sharedData.connectedPlayers.remove(player.getUUID());
            level.playSound(null, pos, SoundEvents.VAULT_INSERT_ITEM, SoundSource.BLOCKS);
            for (ItemStack reward : rewards) {
                // Centred on the block and 1.2 above its bottom, so the items appear just over the
                // top face.
                level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1.2, pos.getZ() + 0.5, reward));
                // One eject sound for each stack, so a three-stack reward plays it three times.
                level.playSound(null, pos, SoundEvents.VAULT_EJECT_ITEM, SoundSource.BLOCKS);
            }
            // Marks the chunk as unsaved, so the new rewarded player is written to disk.
            ModVaultBlockentity.setChanged(level, pos, state);
        }

        /**
         * Once a second, as the vanilla vault does: the vault is ACTIVE while an unrewarded player
         * (not a spectator) is in range and INACTIVE otherwise. An active vault shows a random
         * item from its loot table, which changes each second; an inactive one shows nothing.
         */
        public static void tick(ServerLevel level, BlockPos pos, BlockState state, ModVaultConfig config, ServerData serverData, SharedData sharedData) {
            // 20 ticks make a second. The check uses game time, so every vault checks on the same
            // tick.
            if (level.getGameTime() % 20 != 0) {
                return;
            }
            ModVaultState current = state.getValue(ModVaultBlock.STATE);
            // Two ranges keep the state from flickering. A player 4.2 blocks away keeps an active
            // vault active but does not wake an inactive one.
            double range = current == ModVaultState.ACTIVE ? config.deactivationRange() : config.activationRange();
            // Rebuilt at each check, so players who left, died far away or logged out drop out.
            sharedData.connectedPlayers.clear();
            for (ServerPlayer player : level.players()) {
                // Distance is measured from the block centre and must be strictly below the range.
                if (!player.isSpectator() && pos.closerToCenterThan(player.position(), range) && !serverData.rewardedPlayers.contains(player.getUUID())) {
                    sharedData.connectedPlayers.add(player.getUUID());
                }
            }
            ModVaultState next = sharedData.connectedPlayers.isEmpty() ? ModVaultState.INACTIVE : ModVaultState.ACTIVE;
            // Rolled again each second while active, even when the state did not change.
            sharedData.displayItem = next == ModVaultState.ACTIVE ? getRandomDisplayItem(level, pos, config) : ItemStack.EMPTY;
            if (next != current) {
                // UPDATE_ALL also sends the block entity, and with it the display item, to clients.
                level.setBlock(pos, state.setValue(ModVaultBlock.STATE, next), Block.UPDATE_ALL);
            } else if (next == ModVaultState.ACTIVE) {
                // Same state but a new display item, so clients still need the block entity. An
                // inactive vault that stays inactive sends nothing, since its item stays empty.
                level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
            }
        }

        /**
         * Rolled without a player, unlike the reward roll.
         */
        private static ItemStack getRandomDisplayItem(ServerLevel level, BlockPos pos, ModVaultConfig config) {
            LootParams params = new LootParams.Builder(level)
                    .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                    .create(LootContextParamSets.VAULT);
            List<ItemStack> items = getLootTable(level, config).getRandomItems(params);
            // Picks one stack of the roll. An empty roll shows nothing even while the vault is
            // active.
            return items.isEmpty() ? ItemStack.EMPTY : items.get(level.getRandom().nextInt(items.size()));
        }

        private static LootTable getLootTable(ServerLevel level, ModVaultConfig config) {
            // Looked up on each call, so a reload of the data packs applies without replacing the
            // vault.
            return level.getServer().reloadableRegistries().getLootTable(config.lootTable());
        }
    }

    public static class Client {
        /**
         * Turns the display item 10 degrees a tick.
         */
        public static void tick(Level level, BlockPos pos, BlockState state, ClientData clientData, SharedData sharedData) {
            // Saved before advancing, so the renderer always has the last two angles.
            clientData.previousSpin = clientData.currentSpin;
            // Wraps past 360: 355 becomes 5, not 365.
            clientData.currentSpin = (clientData.currentSpin + 10.0F) % 360.0F;
        }
    }
}

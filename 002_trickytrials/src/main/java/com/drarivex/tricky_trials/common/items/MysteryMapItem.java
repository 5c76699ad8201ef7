/*
 * Single-use map item. Using it on the server plays the cartography sound, rolls the MOOLIN_MAPS
 * loot table as a gift to the player, awards the use stat and removes one item unless the player
 * can instabuild. The rolled stacks go into the inventory, and whatever does not fit is dropped at
 * the player.
 */
package com.drarivex.tricky_trials.common.items;

import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTLoottables;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class MysteryMapItem extends Item {
    public MysteryMapItem(Item.Properties properties) {
        super(properties);
    }


    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        if (itemstack.is(TTItemRegistry.MYSTERY_MAP.get())) {
            // The server does all the work; the client returns CONSUME without changing anything.
            if (!level.isClientSide) {
                player.startUsingItem(hand);
                level.playSound(null, player.blockPosition(), SoundEvents.UI_CARTOGRAPHY_TABLE_TAKE_RESULT, SoundSource.PLAYERS, 1.0F, 1.0F);
                DropMap(player);
                player.awardStat(Stats.ITEM_USED.get(this));
                if (!player.getAbilities().instabuild) {
                    itemstack.shrink(1);
                }
            }
            return InteractionResult.CONSUME;
        } else {
            return InteractionResult.FAIL;
        }
    }

    /**
     * Must run on the server, because it casts the level to ServerLevel and reads the loot table
     * from the server's registries.
     */
    private void DropMap(Player player) {
        player.getRandom();
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        mutablePos.set(player.blockPosition());
        mutablePos.set(player.blockPosition());
        LootTable loottable = player.level().getServer().reloadableRegistries().getLootTable(TTLoottables.MOOLIN_MAPS);
        // The GIFT set takes ORIGIN and THIS_ENTITY, and both point to the using player, so the
        // roll happens at their position.
        LootParams lootparams = new LootParams.Builder((ServerLevel) player.level())
                .withParameter(LootContextParams.ORIGIN, player.position())
                .withParameter(LootContextParams.THIS_ENTITY, player)
                .create(LootContextParamSets.GIFT);
        // The roll may return several stacks or none.
        ObjectArrayList<ItemStack> loot = loottable.getRandomItems(lootparams);
        ObjectListIterator<ItemStack> iterator = loot.iterator();

        // An empty roll gives nothing. What does not fit in the inventory is dropped at the
        // player.
        while (iterator.hasNext()) {
            ItemStack itemstack = iterator.next();
            // addItem returns false when the stack did not fully fit, and what is left in it is
            // then dropped.
            if (!player.addItem(itemstack)) {
                player.drop(itemstack, false);
            }
        }
    }
}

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
    public MysteryMapItem(Item.Properties pProperties) {
        super(pProperties);
    }


    @Override
    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pHand);
        if (itemstack.is(TTItemRegistry.MYSTERY_MAP.get())) {
            if (!pLevel.isClientSide) {
                pPlayer.startUsingItem(pHand);
                pLevel.playSound(null, pPlayer.blockPosition(), SoundEvents.UI_CARTOGRAPHY_TABLE_TAKE_RESULT, SoundSource.PLAYERS, 1.0F, 1.0F);
                // Loot is handed out before the map shrinks, so a creative player gets loot and
                // keeps the map.
                DropMap(pPlayer);
                pPlayer.awardStat(Stats.ITEM_USED.get(this));
                if (!pPlayer.getAbilities().instabuild) {
                    itemstack.shrink(1);
                }
            }
            return InteractionResult.CONSUME;
        } else {
            return InteractionResult.FAIL;
        }
    }

    /**
     * Rolls the moolin maps loot table as a gift at the player's position and gives every result
     * to the player.
     */
    private void DropMap(Player moolin) {
        moolin.getRandom();
        BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
        blockpos$mutableblockpos.set(moolin.blockPosition());
        blockpos$mutableblockpos.set(moolin.blockPosition());
        // getServer() is non-null only server side; this runs only under the isClientSide check in
        // use.
        LootTable loottable = moolin.level().getServer().reloadableRegistries().getLootTable(TTLoottables.MOOLIN_MAPS);
        // The cast assumes a server level, which the caller's client-side check guarantees.
        LootParams lootparams = new LootParams.Builder((ServerLevel) moolin.level())
                .withParameter(LootContextParams.ORIGIN, moolin.position())
                .withParameter(LootContextParams.THIS_ENTITY, moolin)
                .create(LootContextParamSets.GIFT);
        ObjectArrayList<ItemStack> objectarraylist = loottable.getRandomItems(lootparams);
        ObjectListIterator<ItemStack> iterator = objectarraylist.iterator();

        // An empty roll gives nothing. What does not fit in the inventory is dropped at the
        // player.
        while (iterator.hasNext()) {
            ItemStack itemstack = iterator.next();
            if (!moolin.addItem(itemstack)) {
                moolin.drop(itemstack, false);
            }
        }
    }
}

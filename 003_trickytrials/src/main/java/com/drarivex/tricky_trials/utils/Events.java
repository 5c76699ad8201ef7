/*
 * Gameplay event handlers for the mod. They register two potion recipes, cancel healing under the
 * rotten effect, reset field of view while stunned, sometimes drop echo keys from shriekers, let
 * lock picks reset vaults and trial spawners, throw fire charges, stop phantom spawns while
 * dreaming, and sometimes drop trial shards. Most methods take a single event and either change
 * the event's values or add entities to the level. use and ShrinkUnlessCreative are helpers that
 * the handlers call.
 */
package com.drarivex.tricky_trials.utils;

import com.drarivex.tricky_trials.common.blockentity.ModVaultBlockentity;
import com.drarivex.tricky_trials.common.blockentity.vaultbits.ModVaultState;
import com.drarivex.tricky_trials.common.blocks.ModVaultBlock;
import com.drarivex.tricky_trials.common.entity.ThrownFireCharge;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OminousItemSpawner;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.TrialSpawnerBlock;
import net.minecraft.world.level.block.VaultBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawnerState;
import net.minecraft.world.level.block.entity.vault.VaultBlockEntity;
import net.minecraft.world.level.block.entity.vault.VaultState;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.common.crafting.DataComponentIngredient;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.PlayerSpawnPhantomsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class Events {


    /**
     * The input ingredient matches the potion item with its contents, so only an awkward or a
     * regeneration potion is taken, not any potion.
     */
    public static void Brewing(RegisterBrewingRecipesEvent e) {
        PotionBrewing.Builder builder = e.getBuilder();
        // A campfire turns an awkward potion into the fire charge potion. The false flag makes the
        // input a non-strict component match.
        builder.addRecipe(DataComponentIngredient.of(false, PotionContents.createItemStack(Items.POTION, Potions.AWKWARD)), Ingredient.of(Items.CAMPFIRE), PotionContents.createItemStack(Items.POTION, TTMobEffects.FIRE_CHARGE_POTION));
        // A fermented spider eye turns a regeneration potion into the rotten potion.
        builder.addRecipe(DataComponentIngredient.of(false, PotionContents.createItemStack(Items.POTION, Potions.REGENERATION)), Ingredient.of(Items.FERMENTED_SPIDER_EYE), PotionContents.createItemStack(Items.POTION, TTMobEffects.ROTTEN_POTION));

    }
    public static void RottenHealing(LivingHealEvent e){
        // While the rotten effect is active, every heal is reduced to 0, so no healing source
        // restores health.
        if (e.getEntity().hasEffect(TTMobEffects.ROTTEN)) {
            e.setAmount(0);
        }
    }



    public static void FOV(ComputeFovModifierEvent e){
        if (e.getPlayer().hasEffect(TTMobEffects.STUNNED)){
            // While stunned, the computed FOV modifier is replaced by the player's FOV effect
            // scale setting. Minecraft.getInstance() makes this handler usable on the client only.
            e.setNewFovModifier(Minecraft.getInstance().options.fovEffectScale().get().floatValue());
        }
    }



    public static void EchoKey(BlockEvent.BreakEvent event) {
        // Only a sculk shrieker whose CAN_SUMMON property is true qualifies, and then only with a
        // 10% chance, when the random float is below 0.1.
        if(event.getState().is(Blocks.SCULK_SHRIEKER)) {
            if (event.getState().getValue(SculkShriekerBlock.CAN_SUMMON)) {
                if (event.getLevel().getRandom().nextFloat() < 0.1F) {
                    OminousItemSpawner ominousItemSpawner = OminousItemSpawner.create(event.getPlayer().level(), TTItemRegistry.ECHO_KEY.get().getDefaultInstance());
                    // The spawner is centred above the broken block. For example, a block at (10,
                    // 64, -3) gives the point (10.5, 64.7, -2.5).
                    ominousItemSpawner.snapTo(new Vec3(event.getPos().getX() + 0.5F, event.getPos().getY() + 0.7F, event.getPos().getZ() + 0.5F));
                    event.getPlayer().level().addFreshEntity(ominousItemSpawner);

                }
            }
        }
    }

    public static void PickLockBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack itemInHand = event.getItemStack();
        BlockState clickedBlock = event.getLevel().getBlockState(event.getPos());
        Level level = event.getLevel();
        BlockPos position = event.getPos();
        Player player = event.getEntity();
        InteractionHand hand = event.getHand();
        // Any held item other than the lock pick exits here before any effect, including the arm
        // swing.
        if(!(event.getItemStack().is(TTItemRegistry.LOCK_PICK.get()))){
            return;
        }

        // The swing runs on both sides, even when nothing is picked. All state changes happen only
        // on the server.
        player.swing(hand);
        if (level instanceof ServerLevel serverLevel) {
            BlockEntity blockEntity = serverLevel.getBlockEntity(position);
            // CAN PICK LOCK VAULTS
            if (blockEntity instanceof VaultBlockEntity && clickedBlock.getValue(VaultBlock.STATE) == VaultState.INACTIVE) {
                VaultBlockEntity vault = (VaultBlockEntity) blockEntity;
                // The pick is only used if this player is in the vault's rewarded set. Removing
                // the player's UUID lets them open the inactive vault again.
                if(vault.getServerData().rewardedPlayers.contains(player.getUUID())) {
                    vault.getServerData().rewardedPlayers.remove(player.getUUID());
                    ShrinkUnlessCreative(itemInHand, player);
                    level.levelEvent(LevelEvent.PARTICLES_TRIAL_SPAWNER_DETECT_PLAYER, position, 4);

                    serverLevel.playSound(null, position, SoundEvents.VAULT_REJECT_REWARDED_PLAYER, SoundSource.BLOCKS);
                }
            } else if (blockEntity instanceof ModVaultBlockentity && clickedBlock.getValue(ModVaultBlock.STATE) == ModVaultState.INACTIVE) {
                ModVaultBlockentity vault = (ModVaultBlockentity) blockEntity;
                if(vault.getServerData().rewardedPlayers.contains(player.getUUID())) {
                    vault.getServerData().rewardedPlayers.remove(player.getUUID());
                    ShrinkUnlessCreative(itemInHand, player);
                    level.levelEvent(LevelEvent.PARTICLES_TRIAL_SPAWNER_DETECT_PLAYER, position, 4);

                    serverLevel.playSound(null, position, SoundEvents.VAULT_REJECT_REWARDED_PLAYER, SoundSource.BLOCKS);
                }
            } else if (blockEntity instanceof TrialSpawnerBlockEntity && clickedBlock.getValue(TrialSpawnerBlock.STATE) == TrialSpawnerState.COOLDOWN) {
                TrialSpawnerBlockEntity trialSpawner = (TrialSpawnerBlockEntity) blockEntity;
                trialSpawner.getTrialSpawner().getStateData().reset();
                ShrinkUnlessCreative(itemInHand, player);
                level.levelEvent(LevelEvent.PARTICLES_TRIAL_SPAWNER_DETECT_PLAYER, position, 4);
                serverLevel.playSound(null, position, SoundEvents.VAULT_REJECT_REWARDED_PLAYER, SoundSource.BLOCKS);
            }
        }
    }

    /**
     * Takes one item away except in creative mode.
     */
    public static void ShrinkUnlessCreative(ItemStack item, Player player) {
        if(!player.isCreative()){
            // The stack is shrunk in place, so the held item loses one count directly.
            item.shrink(1);
        }
    }
    public static void ThrowFireCharge(PlayerInteractEvent.RightClickItem event){
        // Any right-click with an item other than a fire charge returns here without doing
        // anything.
        if (!(event.getItemStack().is(Items.FIRE_CHARGE))){
            return;
        }
        use(event.getLevel(),event.getEntity(),event.getHand());
        event.getEntity().swing(event.getHand());
    }

    public static InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The projectile is spawned only on the server. It starts at the player's feet x and z and
        // at eye height.
        if (!level.isClientSide()) {
            ThrownFireCharge fireCharge = new ThrownFireCharge(player, level, player.position().x, player.getEyePosition().y, player.position().z);
            // The arguments are the player's pitch and yaw, no roll offset, speed 1.5 and
            // inaccuracy 1.0.
            fireCharge.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(fireCharge);
        }
        // The pitch is 0.4 divided by a value from 0.8 up to 1.2. For example, a random value of
        // 0.5 gives 0.4 / 1.0 = 0.4.
        level.playSound(
                null, player.getX(), player.getY(), player.getZ(), SoundEvents.FIRECHARGE_USE, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F)
        );
        ItemStack stack = player.getItemInHand(hand);
        // The cooldown is keyed by the item's default stack and lasts 10 ticks.
        player.getCooldowns().addCooldown(stack.getItem().getDefaultInstance(), 10);

        player.awardStat(Stats.ITEM_USED.get(stack.getItem()));
        // consume removes one item through the stack's own rule. This is separate from
        // ShrinkUnlessCreative, which is not used here.
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }

    public static void Phantom(PlayerSpawnPhantomsEvent event){
        if(event.getEntity().hasEffect(TTMobEffects.DREAMING)){
            // While the dreaming effect is active, the number of phantoms to spawn is set to 0.
            event.setPhantomsToSpawn(0);
        }
    }

    public static void DropTrialShard(LivingDropsEvent event) {
        if(event.getEntity() instanceof Mob mob) {
            // A drop needs all three conditions: the mob came from a trial spawner, it was killed
            // by a player attack damage type, and a 10% roll succeeds.
            if (mob.getSpawnType() == EntitySpawnReason.TRIAL_SPAWNER) {
                if(event.getSource().is(DamageTypes.PLAYER_ATTACK)) {
                    if (event.getEntity().level().getRandom().nextFloat() < 0.1F) {
                        // The shard is added to the level directly at the mob's position instead
                        // of being put into the event's drop collection.
                        ItemEntity itemEntity = new ItemEntity(event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), new ItemStack(TTItemRegistry.TRIAL_SHARD.get()));
                        event.getEntity().level().addFreshEntity(itemEntity);
                    }
                }
            }
        }
    }
}

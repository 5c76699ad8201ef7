/*
 * Totem item that, when used on the server, makes the player invisible and, if no illusions are
 * within 32 blocks, spawns up to four illusion entities near them while teleporting the player at
 * random. use handles the per-use bookkeeping (a particle, the stat, a 600-tick cooldown and
 * consuming one item) and hands spawning to summonIllusions. The range component set in the
 * constructor is read only by ApplyGlowing, which marks mobs around the player as glowing.
 */
package com.drarivex.tricky_trials.common.items;

import com.drarivex.tricky_trials.common.entity.IllusionEntity;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTParticleRegistry;
import com.drarivex.tricky_trials.core.TTTriggers;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class IllusionTotemItem extends Item {
    public IllusionTotemItem(Item.Properties properties) {
        // Every stack of this item gets ILLUSION_RANGE 16 as a default component.
        super(properties.component(TTItemRegistry.ILLUSION_RANGE.get(), 16));
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Any other item sharing this class gets FAIL.
        if (itemstack.is(TTItemRegistry.ILLUSION_TOTEM.get())) {
            // Only the server spawns illusions and consumes the item; the client just returns
            // CONSUME, so both sides report the same result.
            if (!level.isClientSide) {
                player.startUsingItem(hand);
                summonIllusions(level, player);
                if (level instanceof ServerLevel serverLevel) {
                    Vec3 particlePos = player.blockPosition().getCenter().add(0.0, 0.0, 0.0);
                    serverLevel.sendParticles((SimpleParticleType) TTParticleRegistry.ILLUSION.get(),
                            particlePos.x,
                            particlePos.y,
                            particlePos.z,
                            1, 0.3F, 0.3F, 0.3F, 0.15F);
                }
                player.awardStat(Stats.ITEM_USED.get(this));
                // 600 ticks is 30 seconds at 20 ticks per second, and the cooldown applies whether
                // or not illusions were spawned.
                player.getCooldowns().addCooldown(itemstack, 600);
                if (!player.getAbilities().instabuild) {
                    itemstack.shrink(1);
                }
            }

            return InteractionResult.CONSUME;
        } else {
            return InteractionResult.FAIL;
        }
    }


    private final TargetingConditions vexCountTargeting = TargetingConditions.forNonCombat().range(32.0D).ignoreLineOfSight().ignoreInvisibilityTesting();

    private void summonIllusions(Level level, Player player) {
        // Invisibility for 120 ticks is applied before the nearby check, so the player gets it
        // even when illusions are already around.
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 120, 0));
        // Gives 2, 3 or 4 spawn attempts.
        int count = level.getRandom().nextIntBetweenInclusive(2, 4);
        int nearbyIllusions = level.getEntitiesOfClass(IllusionEntity.class, player.getBoundingBox().inflate(32.0D)).size();


        // Only spawn new illusions when none are already around
        if (nearbyIllusions < 1) {
            for (int i = 0; i < count; i++) {

                // Each offset is -2 + nextInt(8), so it runs from -2 to 5 blocks on X and Z,
                // always 2 blocks up; nextInt(8)=0 gives -2, and 7 gives 5.
                BlockPos blockpos = player.blockPosition().offset(-2 + level.random.nextInt(8), 2, -2 + level.random.nextInt(8));
                // Both the spawn block and the one above must be air, so some tries spawn nothing
                // and fewer than count illusions can appear.
                if (level.getBlockState(blockpos).isAir() && (level.getBlockState(blockpos.above())).isAir()) {

                    IllusionEntity illusion = new IllusionEntity(TTEntityRegistry.ILLUSION.get(), level);
                    illusion.setLimitedLife(600);
                    // The player is moved once per illusion actually spawned: up to 8 blocks
                    // either way on X and Z and -32 to 31 on Y, so three spawns can move them
                    // three times.
                    double targetX = player.getX() + (level.random.nextDouble() - 0.5D) * 16.0D;
                    double targetY = player.getY() + (level.random.nextInt(64) - 32);
                    double targetZ = player.getZ() + (level.random.nextDouble() - 0.5D) * 16.0D;
                    player.randomTeleport(targetX, targetY, targetZ, false);

                    // The illusion is placed at the block's integer corner coordinates, not at its
                    // centre.
                    illusion.snapTo(blockpos.getX(), blockpos.getY(), blockpos.getZ());
                    level.addFreshEntity(illusion);
                    level.gameEvent(GameEvent.ENTITY_PLACE, blockpos, GameEvent.Context.of(illusion));

                }
            }
        } else {
            level.playSound(null, player.blockPosition(), SoundEvents.EVOKER_PREPARE_WOLOLO, SoundSource.HOSTILE, 1.0F, 1.0F);
        }
    }

    private void ApplyGlowing(Level level, Player player) {
        ItemStack mainHandStack = player.getItemInHand(InteractionHand.MAIN_HAND);
        // Reads the range from the main-hand stack, not from the hand that was used; without the
        // component it falls back to 16 blocks.
        float range = mainHandStack.has(TTItemRegistry.ILLUSION_RANGE.get()) ? mainHandStack.get(TTItemRegistry.ILLUSION_RANGE.get()) : 16.0F;
        List<Mob> mobs = level.getEntitiesOfClass(
                Mob.class,
                player.getBoundingBox().inflate(range)
        );

        for (Mob mob : mobs) {
            mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 1));
            // The trigger check sits inside the loop, so with more than 50 mobs it is called once
            // per mob.
            if (mobs.size() > 50 && player instanceof ServerPlayer) {
                TTTriggers.HIGHLIGHT_50_TRIGGER.get().trigger((ServerPlayer) player, mainHandStack);
            }
        }

    }
}

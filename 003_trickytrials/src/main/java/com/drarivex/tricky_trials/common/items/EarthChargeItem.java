/*
 * A throwable charge item that fires an earth charge entity. When used by hand, it spawns the
 * charge on the server just in front of the player's eyes and launches it along the look
 * direction. On every use it plays a throw sound, starts a short cooldown, counts the use and
 * consumes one item. When fired from a dispenser, asProjectile builds a charge already moving in
 * the facing direction with some random spread.
 */
package com.drarivex.tricky_trials.common.items;

import com.drarivex.tricky_trials.common.entity.EarthChargeEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;

public class EarthChargeItem extends Item implements ProjectileItem {
    /**
     * Cooldown length in ticks, half a second at 20 ticks per second.
     */
    private static final int COOLDOWN = 10;

    public EarthChargeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide()) {
            // The charge appears 0.8 blocks ahead of the eyes. If that block can't be replaced,
            // such as a wall right in front, the charge is pulled back to 0.05 blocks so it
            // doesn't start inside the block.
            Vec3 spawnPos = player.getEyePosition().add(player.getForward().scale(0.8F));
            if (!level.getBlockState(BlockPos.containing(spawnPos)).canBeReplaced()) {
                spawnPos = player.getEyePosition().add(player.getForward().scale(0.05F));
            }
            EarthChargeEntity charge = new EarthChargeEntity(player, level, spawnPos.x(), spawnPos.y(), spawnPos.z());
            // Launch speed 1.5 with inaccuracy 1.0 along the player's pitch and yaw.
            charge.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(charge);
        }
        // The sound is played on both client and server. The pitch is 0.4 divided by a value in
        // 0.8 to 1.2, so it lands roughly between 0.33 and 0.5.
        level.playSound(
                null,
                player.getX(), player.getY(), player.getZ(),
                SoundEvents.WIND_CHARGE_THROW,
                SoundSource.NEUTRAL,
                0.5F,
                0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F)
        );
        ItemStack itemStack = player.getItemInHand(hand);
        // The cooldown, the stat and the item use all run on both sides, outside the server-only
        // block.
        player.getCooldowns().addCooldown(itemStack, COOLDOWN);

        player.awardStat(Stats.ITEM_USED.get(this));
        itemStack.consume(1, player);
        return InteractionResult.SUCCESS;
    }

    @Override
    public Projectile asProjectile(Level level, Position position, ItemStack stack, Direction direction) {
        RandomSource random = level.getRandom();
        // Each axis is drawn from a triangular spread of 0.11485 around the facing step. Facing
        // east, for example, gives an x near 1 and a y and z near 0.
        double stepX = random.triangle(direction.getStepX(), 0.11485000000000001);
        double stepY = random.triangle(direction.getStepY(), 0.11485000000000001);
        double stepZ = random.triangle(direction.getStepZ(), 0.11485000000000001);
        Vec3 movement = new Vec3(stepX, stepY, stepZ);
        return new EarthChargeEntity(level, position.x(), position.y(), position.z(), movement);
    }

    /**
     * The body is empty, so the dispenser's power and uncertainty below are never applied to the
     * charge. Its motion comes only from the vector set in asProjectile.
     */
    @Override
    public void shoot(Projectile projectile, double x, double y, double z, float power, float uncertainty) {
    }

    @Override
    public ProjectileItem.DispenseConfig createDispenseConfig() {
        // Spawns the charge one block out from the dispenser's face, with no extra offset.
        return ProjectileItem.DispenseConfig.builder()
                .positionFunction((blockSource, direction) -> DispenserBlock.getDispensePosition(blockSource, 1.0, Vec3.ZERO))
                .uncertainty(6.6666665F)
                .power(1.0F)
                .build();
    }
}

/*
 * Throws a water charge projectile, either from a player's hand or from a dispenser. On use, only
 * the server spawns and launches a WaterChargeEntity along the player's look rotation, while the
 * code plays the throw sound, starts the item cooldown, records the use stat and takes one item
 * from the stack. Dispensers go through asProjectile and createDispenseConfig instead, which build
 * the entity with its own motion vector.
 */
package com.drarivex.tricky_trials.common.items;

import com.drarivex.tricky_trials.common.entity.WaterChargeEntity;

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

public class WaterChargeItem extends Item implements ProjectileItem {
    /**
     * Cooldown length in ticks, so 10 is half a second at the normal 20 ticks per second.
     */
    private static final int COOLDOWN = 10;

    public WaterChargeItem(Properties properties) {
        super(properties);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide()) {
            // The spawn point starts 0.8 blocks ahead of the eyes; if the block there cannot be
            // replaced, such as a solid wall, it is pulled back to 0.05 blocks so the entity does
            // not start inside that block.
            Vec3 spawnPos = player.getEyePosition().add(player.getForward().scale(0.8F));
            boolean canSpawn = level.getBlockState(BlockPos.containing(spawnPos)).canBeReplaced();
            if (!canSpawn) {
                spawnPos = player.getEyePosition().add(player.getForward().scale(0.05F));
            }

            WaterChargeEntity chargeEntity = new WaterChargeEntity(player, level, spawnPos.x(), spawnPos.y(), spawnPos.z());
            chargeEntity.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1F);
            level.addFreshEntity(chargeEntity);
        }

        // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WIND_CHARGE_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        ItemStack itemInHand = player.getItemInHand(hand);
        player.getCooldowns().addCooldown(itemInHand, COOLDOWN);
        player.awardStat(Stats.ITEM_USED.get(this));
        itemInHand.consume(1, player);
        return InteractionResult.SUCCESS;
    }

    public Projectile asProjectile(Level level, Position position, ItemStack itemStack, Direction direction) {
        RandomSource random = level.getRandom();
        // Each axis is drawn from a triangle distribution centred on the facing direction's step,
        // so facing east gives x near 1 and y, z near 0, each jittered by the same spread.
        double stepX = random.triangle(direction.getStepX(), 0.11485000000000001D);
        double stepY = random.triangle(direction.getStepY(), 0.11485000000000001D);
        double stepZ = random.triangle(direction.getStepZ(), 0.11485000000000001D);
        Vec3 movement = new Vec3(stepX, stepY, stepZ);
        return new WaterChargeEntity(level, position.x(), position.y(), position.z(), movement);
    }

    public void shoot(Projectile projectile, double x, double y, double z, float power, float uncertainty) {
    }

    @Override
    public DispenseConfig createDispenseConfig() {
        return DispenseConfig.builder().positionFunction((blockSource, direction) ->
                        DispenserBlock.getDispensePosition(blockSource, 1D, Vec3.ZERO))
                .uncertainty(6.6666665F).power(1.0F).build();
    }
}

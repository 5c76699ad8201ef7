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

/**
 * Throwable item that spawns a WaterChargeEntity on use and when fired from a dispenser.
 */
public class WaterChargeItem extends Item implements ProjectileItem {
    private static final int COOLDOWN = 10;

    public WaterChargeItem(Properties pProperties) {
        super(pProperties);
    }

    public InteractionResult use(Level level, Player player, InteractionHand interactionHand) {
        if (!level.isClientSide()) {
            // Spawns the charge 0.8 blocks ahead of the eyes; if that block is not replaceable,
            // falls back to 0.05 so the charge does not start inside a solid block.
            Vec3 vec3 = player.getEyePosition().add(player.getForward().scale(0.8F));
            boolean canSpawn = level.getBlockState(BlockPos.containing(vec3)).canBeReplaced();
            if (!canSpawn) {
                vec3 = player.getEyePosition().add(player.getForward().scale(0.05F));
            }

            // The entity is only created on the server; sound, cooldown, stat and consumption
            // below run on both sides.
            WaterChargeEntity chargeEntity = new WaterChargeEntity(player, level, vec3.x(), vec3.y(), vec3.z());
            chargeEntity.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1F);
            level.addFreshEntity(chargeEntity);
        }

        // Pitch is 0.4 divided by a random value in [0.8, 1.2), so it ranges over roughly 0.33 to
        // 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WIND_CHARGE_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        ItemStack itemInHand = player.getItemInHand(interactionHand);
        // COOLDOWN is in ticks, so 10 ticks is half a second before the item can be used again.
        player.getCooldowns().addCooldown(itemInHand, COOLDOWN);
        player.awardStat(Stats.ITEM_USED.get(this));
        itemInHand.consume(1, player);
        return InteractionResult.SUCCESS;
    }

    public Projectile asProjectile(Level level, Position position, ItemStack itemStack, Direction direction) {
        RandomSource randomsource = level.getRandom();
        // Each axis is drawn from a triangle distribution centred on the facing direction's step,
        // so a dispenser shot facing east gets x near 1 and y and z near 0, each within about
        // 0.115.
        double d0 = randomsource.triangle(direction.getStepX(), 0.11485000000000001D);
        double d1 = randomsource.triangle(direction.getStepY(), 0.11485000000000001D);
        double d2 = randomsource.triangle(direction.getStepZ(), 0.11485000000000001D);
        Vec3 vec3 = new Vec3(d0, d1, d2);
        return new WaterChargeEntity(level, position.x(), position.y(), position.z(), vec3);
    }

    /**
     * Left empty, so the dispenser applies no extra velocity; the direction comes only from the
     * vector given to the entity in asProjectile.
     */
    public void shoot(Projectile projectile, double x, double y, double z, float f1, float f2) {
    }

    @Override
    public DispenseConfig createDispenseConfig() {
        // Dispenses from one block out from the dispenser's centre with no offset.
        return DispenseConfig.builder().positionFunction((blockSource, direction) ->
                        DispenserBlock.getDispensePosition(blockSource, 1D, Vec3.ZERO))
                .uncertainty(6.6666665F).power(1.0F).build();
    }
}

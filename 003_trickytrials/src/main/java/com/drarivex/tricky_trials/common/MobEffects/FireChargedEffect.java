package com.drarivex.tricky_trials.common.MobEffects;

import com.drarivex.tricky_trials.common.entity.ThrownFireCharge;

import java.util.function.ToIntFunction;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * When its holder dies, fire charges burst out of it, the way oozing releases slimes.
 */
public class FireChargedEffect extends MobEffect {
    /**
     * Draws the number of charges from the dying entity's random source; zero or less spawns none.
     */
    private final ToIntFunction<RandomSource> chargeCount;

    public FireChargedEffect(MobEffectCategory category, int color, ToIntFunction<RandomSource> chargeCount) {
        super(category, color);
        this.chargeCount = chargeCount;
    }

    /**
     * The charges leave in evenly spaced directions from a random start angle, each one block out
     * from the middle of the body so they do not hit each other, and tilted down so they land
     * around the body instead of flying off.
     */
    @Override
    public void onMobRemoved(ServerLevel level, LivingEntity entity, int amplifier, Entity.RemovalReason reason) {
        // Only a death spawns charges; other removal reasons spawn nothing.
        if (reason == Entity.RemovalReason.KILLED) {
            int count = this.chargeCount.applyAsInt(entity.getRandom());
            double startAngle = entity.getRandom().nextDouble() * Math.PI * 2.0;
            double y = entity.getY() + entity.getBbHeight() * 0.5;

            for (int i = 0; i < count; i++) {
                // The charges are spaced evenly around the circle. With count 4 they sit 90°
                // apart, starting at startAngle.
                double angle = startAngle + Math.PI * 2.0 * i / count;
                double dx = Math.cos(angle);
                double dz = Math.sin(angle);
                // The horizontal part has length 1, with a downward tilt of -0.3 on y.
                ThrownFireCharge charge = new ThrownFireCharge(level, entity.getX() + dx, y, entity.getZ() + dz, new Vec3(dx, -0.3, dz));
                level.addFreshEntity(charge);
            }
        }
    }
}

/*
 * Fire charge projectile that explodes as soon as it hits something. The explosion runs on the
 * server, sets fire, and then the entity removes itself. For its first five ticks it cannot be
 * deflected, and it ignores any damage dealt to it. The constructors cover creation from the
 * entity type, from a player thrower, and from a position plus velocity.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.core.TTEntityRegistry;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SimpleExplosionDamageCalculator;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ThrownFireCharge extends AbstractFireChargeEntity{
    private static final ExplosionDamageCalculator EXPLOSION_DAMAGE_CALCULATOR = new SimpleExplosionDamageCalculator(
        true, false, Optional.of(0.0F), BuiltInRegistries.BLOCK.get(BlockTags.BLOCKS_WIND_CHARGE_EXPLOSIONS).map(Function.identity())
    );
    private static final float RADIUS = 1.2F;
    /**
     * Counts down once per tick from 5. While it is above zero, deflect refuses, which stops the
     * charge from being knocked back right after launch.
     */
    private int noDeflectTicks = 5;

    public ThrownFireCharge(EntityType<? extends AbstractFireChargeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownFireCharge(Player player, Level level, double x, double y, double z) {
        super(TTEntityRegistry.FIRE_CHARGE.get(), level, player, x, y, z);
    }

    public ThrownFireCharge(Level level, double x, double y, double z, Vec3 velocity) {
        super(TTEntityRegistry.FIRE_CHARGE.get(), x, y, z, velocity, level);
    }

    @Override
    public void tick() {
        super.tick();
        // The check stops the countdown at zero rather than letting it go negative.
        if (this.noDeflectTicks > 0) {
            this.noDeflectTicks--;
        }
    }

    @Override
    public boolean deflect(ProjectileDeflection deflection, @Nullable Entity deflector, @Nullable EntityReference<Entity> owner, boolean fromAttack) {
        // Returning false leaves the charge on its course. After the grace period the parent's
        // deflection logic applies.
        return this.noDeflectTicks > 0 ? false : super.deflect(deflection, deflector, owner, fromAttack);
    }

    @Override
    protected void onHit(final HitResult result) {
        super.onHit(result);
        // Explodes only on the server side.
        if (!this.level().isClientSide() && this.level() instanceof ServerLevel) {
            // Power 1.0 explosion with fire enabled, using the MOB interaction type, so block
            // damage follows the mob rules.
            this.level().explode(
                    this,
                    this.getX(),
                    this.getY(),
                    this.getZ(),
                    1.0f,
                    true,
                    Level.ExplosionInteraction.MOB
            );
            // Discarding right after the explosion keeps one charge from exploding twice.
            this.discard();
        }
    }

    public boolean isOnFire() {
        // Always reports the charge as not burning.
        return false;
    }

    @Override
    public boolean hurtServer(final ServerLevel level, final DamageSource source, final float amount) {
        // All damage is refused, so attacks do not destroy the charge.
        return false;
    }
}

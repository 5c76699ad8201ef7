/*
 * Fires each kind of charge projectile into a test level and checks what its hit does to players,
 * mobs and blocks, and which explosions the level records. The fly helper adds a projectile, ticks
 * it and requires that the hit removed it. assertHarmlessBurst checks the zero-radius, fireless
 * burst that earth and water charges leave behind. Each test reads level.explosions to count
 * bursts and check their centre, sound and settings. The list is cleared between cases whenever
 * one test fires more than once.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area D, jobs 55–59: earth, water and fire charges hitting entities and blocks. */
class ChargesTest {
    /**
     * Puts a fresh test player on the floor at the given x and z; y is always 0.
     */
    private static ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = TestWorld.player(level);
        player.setPos(x, 0.0, z);
        return player;
    }

    /** Adds the projectile and ticks it until it is gone (or 100 ticks passed). */
    private static void fly(Projectile projectile) {
        projectile.level().addFreshEntity(projectile);
        // The loop stops as soon as the projectile dies, so 100 ticks is only a ceiling; a charge
        // that never hits fails the removal check below.
        for (int i = 0; i < 100 && projectile.isAlive(); i++) {
            projectile.tick();
        }
        assertTrue(projectile.isRemoved(), "the hit ends it");
    }

    /** A harmless burst: no power, no fire, hurting nobody. */
    private static void assertHarmlessBurst(Explosion burst, Entity near) {
        assertEquals(0.0F, burst.radius());
        assertFalse(burst.fire());
        assertEquals(Level.ExplosionInteraction.TRIGGER, burst.interaction());
        // A null source is passed, so the calculator must refuse to damage the nearby entity even
        // when no cause is given.
        assertFalse(burst.calculator().shouldDamageEntity(null, near));
    }

    private static MobEffectInstance stun(LivingEntity entity) {
        return entity.getEffect(TTMobEffects.STUNNED);
    }

    @Test
    void job55EarthChargeStunsBurstsOnBlocksAndHighUp() {
        ServerLevel level = TestWorld.level();
        // The player at x=3.5 stands three blocks east of the charge's start at x=0.5, right in
        // its path along +x.
        ServerPlayer player = player(level, 3.5, 0.5);
        EarthChargeEntity charge = new EarthChargeEntity(level, 0.5, 1.0, 0.5, new Vec3(1.0, 0.0, 0.0));
        assertSame(TTEntityRegistry.EARTH_CHARGE.get(), charge.getType());
        fly(charge);
        // The stun lasts 60 ticks at amplifier 1, that is level II.
        assertEquals(60, stun(player).getDuration());
        assertEquals(1, stun(player).getAmplifier());
        // Its own 4 damage and one burst, not the parent's as well.
        assertEquals(16.0F, player.getHealth());
        assertEquals(1, level.explosions.size());
        for (Explosion burst : level.explosions) {
            assertHarmlessBurst(burst, player);
            assertEquals(0.0F, burst.calculator().getKnockbackMultiplier(player), "pushes nothing");
            assertSame(TTSoundRegistry.EARTH_CHARGE.get(), burst.sound().value());
        }

        // Cleared so the next hit is counted from zero.
        level.explosions.clear();
        // This stone spans x -3 to -2, so a charge flying west from x=0.5 meets its east face and
        // bursts at x=-2.0, as checked below.
        level.setBlock(new BlockPos(-3, 1, 0), Blocks.STONE.defaultBlockState(), 2);
        fly(new EarthChargeEntity(level, 0.5, 1.5, 0.5, new Vec3(-1.0, 0.0, 0.0)));
        assertEquals(1, level.explosions.size());
        assertEquals(-2.0, level.explosions.get(0).center().x, 1.0E-6);

        // Started at y=350 moving up with nothing near it, the charge is removed on its first tick
        // and bursts where it is, which the second recorded centre confirms.
        EarthChargeEntity high = new EarthChargeEntity(level, 0.5, 350.0, 0.5, new Vec3(0.0, 1.0, 0.0));
        level.addFreshEntity(high);
        high.tick();
        assertTrue(high.isRemoved());
        assertEquals(2, level.explosions.size());
        assertEquals(350.0, level.explosions.get(1).center().y, 1.0E-6);
    }

    @Test
    void job56BlitzeEarthChargePassesChargesAndCrystalsAndSparesBlockers() {
        ServerLevel level = TestWorld.level();
        BlitzeEntity blitze = TTEntityRegistry.BLITZE.get().spawn(level, new BlockPos(-6, 0, 0), EntitySpawnReason.NATURAL);
        BlitzeEntity target = TTEntityRegistry.BLITZE.get().spawn(level, new BlockPos(4, 0, 0), EntitySpawnReason.NATURAL);
        // An end crystal at x=-2.5 and a motionless earth charge near x=0.5 lie in the shot's
        // eastward path; the shot must fly through both.
        Entity crystal = EntityType.END_CRYSTAL.create(level, EntitySpawnReason.LOAD);
        crystal.setPos(-2.5, 0.5, 0.5);
        level.addFreshEntity(crystal);
        EarthChargeEntity other = new EarthChargeEntity(level, 0.5, 1.4, 0.5, Vec3.ZERO);
        level.addFreshEntity(other);

        BlitzeEarthChargeEntity charge = new BlitzeEarthChargeEntity(blitze, level);
        // Built from its owner, the charge starts at the blitze's eye height.
        assertEquals(blitze.getEyeY(), charge.getY());
        // Shot due east at speed 0.7 with no spread, toward the target blitze at x=4.
        charge.shoot(1.0, 0.0, 0.0, 0.7F, 0.0F);
        fly(charge);
        assertTrue(crystal.isAlive() && other.isAlive(), "passed through");
        // This charge stuns for 55 ticks, against the plain earth charge's 60.
        assertEquals(55, stun(target).getDuration());
        assertEquals(1, stun(target).getAmplifier());
        assertEquals(28.0F, target.getHealth());
        // The hit is credited to the blitze that shot it.
        assertSame(blitze, target.getLastHurtByMob());
        assertEquals(1, level.explosions.size());
        assertHarmlessBurst(level.explosions.get(0), target);

        // An anonymous subclass that always reports blocking, so the test can see how a blocking
        // mob is spared.
        BlitzeEntity blocker = new BlitzeEntity(TTEntityRegistry.BLITZE.get(), level) {
            @Override
            public boolean isBlocking() {
                return true;
            }
        };
        blocker.setPos(4.5, 0.0, 4.5);
        level.addFreshEntity(blocker);
        // Built from the entity type, this charge has no owner; it starts level with the blocker
        // at z=4.5 and flies east into it.
        BlitzeEarthChargeEntity blocked = new BlitzeEarthChargeEntity(TTEntityRegistry.BLITZE_EARTH_CHARGE.get(), level);
        blocked.setPos(0.5, 1.0, 4.5);
        blocked.shoot(1.0, 0.0, 0.0, 0.7F, 0.0F);
        fly(blocked);
        // No stun and the same 28 health show that the blocker took nothing from the hit.
        assertNull(stun(blocker));
        assertEquals(28.0F, blocker.getHealth());
    }

    @Test
    void job57WaterChargePutsOutFire() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = player(level, 3.5, 0.5);
        // 100 fire ticks set the player burning before the water charge arrives.
        player.setRemainingFireTicks(100);
        fly(new WaterChargeEntity(level, 0.5, 1.0, 0.5, new Vec3(1.0, 0.0, 0.0)));
        assertFalse(player.isOnFire());
        // Health stays at 20: the water charge puts the fire out and does no damage of its own.
        assertEquals(20.0F, player.getHealth());
        assertEquals(1, level.explosions.size());
        assertHarmlessBurst(level.explosions.get(0), player);
        assertSame(TTSoundRegistry.WATER_CHARGE.get(), level.explosions.get(0).sound().value());

        // A hit on the floor: fire out in 15x15x3 from the charge's block, and living things within 10 blocks.
        BlockState fire = Blocks.FIRE.defaultBlockState();
        // Doused spots reach the corners of the box: ±7 on x and z and y 0 to 2 from the block the
        // charge falls to.
        BlockPos[] doused = {new BlockPos(7, 0, -7), new BlockPos(-7, 2, 7), new BlockPos(0, 1, 0)};
        // Each spot left burning is one step past the box: x=8, y=3 or z=-8.
        BlockPos[] left = {new BlockPos(8, 0, 0), new BlockPos(0, 3, 0), new BlockPos(0, 0, -8)};
        for (BlockPos pos : doused) {
            level.setBlock(pos, fire, 2);
        }
        for (BlockPos pos : left) {
            level.setBlock(pos, fire, 2);
        }
        BlockPos candle = new BlockPos(3, 0, 3);
        BlockPos campfire = new BlockPos(-3, 0, -3);
        level.setBlock(candle, Blocks.CANDLE.defaultBlockState().setValue(AbstractCandleBlock.LIT, true), 2);
        level.setBlock(campfire, Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, true), 2);
        // The near player at (6.5, 6.5) is about 8.5 blocks across from the charge's x=z=0.5,
        // inside 10; the far one at x=12.5 is 12 away, outside.
        ServerPlayer near = player(level, 6.5, 6.5);
        ServerPlayer far = player(level, 12.5, 0.5);
        near.setRemainingFireTicks(100);
        far.setRemainingFireTicks(100);
        level.explosions.clear();
        // Dropped straight down from y=2, this charge hits the floor, a block hit rather than an
        // entity hit.
        fly(new WaterChargeEntity(level, 0.5, 2.0, 0.5, new Vec3(0.0, -1.0, 0.0)));
        for (BlockPos pos : doused) {
            assertTrue(level.getBlockState(pos).isAir(), pos.toString());
        }
        for (BlockPos pos : left) {
            assertSame(fire, level.getBlockState(pos), pos.toString());
        }
        // The lit candle and the campfire in range are turned off, not removed.
        assertFalse(level.getBlockState(candle).getValue(AbstractCandleBlock.LIT));
        assertFalse(level.getBlockState(campfire).getValue(CampfireBlock.LIT));
        assertFalse(near.isOnFire());
        assertTrue(far.isOnFire());
        // Dousing the area still leaves only the one burst.
        assertEquals(1, level.explosions.size());
    }

    @Test
    void job58BubblzeWaterChargeDrownsWithoutBurstAndDousesOnBlocks() {
        ServerLevel level = TestWorld.level();
        BubzeEntity bubblze = TTEntityRegistry.BUBZE.get().spawn(level, new BlockPos(-4, 0, 0), EntitySpawnReason.NATURAL);
        ServerPlayer player = player(level, 3.5, 0.5);
        BubzeWaterChargeEntity charge = new BubzeWaterChargeEntity(bubblze, level);
        // Aims from the charge's own start toward the player's x at a height of 0.9, a flat shot
        // that meets the player's body.
        charge.shoot(player.getX() - charge.getX(), 0.9 - charge.getY(), 0.0, 0.7F, 0.0F);
        fly(charge);
        // Air drops to 0 and health from 20 to 18; unlike the earth and water charges, this entity
        // hit leaves no burst.
        assertEquals(0, player.getAirSupply());
        assertEquals(18.0F, player.getHealth());
        assertSame(bubblze, player.getLastHurtByMob());
        assertTrue(level.explosions.isEmpty(), "no burst on an entity");

        level.setBlock(new BlockPos(2, 0, 2), Blocks.FIRE.defaultBlockState(), 2);
        // An ownerless charge dropped onto the floor bursts and puts out fire two blocks off at
        // (2, 0, 2).
        BubzeWaterChargeEntity down = new BubzeWaterChargeEntity(TTEntityRegistry.BUBZE_WATER_CHARGE.get(), level);
        down.setPos(0.5, 2.0, 0.5);
        down.shoot(0.0, -1.0, 0.0, 0.7F, 0.0F);
        fly(down);
        assertEquals(1, level.explosions.size());
        assertHarmlessBurst(level.explosions.get(0), player);
        assertTrue(level.getBlockState(new BlockPos(2, 0, 2)).isAir());
    }

    @Test
    void job59ThrownFireChargeExplodesWithFire() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = player(level, 3.5, 0.5);
        // Flies east toward the player three blocks away.
        ThrownFireCharge charge = new ThrownFireCharge(level, 0.5, 1.0, 0.5, new Vec3(1.0, 0.0, 0.0));
        assertSame(TTEntityRegistry.FIRE_CHARGE.get(), charge.getType());
        fly(charge);
        // Placed after the first flight, this stone stands in the second charge's westward path,
        // so that charge ends on a block.
        level.setBlock(new BlockPos(-3, 1, 0), Blocks.STONE.defaultBlockState(), 2);
        assertEquals(1, level.explosions.size());
        ThrownFireCharge thrown = new ThrownFireCharge(level, 0.5, 1.5, 0.5, new Vec3(-1.0, 0.0, 0.0));
        fly(thrown);
        assertEquals(2, level.explosions.size());
        for (Explosion explosion : level.explosions) {
            // Whether a fire charge hit an entity or a block, the blast has radius 1, lights fire,
            // uses the MOB interaction and names the charge as its source.
            assertEquals(1.0F, explosion.radius());
            assertTrue(explosion.fire());
            assertEquals(Level.ExplosionInteraction.MOB, explosion.interaction());
            assertTrue(explosion.source() instanceof ThrownFireCharge);
        }

        // Not deflected in its first 5 ticks; it never burns and takes no damage.
        ThrownFireCharge fresh = new ThrownFireCharge(level, 0.5, 60.0, 0.5, new Vec3(0.0, 1.0, 0.0));
        level.addFreshEntity(fresh);
        // deflect is tried before each of the first five ticks, at ages 0 to 4, and is refused
        // every time.
        for (int i = 0; i < 5; i++) {
            assertFalse(fresh.deflect(ProjectileDeflection.REVERSE, player, null, false));
            fresh.tick();
        }
        assertTrue(fresh.getDeltaMovement().y > 0.0);
        // After five ticks a reverse deflection is accepted and turns the upward motion downward.
        assertTrue(fresh.deflect(ProjectileDeflection.REVERSE, player, null, false));
        assertTrue(fresh.getDeltaMovement().y < 0.0);
        // Setting it alight for 5 seconds leaves it not burning.
        fresh.igniteForSeconds(5.0F);
        assertFalse(fresh.isOnFire());
        // hurtServer returns false, and 5 generic damage leaves the charge alive.
        assertFalse(fresh.hurtServer(level, level.damageSources().generic(), 5.0F));
        assertTrue(fresh.isAlive());
    }
}

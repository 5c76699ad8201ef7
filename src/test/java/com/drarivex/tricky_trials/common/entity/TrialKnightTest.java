/*
 * Tests the Trial Knight boss (HeavyCoreBoss), its bullets and its copper spikes in a TestWorld
 * server level. Each test spawns a knight facing east and places a test player, then calls goals,
 * ticks, hurt and push methods directly. It checks health, recorded sounds, particles, entity
 * events and spawned entities. The helpers count sounds in the level's played-sound list, fetch
 * goals from the mob's goal selector by class, and read private fields by reflection. Sound counts
 * add up over a whole test, so assertions later in a test include sounds from earlier steps.
 * Random outcomes are sampled many times and checked against a range rather than an exact value.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area D, jobs 37–44: the Trial Knight, its spells, its bullets and its copper spikes. */
class TrialKnightTest {
    /**
     * A box 128 blocks wide around the origin, large enough to catch every bullet and spike the
     * knights spawn near the origin.
     */
    private static final AABB ALL = new AABB(-64, -64, -64, 64, 64, 64);

    /** A knight at the middle of block (x, 0, z), facing east (so along the X axis). */
    private static HeavyCoreBoss knight(ServerLevel level, int x, int z) {
        HeavyCoreBoss knight = TTEntityRegistry.HEAVY_CORE_BOSS.get().spawn(level, new BlockPos(x, 0, z), EntitySpawnReason.NATURAL);
        // Yaw -90 degrees points along +X in Minecraft's convention, where yaw 0 faces south, so
        // the spells that follow the facing axis work along X.
        knight.setYRot(-90.0F);
        return knight;
    }

    private static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = TestWorld.player(level);
        // The position is overridden after creation so each test decides exactly how far the
        // player stands from the knight.
        player.setPos(x, y, z);
        return player;
    }

    static long sounds(Level level, SoundEvent sound) {
        // Sounds are matched by identity on the SoundEvent instance. The list holds every sound
        // played in the level so far, so callers either compare running totals or subtract a
        // baseline, as snapsPerTick does.
        return level.playedSounds.stream().filter(played -> played.sound() == sound).count();
    }

    @SuppressWarnings("unchecked")
    private static <G extends Goal> G goal(Mob mob, Class<G> type) {
        // Returns the first registered goal of the requested class, and the isInstance check makes
        // the unchecked cast hold. If the knight has no such goal, the AssertionError fails the
        // test instead of returning null.
        for (WrappedGoal wrapped : mob.goalSelector.getAvailableGoals()) {
            if (type.isInstance(wrapped.getGoal())) {
                return (G) wrapped.getGoal();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Object field(Class<?> owner, String name, Object instance) throws ReflectiveOperationException {
        // getDeclaredField only finds fields declared on the owner class itself, not inherited
        // ones, so callers pass the declaring class: Mob for xpReward and HeavyCoreBoss for
        // bossEvent.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(instance);
    }

    /** A vanilla mob class the stand-in has no entity type for, made with the blitze's type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T mobOf(Class<T> type, ServerLevel level) throws ReflectiveOperationException {
        // Generics are erased at runtime, so the raw cast lets the blitze's EntityType be passed
        // to a constructor typed for Vex or Creeper.
        return type.getConstructor(EntityType.class, Level.class).newInstance((EntityType) TTEntityRegistry.BLITZE.get(), level);
    }

    @Test
    void job37MeleeBossBarCracksAndStance() throws ReflectiveOperationException {
        ServerLevel level = TestWorld.level();
        HeavyCoreBoss knight = knight(level, 0, 0);
        ServerPlayer player = player(level, 2.5, 0.0, 0.5);
        // Health 300, an xp reward of 100, no despawning even 1000 blocks away, and no pushing are
        // the knight's fixed traits.
        assertEquals(300.0F, knight.getHealth());
        assertEquals(100, field(Mob.class, "xpReward", knight));
        assertFalse(knight.removeWhenFarAway(1000.0));
        assertFalse(knight.isPushable());

        // Damage 6: half of it plus 0..5, so 3..8; the push is 3/distance (distance 2) and 0.2 up.
        knight.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(6.0);
        Set<Float> dealt = new HashSet<>();
        // Three hundred hits make it all but certain that each of the six damage values from 3 to
        // 8 turns up at least once.
        for (int i = 0; i < 300; i++) {
            player.setHealth(20.0F);
            // Clearing invulnerableTime lets every hit land; otherwise the hurt cooldown from the
            // previous hit would absorb it.
            player.invulnerableTime = 0;
            player.setDeltaMovement(Vec3.ZERO);
            assertTrue(knight.doHurtTarget(level, player));
            dealt.add(20.0F - player.getHealth());
            // The player stands 2 blocks east of the knight (2.5 against 0.5), so the push is 3/2
            // = 1.5 along +X, 0.2 up and nothing along Z. Motion is reset each loop, so this is
            // one hit's push only.
            assertEquals(new Vec3(1.5, 0.2, 0.0), player.getDeltaMovement());
        }
        assertEquals(Set.of(3.0F, 4.0F, 5.0F, 6.0F, 7.0F, 8.0F), dealt);

        ServerBossEvent bar = (ServerBossEvent) field(HeavyCoreBoss.class, "bossEvent", knight);
        // startSeenByPlayer is what adds the player to the boss bar, which the following assertion
        // relies on.
        knight.startSeenByPlayer(player);
        assertTrue(bar.getPlayers().contains(player));
        assertEquals(BossEvent.BossBarColor.GREEN, bar.getColor());
        assertEquals(BossEvent.BossBarOverlay.NOTCHED_6, bar.getOverlay());
        assertTrue(bar.shouldCreateWorldFog());

        // 300 -> 240 stays uncracked (one hurt sound); 240 -> 210 cracks (the extra hurt sound).
        SoundEvent hurt = TTSoundRegistry.TRIAL_KNIGHT_HURT.get();
        // 60 damage takes health from 300 to 240.
        assertTrue(knight.hurtServer(level, level.damageSources().generic(), 60.0F));
        assertEquals(1, sounds(level, hurt));
        // Without this reset the second hit would fall inside the hurt cooldown and be ignored.
        knight.invulnerableTime = 0;
        assertTrue(knight.hurtServer(level, level.damageSources().generic(), 30.0F));
        // The total goes from 1 to 3, so the second hit played two hurt sounds: the normal one and
        // the extra one for cracking.
        assertEquals(3, sounds(level, hurt));
        knight.tick();
        // The bar only follows health after a tick: 210 / 300 = 0.7.
        assertEquals(0.7F, bar.getProgress(), 1.0E-6F);

        // The shoot event (66) goes out once, when a shoot countdown runs out, not on every tick.
        assertEquals(0, level.entityEvents.stream().filter(event -> event[0] == 66).count());
        knight.shootDelay = 2;
        // Four ticks with a countdown of 2 reach the end of the countdown and then run past it, so
        // a single event shows it is not sent again on later ticks.
        for (int i = 0; i < 4; i++) {
            knight.tick();
        }
        assertEquals(1, level.entityEvents.stream().filter(event -> event[0] == 66).count());
    }

    @Test
    void job38SummonSpellFiresThreeBulletsAlongTheFacingAxis() throws ReflectiveOperationException {
        ServerLevel level = TestWorld.level();
        HeavyCoreBoss knight = knight(level, 0, 0);
        // The target stands south-west: the bullets leave along X (the knight faces east), on its side.
        knight.setTarget(player(level, -2.5, 0.0, 6.5));
        // canUse holds here because there is a target, no vexes are nearby and nextAttackTickCount
        // has not been pushed forward yet.
        HeavyCoreBoss.EvokerSummonSpellGoal goal = goal(knight, HeavyCoreBoss.EvokerSummonSpellGoal.class);
        assertTrue(goal.canUse());
        goal.start();
        // start sets a 100-tick cast and delays the next summon by 340 ticks.
        assertEquals(100, knight.spellCastingTickCount);
        assertEquals(knight.tickCount + 340, goal.nextAttackTickCount);
        // Nineteen goal ticks spawn nothing, and the twentieth releases all three bullets at once.
        for (int i = 0; i < 19; i++) {
            goal.tick();
        }
        assertTrue(level.getEntitiesOfClass(HeavyCoreBullet.class, ALL).isEmpty());
        goal.tick();
        List<HeavyCoreBullet> bullets = level.getEntitiesOfClass(HeavyCoreBullet.class, ALL);
        assertEquals(3, bullets.size());
        for (HeavyCoreBullet bullet : bullets) {
            // The target stands west of the knight (x -2.5 against 0.5), so along the X axis each
            // bullet moves toward negative x, with only a small sideways z drift allowed.
            assertTrue(bullet.getDeltaMovement().x < 0.0 && Math.abs(bullet.getDeltaMovement().z) < 0.3, bullet.getDeltaMovement().toString());
            assertSame(knight, bullet.getOwner());
        }
        assertEquals(2, sounds(level, TTSoundRegistry.TRIAL_KNIGHT_SHOOT_PRE.get()), "prepared and cast");
        assertFalse(goal.canContinueToUse(), "the warm-up is over");

        // It casts only if 1..8 beats the vexes within 16 blocks: never against eight, sometimes against three.
        knight.spellCastingTickCount = 0;
        goal.nextAttackTickCount = 0;
        int cast = 0;
        // Vexes are added one per loop, and sampling happens only when the index is 2, which is
        // after the third vex is in. 400 samples at 5 in 8 give an expected 250, hence the 150 to
        // 350 window.
        for (int vexes = 0; vexes < 8; vexes++) {
            Vex vex = mobOf(Vex.class, level);
            // At (3.5, 3.5) each vex is about 4 blocks from the knight, well inside the 16-block
            // count.
            vex.setPos(3.5, 0.0, 3.5);
            level.addFreshEntity(vex);
            for (int i = 0; vexes == 2 && i < 400; i++) {
                cast += goal.canUse() ? 1 : 0;
            }
        }
        assertTrue(cast > 150 && cast < 350, "5 in 8 against three vexes: " + cast);
        // With eight vexes nearby no roll from 1 to 8 can exceed the count, so canUse must fail
        // every time.
        for (int i = 0; i < 100; i++) {
            assertFalse(goal.canUse());
        }

        // While it emerges the spell stops.
        goal.attackWarmupDelay = 5;
        assertTrue(goal.canContinueToUse());
        knight.setPose(Pose.EMERGING);
        assertFalse(goal.canContinueToUse());
    }

    @Test
    void job39AttackSpellRaisesSpikeRingsOrALineOnTheFirstSturdyFloor() {
        ServerLevel level = TestWorld.level();
        HeavyCoreBoss knight = knight(level, 0, 0);
        ServerPlayer player = player(level, 2.5, 0.0, 0.5);
        knight.setTarget(player);
        HeavyCoreBoss.EvokerAttackSpellGoal goal = goal(knight, HeavyCoreBoss.EvokerAttackSpellGoal.class);
        goal.start();
        // start sets a 40-tick cast and delays the next attack spell by 100 ticks.
        assertEquals(40, knight.spellCastingTickCount);
        assertEquals(knight.tickCount + 100, goal.nextAttackTickCount);

        // Within 3 blocks: 5 spikes 1.5 out (no delay) and 8 spikes 2.5 out (delay 3).
        goal.performSpellCasting();
        List<CopperSpikeEntity> ring = level.getEntitiesOfClass(CopperSpikeEntity.class, ALL);
        assertEquals(13, ring.size());
        assertEquals(5, ring.stream().filter(spike -> Math.abs(Math.sqrt(spike.distanceToSqr(knight)) - 1.5) < 1.0E-4).count());
        assertEquals(8, ring.stream().filter(spike -> Math.abs(Math.sqrt(spike.distanceToSqr(knight)) - 2.5) < 1.0E-4).count());
        // The five inner spikes have no delay and snap on the first tick. The eight outer spikes
        // have delay 3 and snap on the fourth tick, bringing the total to 13.
        assertEquals(List.of(5L, 5L, 5L, 13L), snapsPerTick(level, ring, 4));

        // Farther: 16 spikes 1.25 apart toward the target, delays 0..15; none over a hole, one on a raised block.
        ring.forEach(CopperSpikeEntity::discard);
        // Stone is laid under the far part of the line, covering the positions out to 0.5 + 16 ×
        // 1.25 = 20.5.
        for (int x = 9; x <= 21; x++) {
            level.setBlock(new BlockPos(x, -1, 0), Blocks.STONE.defaultBlockState(), 2);
        }
        // Air at x 5 removes the floor under the spike at 5.5 (the fourth step), so that spike is
        // never placed.
        level.setBlock(new BlockPos(5, -1, 0), Blocks.AIR.defaultBlockState(), 2);
        // A stone block at y 0 covers x 3.0 to 4.0, so the spike at x 3.0 (the second step) stands
        // on top of it at y 1.
        level.setBlock(new BlockPos(3, 0, 0), Blocks.STONE.defaultBlockState(), 2);
        player.setPos(10.5, 0.0, 0.5);
        goal.performSpellCasting();
        List<CopperSpikeEntity> line = level.getEntitiesOfClass(CopperSpikeEntity.class, ALL);
        // Sixteen positions minus the one over the hole leaves 15.
        assertEquals(15, line.size());
        for (CopperSpikeEntity spike : line) {
            assertEquals(0.5, spike.getZ(), 1.0E-6);
            // Every spike sits a whole number of 1.25 steps from the knight's x of 0.5.
            assertEquals(0.0, (spike.getX() - 0.5) / 1.25 % 1.0, 1.0E-6);
            assertEquals(spike.getX() == 3.0 ? 1.0 : 0.0, spike.getY(), spike.toString());
        }
        List<Long> snaps = snapsPerTick(level, line, 16);
        // The delays run 0 to 15, so one spike snaps on the first tick, and by the sixteenth tick
        // all 15 placed spikes have snapped.
        assertEquals(1L, snaps.get(0));
        assertEquals(15L, snaps.get(15));
    }

    /** Ticks the spikes and counts, after each tick, how many have snapped so far. */
    private static List<Long> snapsPerTick(ServerLevel level, List<CopperSpikeEntity> spikes, int ticks) {
        SoundEvent snap = TTSoundRegistry.COPPER_SPIKE_ATTACK.get();
        // The baseline removes snaps from earlier spells in the same level, so the counts cover
        // only these spikes.
        long before = sounds(level, snap);
        List<Long> counts = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            // The spikes are ticked directly rather than through the level, so exactly one tick
            // passes per loop.
            spikes.forEach(CopperSpikeEntity::tick);
            counts.add(sounds(level, snap) - before);
        }
        return counts;
    }

    @Test
    void job40SonicStrikeHitsKitingTargets() {
        ServerLevel level = TestWorld.level();
        // Seeding the level's random makes the moment of the first strike repeatable, so the loop
        // below ends the same way on every run.
        level.random.setSeed(40L);
        HeavyCoreBoss knight = knight(level, 0, 0);
        ServerPlayer player = player(level, 1.5, 0.0, 0.5);
        knight.setTarget(player);
        HeavyCoreBoss.HeavyBossAttackCheaters goal = goal(knight, HeavyCoreBoss.HeavyBossAttackCheaters.class);
        // One block away the target is within melee reach, so this ranged goal stays idle.
        assertFalse(goal.canUse(), "within melee reach");
        player.setPos(16.5, 0.0, 0.5);
        assertFalse(goal.canUse(), "beyond 15 blocks across");
        // At (10.5, 3.5) the target is about 10.4 blocks away: past melee reach but within 15.
        player.setPos(10.5, 0.0, 3.5);
        assertTrue(goal.canUse());

        // A knockback resistance of 0.5 halves the push, which the ellipse check below depends on.
        player.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.5);
        int ticks = 0;
        // Ticks until the first strike lands, with a 1000-tick cap so a broken goal cannot loop
        // forever.
        while (player.getHealth() == 20.0F && ticks++ < 1000) {
            goal.tick();
        }
        assertEquals(19.0F, player.getHealth());
        assertEquals(1, sounds(level, SoundEvents.BREEZE_INHALE));
        // One strike draws a beam of 16 detected-player particles.
        assertEquals(16, level.particles.stream().filter(p -> p == ParticleTypes.TRIAL_SPAWNER_DETECTED_PLAYER).count());
        // The push is the beam's direction scaled by 2.5 across and 0.5 up, halved by the resistance.
        Vec3 push = player.getDeltaMovement();
        assertTrue(push.x > 0.0 && push.z > 0.0);
        // Halved, the push is (1.25 dx, 0.25 dy, 1.25 dz) for a unit beam direction d. Dividing
        // the parts back out gives dx² + dy² + dz² = 1 whatever the direction.
        assertEquals(1.0, Math.pow(push.x / 1.25, 2) + Math.pow(push.y / 0.25, 2) + Math.pow(push.z / 1.25, 2), 1.0E-6);

        for (int i = 0; i < 1000; i++) {
            goal.tick();
        }
        long strikes = sounds(level, SoundEvents.BREEZE_INHALE);
        // Over 1000 more ticks at about 1 in 20 the expected count is about 50; the window is 25
        // to 100.
        assertTrue(strikes > 25 && strikes < 100, "about 1 in 20 ticks: " + strikes);
    }

    @Test
    void job41DeflectsProjectilesSparesItsKindAndPicksFights() throws ReflectiveOperationException {
        ServerLevel level = TestWorld.level();
        HeavyCoreBoss knight = knight(level, 0, 0);
        // The earth charge starts 2.5 blocks west of the knight and flies east toward it.
        EarthChargeEntity charge = new EarthChargeEntity(level, -2.0, 1.0, 0.5, new Vec3(1.0, 0.0, 0.0));
        level.addFreshEntity(charge);
        // Stops as soon as the charge's x velocity is no longer positive, or after 10 ticks.
        for (int i = 0; i < 10 && charge.getDeltaMovement().x > 0.0; i++) {
            charge.tick();
        }
        assertTrue(charge.getDeltaMovement().x < 0.0, "sent back");
        assertTrue(charge.isAlive());
        assertEquals(1, sounds(level, TTSoundRegistry.TRIAL_KNIGHT_DEFLECT.get()));
        assertEquals(300.0F, knight.getHealth());
        // Vanilla wind charges and breeze wind charges are not deflected.
        assertSame(ProjectileDeflection.NONE, knight.deflection(EntityType.WIND_CHARGE.create(level, EntitySpawnReason.LOAD)));
        assertSame(ProjectileDeflection.NONE, knight.deflection(EntityType.BREEZE_WIND_CHARGE.create(level, EntitySpawnReason.LOAD)));

        HeavyCoreBoss other = knight(level, 3, 3);
        // A hit from another knight is refused and does no damage.
        assertFalse(knight.hurtServer(level, level.damageSources().mobAttack(other), 10.0F));
        assertEquals(300.0F, knight.getHealth());
        // Even when marked as the last attacker, the other knight does not become the target after
        // a tick.
        knight.setLastHurtByMob(other);
        knight.tick();
        assertNull(knight.getTarget(), "no revenge on a knight");

        // It never runs out of air under water.
        for (int y = 0; y < 3; y++) {
            level.setBlock(new BlockPos(0, y, 0), Blocks.WATER.defaultBlockState(), 2);
        }
        for (int i = 0; i < 30; i++) {
            knight.tick();
        }
        assertEquals(300, knight.getAirSupply());

        // Bumping a monster makes it the target 1 time in 20, but never a creeper.
        BlitzeEntity blitze = TTEntityRegistry.BLITZE.get().create(level, EntitySpawnReason.LOAD);
        Creeper creeper = mobOf(Creeper.class, level);
        int picked = 0;
        // 2000 bumps at 1 in 20 give an expected 100 picks; the window is 50 to 150.
        for (int i = 0; i < 2000; i++) {
            // The target is cleared before each trial so every bump is counted on its own.
            knight.setTarget(null);
            knight.doPush(creeper);
            assertNull(knight.getTarget());
            knight.doPush(blitze);
            picked += knight.getTarget() == blitze ? 1 : 0;
        }
        assertTrue(picked > 50 && picked < 150, "1 in 20: " + picked);
    }

    @Test
    void job42EmergesWhenTriggeredAndLandsHeavily() {
        ServerLevel level = TestWorld.level();
        // A TRIGGERED spawn starts the knight in the EMERGING pose.
        HeavyCoreBoss knight = TTEntityRegistry.HEAVY_CORE_BOSS.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.TRIGGERED);
        assertEquals(Pose.EMERGING, knight.getPose());
        assertEquals(140, knight.SpawningTicks);
        // While emerging the knight refuses damage.
        assertFalse(knight.hurtServer(level, level.damageSources().generic(), 10.0F));
        assertEquals(300.0F, knight.getHealth());
        // The velocity is ignored while emerging: after a level tick the knight is still at the
        // centre of block 0, 0, 0.
        knight.setDeltaMovement(0.5, 0.0, 0.5);
        level.tick();
        assertEquals(new Vec3(0.5, 0.0, 0.5), knight.position());
        // After 130 level ticks in total the knight is still emerging, and the 131st switches it
        // to STANDING.
        for (int i = 1; i < 130; i++) {
            level.tick();
        }
        assertEquals(Pose.EMERGING, knight.getPose());
        level.tick();
        assertEquals(Pose.STANDING, knight.getPose());
        assertEquals(0, sounds(level, SoundEvents.HEAVY_CORE_FALL));

        // A drop of 2 blocks lands quietly, one of 10 with the heavy-core fall sound.
        HeavyCoreBoss low = knight(level, 4, 4);
        // The knights are ticked directly, falling from y 2 and y 10 onto the floor.
        low.setPos(low.getX(), 2.0, low.getZ());
        HeavyCoreBoss high = knight(level, -4, -4);
        high.setPos(high.getX(), 10.0, high.getZ());
        for (int i = 0; i < 30; i++) {
            low.tick();
            // Checked after every tick, so the 2-block drop never plays the heavy-core fall sound.
            assertEquals(0, sounds(level, SoundEvents.HEAVY_CORE_FALL));
        }
        for (int i = 0; i < 30; i++) {
            high.tick();
        }
        assertEquals(1, sounds(level, SoundEvents.HEAVY_CORE_FALL));
    }

    @Test
    void job43HeavyCoreBulletHomesOnItsTarget() {
        ServerLevel level = TestWorld.level();
        HeavyCoreBoss knight = knight(level, 0, 0);
        ServerPlayer player = player(level, 0.5, 0.0, 6.5);
        // The bullet is built with the X axis, so it first moves along +X even though the target
        // is to the south, and has to home in on it.
        HeavyCoreBullet bullet = new HeavyCoreBullet(level, knight, player, Direction.Axis.X);
        assertSame(TTEntityRegistry.HEAVY_CORE.get(), bullet.getType());
        assertTrue(bullet.getDeltaMovement().x > 0.0);
        level.addFreshEntity(bullet);
        // Ticks until the bullet removes itself, with a cap of 200 ticks.
        for (int i = 0; i < 200 && bullet.isAlive(); i++) {
            bullet.tick();
        }
        assertTrue(bullet.isRemoved());
        // The hit costs the player 4 health, and the owner's unchanged health shows the bullet
        // spared it.
        assertEquals(16.0F, player.getHealth());
        assertEquals(300.0F, knight.getHealth());
    }

    @Test
    void job44CopperSpikeBitesAllButItsOwner() {
        ServerLevel level = TestWorld.level();
        HeavyCoreBoss knight = knight(level, 3, 3);
        ServerPlayer player = player(level, 3.5, 0.0, 3.5);
        // The spike has delay 5, stands on the player, and is owned by a knight that also stands
        // at (3.5, 0, 3.5).
        CopperSpikeEntity spike = new CopperSpikeEntity(level, 3.5, 0.0, 3.5, 0.0F, 5, knight);
        assertSame(TTEntityRegistry.COPPER_SPIKE.get(), spike.getType());
        level.addFreshEntity(spike);
        SoundEvent snap = TTSoundRegistry.COPPER_SPIKE_ATTACK.get();
        // Five ticks stay silent, and the snap sound comes on the sixth.
        for (int i = 0; i < 5; i++) {
            spike.tick();
        }
        assertEquals(0, sounds(level, snap));
        spike.tick();
        assertEquals(1, sounds(level, snap));
        // Six more ticks pass without damage, and the thirteenth tick deals 6 damage to the player
        // but none to the owning knight.
        for (int i = 0; i < 6; i++) {
            spike.tick();
        }
        assertEquals(20.0F, player.getHealth());
        spike.tick();
        assertEquals(14.0F, player.getHealth());
        assertEquals(300.0F, knight.getHealth());
        // Twenty more ticks bring no second snap and no more damage, and by then the spike has
        // removed itself.
        for (int i = 0; i < 20; i++) {
            spike.tick();
        }
        assertEquals(1, sounds(level, snap));
        assertEquals(14.0F, player.getHealth());
        assertTrue(spike.isRemoved());
        assertFalse(spike.hurtServer(level, level.damageSources().generic(), 5.0F));
    }
}

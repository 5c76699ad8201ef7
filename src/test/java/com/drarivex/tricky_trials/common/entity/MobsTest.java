/*
 * Spawns each of the mod's mobs in fresh test levels and drives them by ticking the level, the mob
 * or its projectiles. It then checks movement, targets, effects, attacks and recorded sounds, and
 * on client levels the particles and animation states. Shared helpers place players, fill block
 * boxes, strip a mob's goals so it stays put, and build a client level. A static listener on the
 * NeoForge event bus cancels the conversion of whichever entity the static vetoed field names.
 * Because that listener stays registered for every test in the class, a test that sets the field
 * must reset it to null.
 */
package com.drarivex.tricky_trials.common.entity;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.entity.AI.BlitzeUtil;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.drarivex.tricky_trials.common.entity.TrialKnightTest.sounds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area D, jobs 45–47 and 51–54: the bouldering zombie, the bristle, the blitze, the bubblze, the viler witch and the lobber. */
class MobsTest {
    /**
     * A 128-block cube around the origin, big enough to hold every entity these tests place, the
     * farthest being a player at x=30.5.
     */
    private static final AABB ALL = new AABB(-64, -64, -64, 64, 64, 64);
    /** The zombie a conversion listener vetoes, if any. */
    private static Entity vetoed;

    static {
        // Registered once when the class loads; it ignores every other conversion, and for the
        // vetoed entity it cancels the conversion and sets a fresh 50-tick countdown.
        NeoForge.EVENT_BUS.addListener(LivingConversionEvent.Pre.class, event -> {
            if (event.getEntity() == vetoed) {
                event.setCanceled(true);
                event.setConversionTimer(50);
            }
        });
    }

    /**
     * Puts a fresh test player on the floor at the given x and z.
     */
    private static ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = TestWorld.player(level);
        player.setPos(x, 0.0, z);
        return player;
    }

    /**
     * Fills the box with both corners included, so 2,0,0 to 2,4,0 sets a column of five blocks;
     * flag 2 is passed for every block.
     */
    private static void fill(Level level, BlockState state, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1))) {
            level.setBlock(pos, state, 2);
        }
    }

    /** Takes the mob's goals away, so it stays where it is put. */
    private static void still(Mob mob) {
        // The goals are copied to a list first, because removeGoal changes the very set being
        // walked.
        List.copyOf(mob.goalSelector.getAvailableGoals()).forEach(goal -> mob.goalSelector.removeGoal(goal.getGoal()));
    }

    private static ClientLevel client() {
        return new ClientLevel(TestWorld.mod().server);
    }

    /** A variant taken from the data-pack registry (a registered entry, not a bare value). */
    private static boolean fromRegistry(Holder<?> variant) {
        // Only a holder that carries a registry key counts; a direct holder of a bare value has
        // none.
        return variant.unwrapKey().isPresent();
    }

    @Test
    void job45BoulderingZombieClimbsWalls() {
        ServerLevel level = TestWorld.level();
        BoulderingZombieEntity zombie = TTEntityRegistry.BOULDERING_ZOMBIE.get().spawn(level, new BlockPos(1, 0, 0), EntitySpawnReason.NATURAL);
        assertTrue(zombie.getNavigation() instanceof WallClimberNavigation);
        // A wall east of it and a ceiling 3 blocks up, so it keeps pressing against the wall.
        fill(level, Blocks.STONE.defaultBlockState(), 2, 0, 0, 2, 4, 0);
        fill(level, Blocks.STONE.defaultBlockState(), 1, 3, 0, 1, 3, 0);
        // Placed just west of the wall, under the ceiling block.
        zombie.setPos(1.6, 0.0, 0.5);
        // Its own wandering is taken away, so only the push against the wall moves it.
        still(zombie);
        double top = 0.0;
        for (int i = 0; i < 1000; i++) {
            // Pushing east every tick keeps it pressed to the wall, which is what makes it climb;
            // the vertical speed is left to its own physics.
            zombie.setDeltaMovement(0.1, zombie.getDeltaMovement().y, 0.0);
            zombie.tick();
            top = Math.max(top, zombie.getY());
        }
        assertTrue(zombie.isClimbing() && zombie.onClimbable());
        // 1.05 is as high as the underside of the ceiling at y=3 lets it rise.
        assertEquals(1.05, top, 1.0E-6, "climbed up to the ceiling");
        long climbs = sounds(level, TTSoundRegistry.BOULDERING_ZOMBIE_CLIMB.get());
        // At 8 % of 1000 ticks about 80 climb sounds are expected; the 30–140 window leaves room
        // for chance.
        assertTrue(climbs > 30 && climbs < 140, "8 % of the ticks: " + climbs);
        // Moving west, away from the wall, ends the climb after a single tick.
        zombie.setDeltaMovement(-0.1, 0.0, 0.0);
        zombie.tick();
        assertFalse(zombie.isClimbing());

        // It never takes the mod's own mobs as enemies.
        assertFalse(zombie.canAttack(TTEntityRegistry.BLITZE.get().create(level, EntitySpawnReason.LOAD)));
        assertTrue(zombie.canAttack(player(level, 4.5, 4.5)));
        // A second player stands at the same spot but in creative mode, so only the game mode
        // differs.
        ServerPlayer creative = player(level, 4.5, 4.5);
        creative.setGameMode(GameType.CREATIVE);
        assertFalse(zombie.canAttack(creative));
    }

    @Test
    void job46BoulderingZombieIgnoresTheSunAndDrownsIntoADrowned() {
        ServerLevel level = TestWorld.level();
        level.setBrightOutside(true);
        BoulderingZombieEntity zombie = TTEntityRegistry.BOULDERING_ZOMBIE.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        walk(level, zombie);
        assertFalse(zombie.isOnFire());
        assertTrue(sounds(level, TTSoundRegistry.BOULDERING_ZOMBIE_STEP.get()) > 0);

        // It breathes under water, so 600 ticks there start a 300-tick conversion.
        fill(level, Blocks.STONE.defaultBlockState(), -1, 0, -1, 1, 4, 1);
        // Stone fills a 3x5x3 block and a water column then replaces its centre from y=0 to 3,
        // leaving a stone cap at y=4, so the zombie stands fully in water.
        fill(level, Blocks.WATER.defaultBlockState(), 0, 0, 0, 0, 3, 0);
        zombie.setPos(0.5, 0.0, 0.5);
        vetoed = zombie;
        // 1000 level ticks cover the 600 ticks in water plus the 300-tick countdown, so without
        // the veto the conversion would already have happened.
        for (int i = 0; i < 1000; i++) {
            level.tick();
        }
        // Air never falls, which is why it converts rather than drowns.
        assertEquals(zombie.getMaxAirSupply(), zombie.getAirSupply());
        assertTrue(zombie.isAlive() && zombie.isUnderWaterConverting(), "the conversion event vetoed it and set a new countdown");
        vetoed = null;
        // The listener had reset the countdown to 50; with the veto lifted, 60 ticks are enough
        // for it to run out.
        for (int i = 0; i < 60 && zombie.isAlive(); i++) {
            level.tick();
        }
        assertTrue(zombie.isRemoved());
        List<Drowned> drowned = level.getEntitiesOfClass(Drowned.class, ALL);
        assertEquals(1, drowned.size());
        // The drowned takes the zombie's exact place.
        assertEquals(zombie.position(), drowned.get(0).position());
        assertEquals(1, level.levelEvents.stream().filter(event -> event[0] == 1041).count());
        assertTrue(sounds(level, TTSoundRegistry.BOULDERING_ZOMBIE_IDLE.get()) > 0);

        // A silent one converts without the level event.
        BoulderingZombieEntity silent = TTEntityRegistry.BOULDERING_ZOMBIE.get().spawn(level, new BlockPos(5, 0, 5), EntitySpawnReason.NATURAL);
        silent.setSilent(true);
        // Called directly, skipping the wait in water.
        silent.doUnderWaterConversion(level);
        assertTrue(silent.isRemoved());
        assertEquals(2, level.getEntitiesOfClass(Drowned.class, ALL).size());
        // The count of level events with id 1041 is unchanged, so the silent conversion raised
        // none.
        assertEquals(1, level.levelEvents.stream().filter(event -> event[0] == 1041).count());
        BoulderingZombieEntity killed = TTEntityRegistry.BOULDERING_ZOMBIE.get().spawn(level, new BlockPos(-5, 0, -5), EntitySpawnReason.NATURAL);
        // 50 generic damage is enough for the death sound to play once.
        assertTrue(killed.hurtServer(level, level.damageSources().generic(), 50.0F));
        assertEquals(1, sounds(level, TTSoundRegistry.BOULDERING_ZOMBIE_DEATH.get()));
    }

    /** Walks the mob east in the sun for 20 ticks. */
    private static void walk(ServerLevel level, LivingEntity mob) {
        for (int i = 0; i < 20; i++) {
            mob.setDeltaMovement(0.2, mob.getDeltaMovement().y, 0.0);
            level.tick();
        }
    }

    @Test
    void job47BristleKeepsItsVariantsEffectAndArrowsCarryIt() {
        ServerLevel level = TestWorld.level();
        // The level is made dark for this test.
        level.setBrightOutside(false);
        InfestedSkeletonEntity bristle = TTEntityRegistry.PARASITE.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        Holder<MobEffect> effect = bristle.getVariant().value().effect();
        level.tick();
        MobEffectInstance weaving = bristle.getEffect(effect);
        // One tick after spawning the effect is fresh: 60 ticks at level 0, with neither particles
        // nor an icon.
        assertEquals(60, weaving.getDuration());
        assertEquals(0, weaving.getAmplifier());
        assertFalse(weaving.isVisible() || weaving.showIcon());
        // Ticking up to game time 39 lets the duration sink below 30, and the very next tick
        // brings it back to 60.
        while (level.getGameTime() < 39) {
            level.tick();
        }
        assertTrue(bristle.getEffect(effect).getDuration() < 30);
        level.tick();
        assertEquals(60, bristle.getEffect(effect).getDuration(), "refreshed every 40 ticks");
        bristle.removeEffect(effect);
        // One tick after removal the effect is already back, without waiting for the next 40-tick
        // refresh.
        level.tick();
        assertTrue(bristle.hasEffect(effect), "re-added when missing");

        // Its arrows carry the effect for 100 ticks (an eighth of it reaches the one hit).
        ServerPlayer player = player(level, 3.5, 0.5);
        bristle.setPos(0.5, 0.0, 0.5);
        // A direct ranged attack puts one arrow in the level, and the loop below ticks it until it
        // hits.
        bristle.performRangedAttack(player, 1.0F);
        Arrow arrow = level.getEntitiesOfClass(Arrow.class, ALL).get(0);
        for (int i = 0; i < 40 && arrow.isAlive(); i++) {
            arrow.tick();
        }
        // An eighth of 100 ticks is 12.5, and the player ends up with 12.
        assertEquals(12, player.getEffect(effect).getDuration());

        // On the client it sheds its variant's particle.
        InfestedSkeletonEntity shown = TTEntityRegistry.PARASITE.get().create(client(), EntitySpawnReason.LOAD);
        shown.aiStep();
        // A single aiStep leaves exactly one particle, the variant's own.
        assertEquals(List.of(shown.getVariant().value().particle()), shown.level().particles);

        // On hard a bristle shoots every 50 ticks, on normal every 70.
        assertEquals(List.of(50, 50), shotGaps(Difficulty.HARD));
        assertEquals(List.of(70, 70), shotGaps(Difficulty.NORMAL));
    }

    /** The ticks between a bristle's first three arrows at a target 5 blocks away. */
    private static List<Integer> shotGaps(Difficulty difficulty) {
        ServerLevel level = TestWorld.level();
        level.setBrightOutside(false);
        level.setDifficulty(difficulty);
        InfestedSkeletonEntity bristle = TTEntityRegistry.PARASITE.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        ServerPlayer player = player(level, 5.5, 0.5);
        bristle.setTarget(player);
        Set<Arrow> seen = new HashSet<>();
        List<Integer> shots = new ArrayList<>();
        // Each tick the player is healed and put back, so the target stays alive at a fixed
        // 5-block range; every arrow not seen before logs that tick, until there are three shots
        // or 300 ticks have passed.
        for (int tick = 0; tick < 300 && shots.size() < 3; tick++) {
            player.setHealth(20.0F);
            player.setPos(5.5, 0.0, 0.5);
            level.tick();
            for (Arrow arrow : level.getEntitiesOfClass(Arrow.class, ALL)) {
                if (seen.add(arrow)) {
                    shots.add(tick);
                }
            }
        }
        // Gives the gaps between the first and second and between the second and third shots; with
        // fewer than three shots this throws and the test fails.
        return List.of(shots.get(1) - shots.get(0), shots.get(2) - shots.get(1));
    }

    @Test
    void job51BlitzeSensesShootsAnimatesAndFindsPointsBehind() {
        ServerLevel level = TestWorld.level();
        BlitzeEntity blitze = TTEntityRegistry.BLITZE.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        assertTrue(fromRegistry(blitze.getVariant()));
        // Three players: far at x=30.5, beyond range; near at 6.5; and creative, the nearest at
        // 2.5 but not a valid target.
        ServerPlayer far = player(level, 30.5, 0.5);
        ServerPlayer near = player(level, 6.5, 0.5);
        ServerPlayer creative = player(level, 2.5, 0.5);
        creative.setGameMode(GameType.CREATIVE);
        // One tick is enough to pick near.
        blitze.tick();
        assertSame(near, blitze.getTarget(), "the nearest attackable player within follow range");
        near.discard();
        // With near gone, 20 ticks find no other player: far is out of range and creative cannot
        // be attacked.
        for (int i = 0; i < 20; i++) {
            blitze.tick();
        }
        assertNull(blitze.getTarget());

        blitze.setPos(0.5, 0.0, 0.5);
        // A direct attack on the creative player still fires one charge, owned by the blitze,
        // moving toward +x with one shoot sound.
        blitze.performRangedAttack(creative, 1.0F);
        List<BlitzeEarthChargeEntity> charges = level.getEntitiesOfClass(BlitzeEarthChargeEntity.class, ALL);
        assertEquals(1, charges.size());
        assertSame(blitze, charges.get(0).getOwner());
        assertTrue(charges.get(0).getDeltaMovement().x > 0.0);
        assertEquals(1, sounds(level, TTSoundRegistry.BLITZE_SHOOT.get()));
        // Then, its wandering taken away, it slides to a point 4–8 blocks behind the player.
        still(blitze);
        for (int i = 0; i < 60; i++) {
            blitze.tick();
        }
        // The distance is measured on the flat; the 3–9 window loosens the 4–8 rule by a block
        // each way.
        double slid = blitze.position().subtract(creative.position()).horizontalDistance();
        assertTrue(slid > 3.0 && slid < 9.0, "4–8 blocks from the player: " + slid);

        // Animations run on the client: shoot on its event, idle standing, slide forward, slide back.
        BlitzeEntity shown = TTEntityRegistry.BLITZE.get().create(client(), EntitySpawnReason.LOAD);
        shown.handleEntityEvent((byte) 4);
        assertTrue(shown.shoot.isStarted());
        shown.tick();
        assertTrue(shown.idle.isStarted());
        // Moving forward along its head direction starts the slide and stops both idle and
        // slideBack.
        step(shown, 0.3);
        assertTrue(shown.slide.isStarted() && !shown.slideBack.isStarted() && !shown.idle.isStarted());
        step(shown, -0.3);
        assertTrue(shown.slideBack.isStarted() && !shown.slide.isStarted());

        // Points 4–8 blocks behind where the target looks, level with it; sight up to 50 blocks.
        near.yHeadRot = 0.0F;
        // A seeded random makes the 200 samples the same on every run.
        RandomSource random = RandomSource.create(51L);
        double behind = 0.0;
        for (int i = 0; i < 200; i++) {
            Vec3 offset = BlitzeUtil.randomPointBehindTarget(near, random).subtract(near.position());
            assertEquals(0.0, offset.y, 1.0E-9);
            assertTrue(offset.horizontalDistance() >= 4.0 - 1.0E-6 && offset.horizontalDistance() <= 8.0 + 1.0E-6);
            behind += offset.z;
        }
        // Averaged over 200 samples, z must be below -3, so the points fall mostly behind the
        // player and not merely at range.
        assertTrue(behind / 200 < -3.0, "mostly behind: " + behind / 200);
        blitze.setPos(0.5, 1.0, 0.5);
        // A clear line of 7 blocks is seen; a target 50.5 blocks away is past the 50-block sight.
        assertTrue(BlitzeUtil.hasLineOfSight(blitze, new Vec3(7.5, 1.0, 0.5)));
        assertFalse(BlitzeUtil.hasLineOfSight(blitze, new Vec3(51.0, 1.0, 0.5)));
        // A stone at x=4 now cuts the same 7-block line.
        level.setBlock(new BlockPos(4, 1, 0), Blocks.STONE.defaultBlockState(), 2);
        assertFalse(BlitzeUtil.hasLineOfSight(blitze, new Vec3(7.5, 1.0, 0.5)));
        // A player behind that wall is not shot at.
        creative.setPos(7.5, 0.0, 0.5);
        blitze.performRangedAttack(creative, 1.0F);
        // The count is still 1: no second shoot sound, so no second shot.
        assertEquals(1, sounds(level, TTSoundRegistry.BLITZE_SHOOT.get()));
    }

    /** Moves a client-side mob by dz (its head looks along +z) for a few ticks. */
    private static void step(LivingEntity mob, double dz) {
        // Head yaw 0 makes +z forward, so a positive dz is a forward move and a negative one is
        // backward.
        mob.yHeadRot = 0.0F;
        for (int i = 0; i < 3; i++) {
            mob.setDeltaMovement(0.0, mob.getDeltaMovement().y, dz);
            mob.tick();
        }
    }

    @Test
    void job52BubblzeColoursAnimationsAndSnout() {
        ServerLevel level = TestWorld.level();
        BubzeEntity bubblze = TTEntityRegistry.BUBZE.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        assertTrue(fromRegistry(bubblze.getVariant()));
        // OR-ing in 0xFF000000 gives the biome colour full alpha, the form both getters must
        // return.
        assertEquals(0xFF000000 | level.getBiome(BlockPos.ZERO).value().getWaterColor(), bubblze.getColor());
        assertEquals(0xFF000000 | level.getBiome(BlockPos.ZERO).value().getFoliageColor(), bubblze.getAlgeaColor());
        // A charge built from its owner starts 0.4 below the eye.
        assertEquals(bubblze.getEyeY() - 0.4, new BubzeWaterChargeEntity(bubblze, level).getY(), 1.0E-9);

        ServerPlayer player = player(level, 6.5, 0.5);
        bubblze.performRangedAttack(player, 1.0F);
        List<BubzeWaterChargeEntity> charges = level.getEntitiesOfClass(BubzeWaterChargeEntity.class, ALL);
        assertEquals(1, charges.size());
        // A charge fired in an attack starts at the snout height instead.
        assertEquals(bubblze.getSnoutYPosition(), charges.get(0).getY(), 1.0E-9);
        assertEquals(1, sounds(level, TTSoundRegistry.BUBBLZE_SHOOT.get()));

        ClientLevel client = client();
        BubzeEntity shown = TTEntityRegistry.BUBZE.get().create(client, EntitySpawnReason.LOAD);
        shown.tick();
        // After one tick out of water the surface idle runs.
        assertTrue(shown.idle_surface.isStarted());
        step(shown, 0.3);
        assertTrue(shown.dash.isStarted() && !shown.swim.isStarted());
        // Water fills x -2..2, y -4..4, z -2..6 around the client mob, covering the short forward
        // path that step moves it along.
        fill(client, Blocks.WATER.defaultBlockState(), -2, -4, -2, 2, 4, 6);
        step(shown, 0.3);
        assertTrue(shown.swim.isStarted() && !shown.dash.isStarted());
        // Stopped in water, it gets 30 ticks to start the underwater idle and end swimming.
        shown.setDeltaMovement(Vec3.ZERO);
        for (int i = 0; i < 30; i++) {
            shown.tick();
        }
        assertTrue(shown.idle_underwater.isStarted() && !shown.swim.isStarted() && !shown.idle_surface.isStarted());
        shown.handleEntityEvent((byte) 4);
        assertTrue(shown.shoot.isStarted());
    }

    @Test
    void job53VilerWitchDrinksWhenHurtAndThrowsPotions() {
        ServerLevel level = TestWorld.level();
        VilerWitchEntity witch = TTEntityRegistry.VILER_WITCH.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        still(witch);
        assertTrue(fromRegistry(witch.getVariant()));
        // Max health is 26, so the 10 damage below leaves it at 16.
        assertEquals(26.0F, witch.getMaxHealth());
        for (int i = 0; i < 100; i++) {
            witch.tick();
        }
        // 100 ticks at full health leave the hand empty.
        assertTrue(witch.getMainHandItem().isEmpty(), "no drinking at full health");
        assertTrue(witch.hurtServer(level, level.damageSources().generic(), 10.0F));
        assertEquals(1, sounds(level, TTSoundRegistry.VILER_WITCH_HURT.get()));
        // Ticks until a potion is in hand, for up to 1000 ticks.
        for (int i = 0; i < 1000 && witch.getMainHandItem().isEmpty(); i++) {
            witch.tick();
        }
        assertTrue(witch.getMainHandItem().is(Items.POTION));
        assertEquals(1, sounds(level, TTSoundRegistry.VILER_WITCH_DRINK.get()));
        // For 31 more ticks it still has 16 health; on the next tick it rises to 20, a 4-point
        // heal, and the bottle is gone.
        for (int i = 0; i < 31; i++) {
            witch.tick();
        }
        assertEquals(16.0F, witch.getHealth());
        witch.tick();
        assertEquals(20.0F, witch.getHealth());
        assertTrue(witch.getMainHandItem().isEmpty());

        witch.hurtServer(level, level.damageSources().generic(), 50.0F);
        assertEquals(1, sounds(level, TTSoundRegistry.VILER_WITCH_DEATH.get()));

        // It throws healing or regeneration at a hurt tricky-trials mob, harming at a player.
        ServerLevel healing = TestWorld.level();
        TTEntityRegistry.VILER_WITCH.get().spawn(healing, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        BoulderingZombieEntity zombie = TTEntityRegistry.BOULDERING_ZOMBIE.get().spawn(healing, new BlockPos(5, 0, 0), EntitySpawnReason.NATURAL);
        still(zombie);
        // At 3 health and with its goals stripped, only the witch can raise its health.
        zombie.setHealth(3.0F);
        for (int i = 0; i < 400 && zombie.getHealth() <= 3.0F; i++) {
            healing.tick();
        }
        assertTrue(zombie.getHealth() > 3.0F);
        ServerLevel harming = TestWorld.level();
        TTEntityRegistry.VILER_WITCH.get().spawn(harming, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        ServerPlayer player = player(harming, 5.5, 0.5);
        // Ticks until the player loses health, for up to 400 ticks.
        for (int i = 0; i < 400 && player.getHealth() == player.getMaxHealth(); i++) {
            harming.tick();
        }
        assertTrue(player.getHealth() < player.getMaxHealth());
        assertTrue(sounds(harming, SoundEvents.WITCH_THROW) > 0);
    }

    @Test
    void job54LobberThrowsRottenSpit() {
        ServerLevel level = TestWorld.level();
        LobberZombieEntity lobber = TTEntityRegistry.LOBBER_ZOMBIE.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        assertTrue(fromRegistry(lobber.getVariant()));
        ServerPlayer player = player(level, 2.5, 0.5);
        // A direct ranged attack at a player two blocks away throws one spit.
        lobber.performRangedAttack(player, 1.0F);
        assertEquals(1, sounds(level, TTSoundRegistry.LOBBER_SHOOT.get()));
        List<RottenProjectileEntity> spits = level.getEntitiesOfClass(RottenProjectileEntity.class, ALL);
        assertEquals(1, spits.size());
        RottenProjectileEntity spit = spits.get(0);
        assertSame(TTEntityRegistry.ROTTEN_PROJECTILE.get(), spit.getType());
        assertTrue(spit.getItem().is(Items.ROTTEN_FLESH));
        // The spit is ticked for up to 40 ticks, until its hit removes it.
        for (int i = 0; i < 40 && spit.isAlive(); i++) {
            spit.tick();
        }
        assertTrue(spit.isRemoved());
        // The hit leaves the player rotten for 100 ticks.
        assertEquals(100, player.getEffect(TTMobEffects.ROTTEN).getDuration());

        assertTrue(lobber.hurtServer(level, level.damageSources().generic(), 5.0F));
        assertEquals(1, sounds(level, TTSoundRegistry.LOBBER_HURT.get()));
        // With the player gone, walk drives the lobber east through 20 level ticks, which must
        // play its step sound.
        player.discard();
        walk(level, lobber);
        assertTrue(sounds(level, TTSoundRegistry.LOBBER_STEP.get()) > 0);
    }
}

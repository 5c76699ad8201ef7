/*
 * Drives a spawned titanium golem through a test server level to check its item handling, its
 * offers to nearby mobs and players, its heating timer and its turn into a statue. The golem
 * helper spawns it at the origin facing west and strips every goal except BreedOrFeedGoal, so it
 * stays put and ticking only runs the offer logic. The drops, sounds and loose helpers read and
 * seed the level's item entities and the sounds it records. Each scenario takes a fresh
 * TestWorld.level(), so those counts start from zero. The heating checks read the saved
 * "next_weather_age" field through save and reload edited data into a new golem.
 */
package com.drarivex.tricky_trials.common.entity.titanium_golem;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.blockentity.TitaniumGolemStatueBlockEntity;
import com.drarivex.tricky_trials.common.blocks.TitaniumGolemStatueBlock;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTSoundRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.golem.CopperGolem;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area D, jobs 48–50: the titanium golem's items, its offers to others, its heating and its statue. */
class TitaniumGolemTest {
    /**
     * A 128-block cube centred on the origin, large enough to hold every item entity these tests
     * drop or throw.
     */
    private static final AABB ALL = new AABB(-64, -64, -64, 64, 64, 64);

    /** A golem at the middle of block (0, 0, 0) facing west, without its wandering goals. */
    private static TitaniumGolemEntity golem(ServerLevel level, ItemStack held) {
        // Spawning at BlockPos.ZERO puts the golem at the centre of that block. A yaw of 90 makes
        // it face west, which the statue's FACING later reflects.
        TitaniumGolemEntity golem = TTEntityRegistry.TITANIUM_GOLEM.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        golem.setYRot(90.0F);
        // The goal set is copied first because removing goals while iterating the live set would
        // fail. Keeping BreedOrFeedGoal lets offer() still see items handed over.
        for (var goal : List.copyOf(golem.goalSelector.getAvailableGoals())) {
            if (!(goal.getGoal() instanceof TitaniumGolemEntity.BreedOrFeedGoal)) {
                golem.goalSelector.removeGoal(goal.getGoal());
            }
        }
        golem.setItemInHand(InteractionHand.MAIN_HAND, held);
        return golem;
    }

    private static List<ItemStack> drops(Level level, Item item) {
        // Returns the stacks of every item entity in ALL that hold the given item, so callers can
        // compare counts or sizes.
        return level.getEntitiesOfClass(ItemEntity.class, ALL).stream().map(ItemEntity::getItem).filter(stack -> stack.is(item)).toList();
    }

    private static long sounds(Level level, SoundEvent sound) {
        // Sounds are compared by identity against the level's recorded list.
        return level.playedSounds.stream().filter(played -> played.sound() == sound).count();
    }

    private static ItemEntity loose(ServerLevel level, ItemStack stack) {
        // The item is placed at (0.5, 0, 0.5), the golem's own spot, so pickUpItem can take it
        // without movement.
        ItemEntity entity = new ItemEntity(level, 0.5, 0.0, 0.5, stack);
        level.addFreshEntity(entity);
        return entity;
    }

    @Test
    void job48TakesReturnsShearsAndPicksUpItems() {
        ServerLevel level = TestWorld.level();
        TitaniumGolemEntity golem = golem(level, ItemStack.EMPTY);
        ServerPlayer player = TestWorld.player(level);
        // The player stands two blocks east (+x) of the golem, so an item thrown toward them has
        // positive x velocity.
        player.setPos(2.5, 0.0, 0.5);
        assertTrue(golem.isPersistenceRequired());
        assertTrue(golem.canDispenserEquipIntoSlot(EquipmentSlot.MAINHAND));
        assertFalse(golem.canDispenserEquipIntoSlot(EquipmentSlot.HEAD));

        // With an empty hand, the golem takes the whole stack of 10 and the player's hand empties.
        // The second interaction with an empty player hand throws the stack back.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_INGOT, 10));
        assertEquals(InteractionResult.SUCCESS, golem.mobInteract(player, InteractionHand.MAIN_HAND));
        assertEquals(10, golem.getMainHandItem().getCount());
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(InteractionResult.SUCCESS, golem.mobInteract(player, InteractionHand.MAIN_HAND));
        assertTrue(golem.getMainHandItem().isEmpty());
        assertEquals(List.of(10), drops(level, Items.IRON_INGOT).stream().map(ItemStack::getCount).toList());
        // Only one item entity exists at this point, so index 0 is the thrown ingots.
        ItemEntity thrown = level.getEntitiesOfClass(ItemEntity.class, ALL).get(0);
        assertTrue(thrown.getDeltaMovement().x > 0.0, "thrown toward the player");
        assertEquals(1, sounds(level, TTSoundRegistry.TITANIUM_GOLEM_ITEM_DROP.get()));
        // Discarding the thrown stack keeps it out of later drops() counts.
        thrown.discard();

        // Shears take off a poppy in the saddle slot (one durability), but nothing else.
        golem.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.ROTTEN_FLESH));
        // A non-poppy item in the saddle slot makes shears PASS without shearing.
        golem.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.IRON_INGOT));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SHEARS));
        assertEquals(InteractionResult.PASS, golem.mobInteract(player, InteractionHand.MAIN_HAND));
        golem.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.POPPY));
        assertEquals(InteractionResult.SUCCESS, golem.mobInteract(player, InteractionHand.MAIN_HAND));
        assertTrue(golem.getItemBySlot(EquipmentSlot.SADDLE).isEmpty());
        assertEquals(1, drops(level, Items.POPPY).size());
        assertEquals(1, player.getMainHandItem().getDamageValue());
        assertEquals(1, sounds(level, SoundEvents.COPPER_GOLEM_SHEAR));

        // Loose items: at most a stack into an empty hand, then topping a matching stack up.
        golem.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // A pile of 70 is over the 64 stack limit, so an empty hand takes 64 and leaves 6.
        ItemEntity pile = loose(level, new ItemStack(Items.IRON_INGOT, 70));
        golem.pickUpItem(level, pile);
        assertEquals(64, golem.getMainHandItem().getCount());
        assertEquals(6, pile.getItem().getCount());
        ItemEntity flesh = loose(level, new ItemStack(Items.ROTTEN_FLESH));
        // Rotten flesh does not match the held iron, so it is not taken and stays alive.
        golem.pickUpItem(level, flesh);
        assertTrue(golem.getMainHandItem().is(Items.IRON_INGOT) && flesh.isAlive());
        // The hand drops to 60, so 4 of the pile's 6 top it back up to 64, leaving 2.
        golem.getMainHandItem().shrink(4);
        golem.pickUpItem(level, pile);
        assertEquals(64, golem.getMainHandItem().getCount());
        assertEquals(2, pile.getItem().getCount());
        // The hand drops to 54, and the last 2 make 56. The emptied pile entity is removed.
        golem.getMainHandItem().shrink(10);
        golem.pickUpItem(level, pile);
        assertEquals(56, golem.getMainHandItem().getCount());
        assertTrue(pile.isRemoved());

        // Whatever it carries always drops when it dies.
        golem.hurtServer(level, level.damageSources().generic(), 100.0F);
        assertEquals(List.of(56), drops(level, Items.IRON_INGOT).stream().map(ItemStack::getCount).toList());
    }

    /** Ticks the world with the golem offering its item; returns the golem. */
    private static TitaniumGolemEntity offer(ServerLevel level, ItemStack held, LivingEntity target, int ticks) {
        TitaniumGolemEntity golem = golem(level, held);
        target.setPos(2.0, 0.0, 0.5);
        level.addFreshEntity(target);
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
        return golem;
    }

    @Test
    void job49BreedsAnimalsRepairsIronGolemsScrapesCopperGolemsAndFeedsPlayers() {
        ServerLevel farm = TestWorld.level();
        Cow cow = EntityType.COW.create(farm, EntitySpawnReason.LOAD);
        // One wheat is used on the cow, putting it in love and leaving 1 of 2.
        TitaniumGolemEntity breeder = offer(farm, new ItemStack(Items.WHEAT, 2), cow, 250);
        assertTrue(cow.isInLove());
        assertEquals(1, breeder.getMainHandItem().getCount());

        ServerLevel level = TestWorld.level();
        IronGolem iron = EntityType.IRON_GOLEM.create(level, EntitySpawnReason.LOAD);
        iron.setHealth(50.0F);
        // After 150 ticks the iron golem is untouched. 100 more make 250 in all, by which time one
        // ingot has healed it from 50 to 75.
        TitaniumGolemEntity golem = offer(level, new ItemStack(Items.IRON_INGOT, 3), iron, 150);
        assertEquals(50.0F, iron.getHealth(), "not before about 200 ticks");
        for (int i = 0; i < 100; i++) {
            level.tick();
        }
        assertEquals(75.0F, iron.getHealth());
        assertEquals(2, golem.getMainHandItem().getCount());
        assertEquals(1, sounds(level, SoundEvents.IRON_GOLEM_REPAIR));

        ServerLevel copperLevel = TestWorld.level();
        CopperGolem copper = EntityType.COPPER_GOLEM.create(copperLevel, EntitySpawnReason.LOAD);
        // Scraping takes the copper golem back one stage, from OXIDIZED to WEATHERED, and costs
        // the axe one durability point.
        copper.setWeatherState(WeatheringCopper.WeatherState.OXIDIZED);
        TitaniumGolemEntity scraper = offer(copperLevel, new ItemStack(Items.IRON_AXE), copper, 250);
        assertEquals(WeatheringCopper.WeatherState.WEATHERED, copper.getWeatherState());
        assertEquals(1, scraper.getMainHandItem().getDamageValue());
        assertEquals(1, sounds(copperLevel, SoundEvents.AXE_SCRAPE));
        // Each recorded level event is an array whose first element is the event id. Exactly one
        // event with id 3005 is expected.
        assertEquals(1, copperLevel.levelEvents.stream().filter(event -> event[0] == 3005).count());

        ServerLevel playerLevel = TestWorld.level();
        ServerPlayer player = TestWorld.player(playerLevel);
        // One rotten flesh raises food from 10 to 14, and one of the two remains.
        player.getFoodData().setFoodLevel(10);
        TitaniumGolemEntity feeder = offer(playerLevel, new ItemStack(Items.ROTTEN_FLESH, 2), player, 250);
        assertEquals(14, player.getFoodData().getFoodLevel());
        assertEquals(1, feeder.getMainHandItem().getCount());

        // Only while the sky is bright, and only for one that needs the item.
        ServerLevel night = TestWorld.level();
        night.setBrightOutside(false);
        IronGolem hurt = EntityType.IRON_GOLEM.create(night, EntitySpawnReason.LOAD);
        hurt.setHealth(50.0F);
        offer(night, new ItemStack(Items.IRON_INGOT), hurt, 250);
        assertEquals(50.0F, hurt.getHealth());
        // Rotten flesh is not what an iron golem needs, so it stays unhealed and the golem keeps
        // its one item.
        ServerLevel wrong = TestWorld.level();
        IronGolem other = EntityType.IRON_GOLEM.create(wrong, EntitySpawnReason.LOAD);
        other.setHealth(50.0F);
        TitaniumGolemEntity holdingFlesh = offer(wrong, new ItemStack(Items.ROTTEN_FLESH), other, 250);
        assertEquals(50.0F, other.getHealth());
        assertEquals(1, holdingFlesh.getMainHandItem().getCount());
    }

    @Test
    void job50HeatsUpWhereWaterEvaporatesAndBecomesAStatue() {
        ServerLevel level = TestWorld.level();
        // Only a level where water evaporates sets a heating deadline. The fixed seed makes the
        // rolled deadline repeatable.
        level.environmentAttributes().setValue(EnvironmentAttributes.WATER_EVAPORATES, true);
        level.random.setSeed(50L);
        TitaniumGolemEntity golem = golem(level, ItemStack.EMPTY);
        level.tick();
        long deadline = save(golem).getLongOr("next_weather_age", 0L);
        // The deadline is the game time after the tick (1) plus a roll between 254,000 and 302,000
        // ticks.
        assertTrue(deadline >= 1 + 254_000 && deadline <= 1 + 302_000, "deadline " + deadline);
        ServerLevel cool = TestWorld.level();
        TitaniumGolemEntity coolGolem = golem(cool, ItemStack.EMPTY);
        cool.tick();
        // Where water does not evaporate, the stored deadline is -1.
        assertEquals(-1L, save(coolGolem).getLongOr("next_weather_age", 0L));

        // A golem whose deadline has passed heats up (and rolls the next deadline) ...
        ValueOutput saved = ValueOutput.create(level.registryAccess());
        golem.saveWithoutId(saved);
        saved.putLong("next_weather_age", 2L);
        // The old golem is discarded so only the reloaded one occupies the origin. The helper is
        // reused so its goals are stripped before load.
        golem.discard();
        TitaniumGolemEntity hot = golem(level, ItemStack.EMPTY);
        hot.load(saved.toInput());
        hot.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_INGOT, 5));
        // A guaranteed drop makes all 5 held ingots drop when it becomes a statue.
        hot.setGuaranteedDrop(EquipmentSlot.MAINHAND);
        ServerPlayer player = TestWorld.player(level);
        hot.setLeashedTo(player);
        level.tick();
        assertTrue(hot.isHeated());
        long next = save(hot).getLongOr("next_weather_age", 0L);
        // After heating, a new deadline is rolled from the current time (2) with the same range.
        assertTrue(next >= 2 + 254_000 && next <= 2 + 302_000);

        // ... and then, on an air block, turns into a heated statue facing its way.
        int ticks = 0;
        // ticks counts loop passes and is capped at 5000 so a golem that never converts ends the
        // loop instead of hanging.
        while (hot.isAlive() && ticks++ < 5000) {
            level.tick();
        }
        assertTrue(ticks > 1, "0.58 % a tick, not at once");
        assertTrue(hot.isRemoved());
        // The statue takes the golem's block at the origin and keeps its west facing from the yaw
        // of 90.
        BlockState statue = level.getBlockState(BlockPos.ZERO);
        assertSame(TTBlockRegistry.HEATED_TITANIUM_GOLEM.get(), statue.getBlock());
        assertEquals(Direction.WEST, statue.getValue(TitaniumGolemStatueBlock.FACING));
        assertTrue(level.getBlockEntity(BlockPos.ZERO) instanceof TitaniumGolemStatueBlockEntity);
        assertEquals(1, sounds(level, TTSoundRegistry.TITANIUM_GOLEM_BECOME_STATUE.get()));
        assertEquals(List.of(5), drops(level, Items.IRON_INGOT).stream().map(ItemStack::getCount).toList());
        assertFalse(hot.isLeashed());
        // The leash breaks on conversion and drops as a single lead item.
        assertEquals(1, drops(level, Items.LEAD).size());

        // With entity drops off, the leash just goes.
        ServerLevel noDrops = TestWorld.level();
        noDrops.environmentAttributes().setValue(EnvironmentAttributes.WATER_EVAPORATES, true);
        noDrops.random.setSeed(50L);
        noDrops.getGameRules().set(GameRules.ENTITY_DROPS, false, null);
        TitaniumGolemEntity leashed = golem(noDrops, ItemStack.EMPTY);
        // The same saved data is loaded again, and heating is set directly so the statue roll can
        // start.
        leashed.load(saved.toInput());
        leashed.setIsHeated(true);
        leashed.setLeashedTo(TestWorld.player(noDrops));
        for (int i = 0; i < 5000 && leashed.isAlive(); i++) {
            noDrops.tick();
        }
        assertTrue(leashed.isRemoved() && !leashed.isLeashed());
        assertTrue(drops(noDrops, Items.LEAD).isEmpty());
    }

    private static ValueInput save(TitaniumGolemEntity golem) {
        // Saves to a fresh output and returns it as input, so a test can read stored fields such
        // as "next_weather_age".
        ValueOutput output = ValueOutput.create(golem.registryAccess());
        golem.saveWithoutId(output);
        return output.toInput();
    }
}

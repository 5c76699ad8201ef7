/*
 * Calls the mod's items' own methods directly against a fresh test level and player, then checks
 * the entities, sounds, stats, cooldowns, effects, components, attributes and blocks that result.
 * The charge tests share throwCharge, which is parameterised by the item and the entity class it
 * should create. The dagger tests move game time with advance, because the combo compares hit
 * times in ticks. Tooltip text is gathered through appendHoverText, and placement goes through
 * useOn with a hit at the centre of the chosen face.
 */
package com.drarivex.tricky_trials.common.items;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.entity.EarthChargeEntity;
import com.drarivex.tricky_trials.common.entity.WaterChargeEntity;
import com.drarivex.tricky_trials.common.items.components.ComboWeapon;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area B: what the mod's items do when the game uses, drinks, swings and places them. */
class ItemsTest {

    @Test
    void waterChargeIsThrownFromTheEyesAndCoolsDown() {
        // Each charge item runs the same checks and must create its own entity class.
        throwCharge(TTItemRegistry.WATER_CHARGE.get(), WaterChargeEntity.class);
    }

    @Test
    void earthChargeIsThrownFromTheEyesAndCoolsDown() {
        throwCharge(TTItemRegistry.EARTH_CHARGE.get(), EarthChargeEntity.class);
    }

    /**
     * Facing +z: the charge starts 0.8 ahead of the eyes at speed 1.5, one item goes, the wind
     * charge throw plays, the use is counted and the item cools down for 10 ticks. With a wall in
     * that spot it starts only 0.05 ahead.
     */
    private static void throwCharge(Item item, Class<? extends Entity> type) {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        // A stack of 3 lets two throws be counted down to 1.
        ItemStack stack = new ItemStack(item, 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The eye position is taken before use. The player faces +z, so "ahead" is along z.
        Vec3 eyes = player.getEyePosition();

        assertEquals(InteractionResult.SUCCESS, item.use(level, player, InteractionHand.MAIN_HAND));
        Entity charge = last(level, type);
        // The new charge is found as the last entity of the type, and must sit 0.8 blocks ahead of
        // the eyes.
        assertEquals(0.0, charge.position().distanceTo(eyes.add(0, 0, 0.8)), 1e-4);
        assertEquals(1.5, charge.getDeltaMovement().length(), 0.05);
        assertTrue(charge.getDeltaMovement().z > 1.4);
        assertSame(player, ((Projectile) charge).getOwner());
        assertEquals(2, stack.getCount());
        // The most recently recorded sound must be the wind charge throw.
        assertSame(SoundEvents.WIND_CHARGE_THROW, level.playedSounds.get(level.playedSounds.size() - 1).sound());
        assertEquals(1, player.awardedStats.get(Stats.ITEM_USED.get(item)));
        // The stack reports a cooldown before each of 10 cooldown ticks and is clear after the
        // tenth.
        for (int tick = 1; tick <= 10; tick++) {
            assertTrue(player.getCooldowns().isOnCooldown(stack), "cooling down at tick " + tick);
            player.getCooldowns().tick();
        }
        assertFalse(player.getCooldowns().isOnCooldown(stack));

        // Stone at the spot where the charge would start forces the closer 0.05 start on the next
        // throw.
        level.setBlock(BlockPos.containing(eyes.add(0, 0, 0.8)), Blocks.STONE.defaultBlockState(), 3);
        item.use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(0.0, last(level, type).position().distanceTo(eyes.add(0, 0, 0.05)), 1e-4);
        assertEquals(1, stack.getCount());
    }

    @Test
    void dreamingBottleShowsItsAmplifierAndDrinkingGivesDreamingAtIt() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        ItemStack plain = new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get());
        // Tooltip lines come back as keys, with any arguments in brackets. A bottle without a set
        // level shows only the effect key.
        assertEquals(List.of("effect.tricky_trials.dreaming"), tooltip(plain));

        ItemStack bottle = DreamingBottleItem.setDreamingLevel(new ItemStack(TTItemRegistry.DREAMING_BOTTLE.get()), 2);
        // A negative level returns the same stack, and the tooltip below still shows level 2.
        assertSame(bottle, DreamingBottleItem.setDreamingLevel(bottle, -1));
        assertEquals(List.of("potion.withAmplifier[effect.tricky_trials.dreaming, potion.potency.2]"), tooltip(bottle));

        // Drinking gives Dreaming at amplifier 2 for 120000 ticks, uses up the single bottle and
        // plays the ominous bottle dispose sound.
        bottle.getItem().finishUsingItem(bottle, level, player);
        MobEffectInstance dreaming = player.getEffect(TTMobEffects.DREAMING);
        assertEquals(2, dreaming.getAmplifier());
        assertEquals(120000, dreaming.getDuration());
        assertEquals(0, bottle.getCount());
        assertSame(SoundEvents.OMINOUS_BOTTLE_DISPOSE.value(), level.playedSounds.get(level.playedSounds.size() - 1).sound());
    }

    /**
     * The combo resets on the first hit long after the dagger was made, rises on a hit exactly 120
     * ticks later, resets after 121, stops at 64 and adds combo x 0.1 to the attack speed, keeping
     * the dagger's own damage, reach and speed; a
     * hit on a heavy_dagger_immune mob (the test data pack tags the trial knight) changes nothing.
     */
    @Test
    void dualSpeedDaggerBuildsItsComboOnTimelyHits() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        ItemStack dagger = new ItemStack(TTItemRegistry.HEAVY_DAGGER_SPEED.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, dagger);
        // One tick lets the held dagger's attribute modifiers apply to the player before they are
        // read.
        advance(level, 1);
        assertEquals(4.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-5);
        assertEquals(4.0, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-5);
        assertEquals(0.1, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-5);

        LivingEntity zombie = TTEntityRegistry.BOULDERING_ZOMBIE.get().create(level, EntitySpawnReason.COMMAND);
        LivingEntity knight = TTEntityRegistry.HEAVY_CORE_BOSS.get().create(level, EntitySpawnReason.COMMAND);
        // Game time is now 200, long after the dagger was made, so the first hit starts the combo
        // at 1.
        advance(level, 199);
        assertEquals(1, hit(dagger, zombie, player));
        // Exactly 120 ticks later (time 320) the combo rises to 2, and the tooltip shows 2 × 0.1 =
        // 0.2.
        advance(level, 120);
        assertEquals(2, hit(dagger, zombie, player));
        assertEquals(List.of("0.2"), tooltip(dagger));
        // 121 ticks later (time 441) is one tick too long, so the combo resets to 1.
        advance(level, 121);
        assertEquals(1, hit(dagger, zombie, player));
        // 70 hits at the same tick would pass 64, but the combo stops there. lastHit stays 441,
        // the time of these hits (1 + 199 + 120 + 121).
        for (int i = 0; i < 70; i++) {
            hit(dagger, zombie, player);
        }
        assertEquals(new ComboWeapon(64, 441), dagger.get(TTItemRegistry.COMBO_WEAPON.get()));
        // After a tick the attack speed is 0.1 + 64 × 0.1 = 6.5, while damage and reach stay at
        // 4.0.
        advance(level, 1);
        assertEquals(0.1 + 6.4, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-5);
        assertEquals(4.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-5);
        assertEquals(4.0, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-5);

        advance(level, 200);
        // Hitting the immune knight 200 ticks later leaves both the combo and lastHit unchanged.
        // The zombie hit after it resets to 1 because more than 120 ticks have passed.
        assertEquals(64, hit(dagger, knight, player));
        assertEquals(441, dagger.get(TTItemRegistry.COMBO_WEAPON.get()).lastHit());
        assertEquals(1, hit(dagger, zombie, player));
    }

    @Test
    void heavyDaggerIsAnEpicDaggerThatHitsWithItsOwnAttributes() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        ItemStack dagger = new ItemStack(TTItemRegistry.HEAVY_DAGGER.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, dagger);
        advance(level, 1);
        assertEquals(3.5, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-5);
        assertEquals(2.5, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-5);
        assertEquals(256, dagger.getMaxDamage());
        assertEquals(Rarity.EPIC, dagger.get(DataComponents.RARITY));
    }

    @Test
    void eachSpawnEggSpawnsItsOwnMob() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        // Map.of gives no fixed iteration order, so each egg is given its own floor block instead
        // of relying on order.
        Map<Supplier<Item>, EntityType<?>> eggs = Map.of(
                TTItemRegistry.TRIAL_KNIGHT_SPAWN_EGG, TTEntityRegistry.HEAVY_CORE_BOSS.get(),
                TTItemRegistry.BUBZE_SPAWN_EGG, TTEntityRegistry.BUBZE.get(),
                TTItemRegistry.BLITZE_SPAWN_EGG, TTEntityRegistry.BLITZE.get(),
                TTItemRegistry.BOULDERING_ZOMBIE_SPAWN_EGG, TTEntityRegistry.BOULDERING_ZOMBIE.get(),
                TTItemRegistry.LOBBER_SPAWN_EGG, TTEntityRegistry.LOBBER_ZOMBIE.get(),
                TTItemRegistry.VILER_WITCH_SPAWN_EGG, TTEntityRegistry.VILER_WITCH.get(),
                TTItemRegistry.PARASITE_SPAWN_EGG, TTEntityRegistry.PARASITE.get(),
                TTItemRegistry.TITANIUM_GOLEM_SPAWN_EGG, TTEntityRegistry.TITANIUM_GOLEM.get());
        // x is raised by 2 before each use, so the eight floor blocks sit at x = -6, -4 ... 8, at
        // y = -1.
        int x = -8;
        for (Map.Entry<Supplier<Item>, EntityType<?>> egg : eggs.entrySet()) {
            BlockPos floor = new BlockPos(x += 2, -1, 4);
            ItemStack stack = new ItemStack(egg.getKey().get());
            assertEquals(InteractionResult.SUCCESS, useOn(level, player, stack, floor, Direction.UP));
            // Only entities of the expected type in the block above the floor are counted, and
            // there must be exactly one.
            assertEquals(1, level.getEntities(null, new AABB(floor.above()), e -> e.getType() == egg.getValue()).size(),
                    egg.getValue().toString());
            assertEquals(0, stack.getCount());
        }
    }

    @Test
    void titaniumTorchStandsOnTopFacesAndHangsOnSideFaces() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level);
        ItemStack torches = new ItemStack(TTItemRegistry.TITANIUM_TORCH.get(), 2);
        // Using the top face of a block at y = -1 places a standing torch at y = 0.
        useOn(level, player, torches, new BlockPos(2, -1, 2), Direction.UP);
        assertPlaced(level, new BlockPos(2, 0, 2), TTBlockRegistry.TITANIUM_TORCH.get());

        BlockPos wall = new BlockPos(4, 0, 2);
        level.setBlock(wall, Blocks.STONE.defaultBlockState(), 3);
        // Using the west face of the stone at x = 4 hangs a wall torch at x = 3. Two uses leave
        // the stack of 2 empty.
        useOn(level, player, torches, wall, Direction.WEST);
        assertPlaced(level, wall.west(), TTBlockRegistry.TITANIUM_WALL_TORCH.get());
        assertEquals(0, torches.getCount());
    }

    private static void assertPlaced(ServerLevel level, BlockPos pos, Block block) {
        assertSame(block, level.getBlockState(pos).getBlock());
        // Both torch forms must give off light level 7.
        assertEquals(7, level.getBlockState(pos).getLightEmission());
    }

    private static InteractionResult useOn(ServerLevel level, ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        // The hit point is the block centre moved half a block along the face normal, which is the
        // centre of that face.
        Vec3 hit = Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5);
        return stack.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(hit, face, pos, false)));
    }

    private static int hit(ItemStack dagger, LivingEntity target, LivingEntity attacker) {
        // hurtEnemy updates the dagger's COMBO_WEAPON component, and the helper returns its combo
        // value afterwards.
        dagger.getItem().hurtEnemy(dagger, target, attacker);
        return dagger.get(TTItemRegistry.COMBO_WEAPON.get()).combo();
    }

    private static void advance(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Ticking the level moves game time forward, which is what the combo timing reads.
            level.tick();
        }
    }

    private static Entity last(ServerLevel level, Class<? extends Entity> type) {
        // Returns the last matching entity in getAllEntities order. It fails if there is none.
        List<Entity> all = level.getAllEntities().stream().filter(type::isInstance).toList();
        return all.get(all.size() - 1);
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // Each tooltip line is turned into a string with getString and collected in order.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT,
                line -> lines.add(line.getString()), TooltipFlag.NORMAL);
        return lines;
    }
}

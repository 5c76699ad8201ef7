/*
 * Checks the mod's effects, potions, trim patterns and map decoration once the mod is loaded. Each
 * effect's category and colour is compared with fixed values, and each potion must hold one
 * 3600-tick effect that actually applies to a player. The fire charge effect is tested by killing
 * drowned mobs under 40 seeds; the number of thrown fire charges that appear must cover exactly 3
 * to 6, and discarding a mob must spawn none. Stunned must cut four attributes and restore them on
 * removal. Trim patterns are bootstrapped into a throwaway registry, where a duplicate key throws.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.entity.ThrownFireCharge;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.equipment.trim.TrimPattern;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Area E: the mod's effects and potions, and the trim patterns and map decoration it registers. */
class EffectsTest {
    /**
     * These four attributes are the ones stunned is expected to lower.
     */
    private static final List<Holder<Attribute>> CRIPPLED = List.of(Attributes.ATTACK_DAMAGE, Attributes.BLOCK_BREAK_SPEED,
            Attributes.MOVEMENT_SPEED, Attributes.JUMP_STRENGTH);

    @Test
    void effectsAndPotionsAreRegisteredAndPotionsGiveTheirEffect() {
        TestWorld.mod();
        effect(TTMobEffects.DREAMING.get(), MobEffectCategory.BENEFICIAL, 0x5263A6);
        effect(TTMobEffects.STUNNED.get(), MobEffectCategory.HARMFUL, 0xB4AD00);
        effect(TTMobEffects.FIRE_CHARGE.get(), MobEffectCategory.HARMFUL, 0x7A0000);
        effect(TTMobEffects.ROTTEN.get(), MobEffectCategory.HARMFUL, 0x776900);
        ServerPlayer player = TestWorld.player(TestWorld.level());
        potion(player, TTMobEffects.FIRE_CHARGE_POTION.get(), TTMobEffects.FIRE_CHARGE);
        potion(player, TTMobEffects.ROTTEN_POTION.get(), TTMobEffects.ROTTEN);
    }

    @Test
    void fireChargedBurstsIntoThreeToSixChargesWhenItsHolderIsKilled() {
        ServerLevel level = TestWorld.level();
        Set<Integer> counts = new TreeSet<>();
        // Charges from earlier kills stay in the level, so each kill is measured as the change in
        // count rather than the total.
        for (long i = 0; i < 40; i++) {
            Mob mob = charged(level);
            // Reseeding the mob's own random just before the kill makes the burst size vary with i
            // while staying repeatable.
            mob.getRandom().setSeed(i * 0x9E3779B97F4A7C15L);
            int before = charges(level);
            // A hit of 1000 kills the drowned outright, which is what triggers the burst.
            mob.hurtServer(level, level.damageSources().generic(), 1000.0F);
            counts.add(charges(level) - before);
        }
        // Any count outside 3 to 6, or a count in that range never seen across the 40 seeds, fails
        // the test.
        assertEquals(Set.of(3, 4, 5, 6), counts);
        int before = charges(level);
        // Discarding removes the mob without a death, so no charges may appear.
        charged(level).discard();
        assertEquals(before, charges(level));
    }

    @Test
    void stunnedLowersAttackBreakSpeedMovementAndJumpByOnePerLevel() {
        ServerPlayer player = TestWorld.player(TestWorld.level());
        for (Holder<Attribute> attribute : CRIPPLED) {
            // A base of 5 on each attribute makes the drop to 3 visible.
            player.getAttribute(attribute).setBaseValue(5.0);
        }
        // Amplifier 1 is effect level 2, so each attribute is expected to fall from 5 to 3.
        player.addEffect(new MobEffectInstance(TTMobEffects.STUNNED, 60, 1));
        for (Holder<Attribute> attribute : CRIPPLED) {
            assertEquals(3.0, player.getAttributeValue(attribute), 1.0E-9, attribute.toString());
        }
        // Removing the effect must take its modifiers off again, restoring 5.
        player.removeEffect(TTMobEffects.STUNNED);
        for (Holder<Attribute> attribute : CRIPPLED) {
            assertEquals(5.0, player.getAttributeValue(attribute), 1.0E-9, attribute.toString());
        }
    }

    @Test
    void trimPatternsRegisterUnderTheirKeysAndTheMapDecorationIsRegistered() {
        TestWorld.mod();
        // A fresh registry, not the game's, so registering a key twice can be tested without
        // touching global state.
        MappedRegistry<TrimPattern> registry = new MappedRegistry<>(Registries.TRIM_PATTERN);
        // The context writes each pattern straight into the throwaway registry.
        BootstrapContext<TrimPattern> context = registry::register;
        for (ResourceKey<TrimPattern> key : List.of(TTTrimRegistry.HEAVY, TTTrimRegistry.OMEN, TTTrimRegistry.ELDER)) {
            TTTrimRegistry.register(context, key);
            // The key's path serves as both the asset path and the last part of the translation
            // key.
            String name = key.identifier().getPath();
            TrimPattern pattern = registry.getValue(key);
            assertEquals(Identifier.fromNamespaceAndPath("tricky_trials", name), pattern.assetId());
            assertEquals("trim_pattern.tricky_trials." + name, pattern.description().getString());
            assertFalse(pattern.decal());
        }
        // HEAVY is already registered in this registry, so registering it again throws.
        assertThrows(IllegalStateException.class, () -> TTTrimRegistry.register(context, TTTrimRegistry.HEAVY));
        MapDecorationType decoration = BuiltInRegistries.MAP_DECORATION_TYPE.getValue(Identifier.fromNamespaceAndPath("tricky_trials", "tricky_chambers"));
        // The registry value must be the very instance held by the mod's deferred holder, not an
        // equal copy.
        assertSame(TTMapDecor.TRICKY_CHAMBERS.get(), decoration);
        assertEquals(Identifier.fromNamespaceAndPath("tricky_trials", "tricky_chambers"), decoration.assetId());
        assertEquals(5393476, decoration.mapColor());
        assertTrue(decoration.showOnItemFrame());
    }

    private static void effect(MobEffect effect, MobEffectCategory category, int color) {
        assertSame(category, effect.getCategory());
        assertEquals(color, effect.getColor());
    }

    private static void potion(ServerPlayer player, Potion potion, Holder<MobEffect> effect) {
        assertEquals(1, potion.getEffects().size());
        MobEffectInstance instance = potion.getEffects().get(0);
        // 3600 ticks is the duration each potion's one effect must have.
        assertEquals(3600, instance.getDuration());
        // Each effect is copied into a new instance before it is given to the player.
        potion.getEffects().forEach(e -> player.addEffect(new MobEffectInstance(e)));
        assertTrue(player.hasEffect(effect));
    }

    private static Mob charged(ServerLevel level) {
        // `spawn` adds the drowned to the level at the origin, inside the box that `charges`
        // counts.
        Mob mob = EntityType.DROWNED.spawn(level, BlockPos.ZERO, EntitySpawnReason.NATURAL);
        mob.addEffect(new MobEffectInstance(TTMobEffects.FIRE_CHARGE, 600));
        return mob;
    }

    private static int charges(ServerLevel level) {
        // Only fire charges inside the box, 50 blocks each way from the origin, are counted.
        return level.getEntitiesOfClass(ThrownFireCharge.class, new AABB(-50, -50, -50, 50, 50, 50)).size();
    }
}

/*
 * Checks the client-side registrations of the booted mod: entity renderers and model layer
 * definitions, particle providers, and the FOV listener tied to the stunned effect. The renderer,
 * layer and sprite-set maps are read from TestWorld.mod(), and TestClient.renderer gives the
 * renderer for an entity type. The FOV test changes a shared client option and sets it back in a
 * finally block.
 */
package com.drarivex.tricky_trials.utils;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.entity.renderer.EarthChargeRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.ThrownFireChargeRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.WaterChargeRenderer;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemRenderer;
import com.drarivex.tricky_trials.common.particles.StunnedParticle;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTMobEffects;
import com.drarivex.tricky_trials.core.TTParticleRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpellParticle;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.common.NeoForge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientRegistrationTest {
    /**
     * Static because JUnit calls BeforeAll methods without an instance under its default
     * per-method lifecycle; one boot serves every test here.
     */
    @BeforeAll
    static void boot() {
        TestWorld.mod();
    }

    @Test
    void everyModEntityHasARendererAndEveryLayerItsDefinition() {
        Map<EntityType<?>, EntityRendererProvider<?>> renderers = TestWorld.mod().renderers.getRenderers();
        Map<ModelLayerLocation, ?> layers = TestWorld.mod().layerDefinitions.getLayerDefinitions();
        // Exact counts, so adding or removing a renderer or layer means updating these numbers.
        assertEquals(17, renderers.size());
        assertEquals(21, layers.size());
        // Each entity type in the tricky_trials namespace must have a renderer; its id is the
        // failure message.
        BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> id.getNamespace().equals("tricky_trials"))
                .forEach(id -> assertNotNull(renderers.get(BuiltInRegistries.ENTITY_TYPE.getValue(id)), id.toString()));
        // Each renderer bakes only layers that are registered.
        renderers.keySet().forEach(TestClient::renderer);

        // The vanilla small fireball is drawn by the mod's ThrownFireChargeRenderer.
        assertInstanceOf(ThrownFireChargeRenderer.class, TestClient.renderer(EntityType.SMALL_FIREBALL));
        assertInstanceOf(WaterChargeRenderer.class, TestClient.renderer(TTEntityRegistry.BUBZE_WATER_CHARGE.get()));
        assertInstanceOf(EarthChargeRenderer.class, TestClient.renderer(TTEntityRegistry.BLITZE_EARTH_CHARGE.get()));
        assertInstanceOf(ThrownItemRenderer.class, TestClient.renderer(TTEntityRegistry.ROTTEN_PROJECTILE.get()));
        assertInstanceOf(TitaniumGolemRenderer.class, TestClient.renderer(TTEntityRegistry.TITANIUM_GOLEM.get()));
        // Baby zombie variants and the golem's pose layers must each have their own definition.
        for (ModelLayerLocation layer : new ModelLayerLocation[] {ClientEntityRegistry.BOULDERING_ZOMBIE_BABY, ClientEntityRegistry.LOBBER_ZOMBIE_BABY,
                ClientEntityRegistry.TITANIUM_GOLEM, ClientEntityRegistry.TITANIUM_GOLEM_HUG, ClientEntityRegistry.TITANIUM_GOLEM_WALK, ClientEntityRegistry.TITANIUM_GOLEM_CHEER}) {
            assertTrue(layers.containsKey(layer), layer.toString());
        }
    }

    @Test
    void particleTypesGetTheirProviders() {
        // Both charge particles use StunnedParticle's provider, while the others reuse vanilla
        // spell and flame providers.
        assertProvider(TTParticleRegistry.WATER_CHARGE, StunnedParticle.Provider.class);
        assertProvider(TTParticleRegistry.EARTH_CHARGE, StunnedParticle.Provider.class);
        assertProvider(TTParticleRegistry.DREAMING, SpellParticle.Provider.class);
        assertProvider(TTParticleRegistry.ROTTEN, SpellParticle.Provider.class);
        assertProvider(TTParticleRegistry.FIRE_CHARGED, SpellParticle.Provider.class);
        assertProvider(TTParticleRegistry.TITANIUM_FIRE_FLAME, FlameParticle.Provider.class);

        // A stunned particle lives 6 to 9 ticks.
        ParticleProvider<SimpleParticleType> stunned = provider(TTParticleRegistry.WATER_CHARGE);
        ClientLevel level = new ClientLevel(TestWorld.mod().server);
        // Fifty seeds give different rolls, and each created particle must be a StunnedParticle
        // with a lifetime inside the inclusive bounds.
        for (int i = 0; i < 50; i++) {
            Particle particle = stunned.createParticle(TTParticleRegistry.WATER_CHARGE.get(), level, 0, 0, 0, 0, 0, 0, RandomSource.create(i));
            assertInstanceOf(StunnedParticle.class, particle);
            assertTrue(particle.getLifetime() >= 6 && particle.getLifetime() <= 9);
        }
    }

    @SuppressWarnings("unchecked")
    private static ParticleProvider<SimpleParticleType> provider(Supplier<SimpleParticleType> type) {
        Map<ParticleType<?>, ParticleEngine.SpriteParticleRegistration<?>> sets = TestWorld.mod().particleProviders.getSpriteSets();
        var registration = (ParticleEngine.SpriteParticleRegistration<SimpleParticleType>) sets.get(type.get());
        return registration.create(random -> new TextureAtlasSprite(Identifier.withDefaultNamespace("test")));
    }

    private static void assertProvider(Supplier<SimpleParticleType> type, Class<?> providerClass) {
        assertInstanceOf(providerClass, provider(type));
    }

    @Test
    void stunnedPlayerKeepsTheFovOfItsEffectsSetting() {
        // With the effect scale at 0.25, the listener leaves the 1.1 passed in when the player is
        // not stunned and returns 0.25, the setting itself, once STUNNED is applied.
        ServerPlayer player = TestWorld.player(TestWorld.level());
        Minecraft.getInstance().options.fovEffectScale().set(0.25);
        try {
            assertEquals(1.1F, fov(player));
            player.addEffect(new MobEffectInstance(TTMobEffects.STUNNED, 100));
            assertEquals(0.25F, fov(player));
        } finally {
            // The Minecraft options are shared by later tests, so the scale goes back to 1.0 even
            // when an assertion fails.
            Minecraft.getInstance().options.fovEffectScale().set(1.0);
        }
    }

    private static float fov(Player player) {
        // Posts the event with a starting modifier of 1.1 and returns the modifier the listeners
        // leave.
        return NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, 1.1F)).getNewFovModifier();
    }
}

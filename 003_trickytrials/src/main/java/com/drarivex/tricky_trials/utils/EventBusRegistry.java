/*
 * Registers client particle factories when the particle provider event fires. Each mod particle
 * type is given a provider that receives the sprite set loaded for that type. The two charge
 * particles share the stunned particle provider, three types reuse the vanilla spell provider, and
 * the titanium flame reuses the vanilla flame provider.
 */
package com.drarivex.tricky_trials.utils;

import com.drarivex.tricky_trials.common.particles.StunnedParticle;
import com.drarivex.tricky_trials.core.TTParticleRegistry;

import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.particle.SpellParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = "tricky_trials", value = Dist.CLIENT)
public class EventBusRegistry {
@SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
    // get() resolves the registered particle types, so particle registration must already be
    // complete here.
    event.registerSpriteSet(TTParticleRegistry.WATER_CHARGE.get(), StunnedParticle.Provider::new);
    event.registerSpriteSet(TTParticleRegistry.EARTH_CHARGE.get(), StunnedParticle.Provider::new);
    event.registerSpriteSet(TTParticleRegistry.DREAMING.get(), SpellParticle.Provider::new);
    event.registerSpriteSet(TTParticleRegistry.ROTTEN.get(), SpellParticle.Provider::new);
    event.registerSpriteSet(TTParticleRegistry.FIRE_CHARGED.get(), SpellParticle.Provider::new);
    event.registerSpriteSet(TTParticleRegistry.TITANIUM_FIRE_FLAME.get(), FlameParticle.Provider::new);
    }
    }

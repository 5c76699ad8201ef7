/*
 * Client-only subscriber that binds each of the mod's particle types to a vanilla particle
 * provider when providers are registered. This lets the particles reuse vanilla gust, spell and
 * flame behaviour while drawing their own sprites.
 */
package com.drarivex.tricky_trials.utils;

import com.drarivex.tricky_trials.core.TTParticleRegistry;

import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.particle.GustParticle;
import net.minecraft.client.particle.SpellParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = "tricky_trials", value = Dist.CLIENT)
public class EventBusRegistry {
    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // Each type needs a matching particle JSON with sprites.
        event.registerSpriteSet(TTParticleRegistry.WATER_CHARGE.get(), GustParticle.Provider::new);
        // Both charge particles use the gust provider, each with its own sprite set.
        event.registerSpriteSet(TTParticleRegistry.EARTH_CHARGE.get(), GustParticle.Provider::new);
        // Five particle types share the spell provider and differ only by sprites.
        event.registerSpriteSet(TTParticleRegistry.STUNNED.get(), SpellParticle.Provider::new);
        event.registerSpriteSet(TTParticleRegistry.DREAMING.get(), SpellParticle.Provider::new);
        event.registerSpriteSet(TTParticleRegistry.ROTTEN.get(), SpellParticle.Provider::new);
        event.registerSpriteSet(TTParticleRegistry.CREATOR_SOUL.get(), SpellParticle.Provider::new);
        event.registerSpriteSet(TTParticleRegistry.FIRE_CHARGED.get(), SpellParticle.Provider::new);
        // The titanium fire flame gets vanilla flame behaviour.
        event.registerSpriteSet(TTParticleRegistry.TITANIUM_FIRE_FLAME.get(), FlameParticle.Provider::new);

    }
}

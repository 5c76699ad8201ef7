/*
 * Registers the mod's simple particle types, which carry no data beyond their type, under
 * tricky_trials ids. The suppliers return a type only after PARTICLE_TYPES has been added to the
 * mod event bus and has fired.
 */
package com.drarivex.tricky_trials.core;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTParticleRegistry {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, "tricky_trials");

    /**
     * Passing true sets the override-limiter flag, so water and earth charge particles skip the
     * client's distance and particle-setting culling. The entries passing false are limited
     * normally.
     */
    public static final Supplier<SimpleParticleType> WATER_CHARGE = PARTICLE_TYPES.register("water_charge", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> EARTH_CHARGE = PARTICLE_TYPES.register("earth_charge", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> DREAMING = PARTICLE_TYPES.register("dreaming", () -> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> FIRE_CHARGED = PARTICLE_TYPES.register("fire_charged", () -> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> ROTTEN = PARTICLE_TYPES.register("rotten", () -> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> TITANIUM_FIRE_FLAME = PARTICLE_TYPES.register("titanium_fire_flame", () -> new SimpleParticleType(false));
}

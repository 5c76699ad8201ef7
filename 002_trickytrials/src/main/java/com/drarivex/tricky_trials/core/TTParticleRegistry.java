/*
 * Registers the mod's custom particle types in the particle registry under the tricky_trials
 * namespace through one deferred register. Each constant is a supplier that yields its particle
 * type only after the register's entries have been registered, so calling get() earlier fails.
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
     * The true argument sets the particle type's override-limiter flag, so water_charge and
     * earth_charge skip the client's distance and particle-setting culling; the six types below
     * pass false and are culled normally.
     */
    public static final Supplier<SimpleParticleType> WATER_CHARGE = PARTICLE_TYPES.register("water_charge", ()-> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> EARTH_CHARGE = PARTICLE_TYPES.register("earth_charge", ()-> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> DREAMING = PARTICLE_TYPES.register("dreaming", ()-> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> FIRE_CHARGED = PARTICLE_TYPES.register("fire_charged", ()-> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> STUNNED = PARTICLE_TYPES.register("stunned", ()-> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> ROTTEN = PARTICLE_TYPES.register("rotten", ()-> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> TITANIUM_FIRE_FLAME = PARTICLE_TYPES.register("titanium_fire_flame", ()-> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> CREATOR_SOUL = PARTICLE_TYPES.register("creator_soul", ()-> new SimpleParticleType(false));
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Keys of the vanilla damage types in use, and the bootstrap that fills the damage_type registry with them. */
public interface DamageTypes {
    ResourceKey<DamageType> ON_FIRE = create("on_fire");
    ResourceKey<DamageType> DROWN = create("drown");
    ResourceKey<DamageType> FALL = create("fall");
    ResourceKey<DamageType> GENERIC = create("generic");
    ResourceKey<DamageType> INDIRECT_MAGIC = create("indirect_magic");
    ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
    ResourceKey<DamageType> PLAYER_ATTACK = create("player");
    ResourceKey<DamageType> ARROW = create("arrow");
    ResourceKey<DamageType> MOB_PROJECTILE = create("mob_projectile");
    ResourceKey<DamageType> WIND_CHARGE = create("wind_charge");
    ResourceKey<DamageType> SONIC_BOOM = create("sonic_boom");

    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
    }

    /**
     * Registers only these eleven, each an empty type; Minecraft's bootstrap registers every
     * vanilla damage type with its message id, exhaustion, scaling and effects.
     */
    static void bootstrap(BootstrapContext<DamageType> context) {
        context.register(ON_FIRE, new DamageType());
        context.register(DROWN, new DamageType());
        context.register(FALL, new DamageType());
        context.register(GENERIC, new DamageType());
        context.register(INDIRECT_MAGIC, new DamageType());
        context.register(MOB_ATTACK, new DamageType());
        context.register(PLAYER_ATTACK, new DamageType());
        context.register(ARROW, new DamageType());
        context.register(MOB_PROJECTILE, new DamageType());
        context.register(WIND_CHARGE, new DamageType());
        context.register(SONIC_BOOM, new DamageType());
    }
}

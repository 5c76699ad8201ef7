// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.component;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;

import java.util.List;
import java.util.Optional;

/**
 * Lets an item block attacks (a shield): how long raising it takes, how much damage each
 * reduction takes off, how much wear blocking costs, which damage gets through, and its sounds.
 */
public record BlocksAttacks(float blockDelaySeconds, float disableCooldownScale, List<DamageReduction> damageReductions,
                            ItemDamageFunction itemDamage, Optional<HolderSet<DamageType>> bypassedBy,
                            Optional<Holder<SoundEvent>> blockSound, Optional<Holder<SoundEvent>> disableSound) {

    /** Blocks base + factor * damage of the given types (all if empty) arriving within horizontalBlockingAngle degrees. */
    public record DamageReduction(float horizontalBlockingAngle, Optional<HolderSet<DamageType>> type, float base, float factor) {
    }

    /** Wear taken by the item: base + factor * blocked damage, for blocked damage of at least threshold. */
    public record ItemDamageFunction(float threshold, float base, float factor) {
    }
}

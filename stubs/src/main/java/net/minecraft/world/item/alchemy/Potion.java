// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;

import java.util.List;

/** A potion type: the effects it gives. */
public class Potion {
    private final List<MobEffectInstance> effects;

    /**
     * Unlike Minecraft, the name is dropped.
     */
    public Potion(String name, MobEffectInstance... effects) {
        this.effects = List.of(effects);
    }

    public List<MobEffectInstance> getEffects() {
        return effects;
    }
}

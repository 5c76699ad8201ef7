// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/** Instant health: heals 4 points, doubled per amplifier level. */
class HealOrHarmMobEffect extends InstantenousMobEffect {
    HealOrHarmMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        entity.heal(Math.max(4 << amplifier, 0));
        return true;
    }
}

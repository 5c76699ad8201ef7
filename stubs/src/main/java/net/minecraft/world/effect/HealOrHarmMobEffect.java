// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Instant health heals 4 points, instant damage hurts 6 (as magic); each doubles per amplifier level. */
class HealOrHarmMobEffect extends InstantenousMobEffect {
    private final boolean isHarm;

    HealOrHarmMobEffect(MobEffectCategory category, int color, boolean isHarm) {
        super(category, color);
        this.isHarm = isHarm;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        applyInstantenousEffect(level, null, null, entity, amplifier, 1.0);
        return true;
    }

    @Override
    public void applyInstantenousEffect(ServerLevel level, Entity source, Entity indirectSource, LivingEntity entity, int amplifier, double health) {
        // No undead check here; Minecraft swaps heal and harm on undead.
        if (isHarm) {
            entity.hurtServer(level, entity.damageSources().indirectMagic(source, indirectSource), (int) (health * (6 << amplifier) + 0.5));
        } else {
            entity.heal((int) (health * (4 << amplifier) + 0.5));
        }
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Which entities count as a target: in range, in sight, passing a selector, and (for combat) attackable. */
public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    private Selector selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions forCombat() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions(false);
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        this.checkLineOfSight = false;
        return this;
    }

    /** The stand-in does not test invisibility, so there is nothing to turn off. */
    public TargetingConditions ignoreInvisibilityTesting() {
        return this;
    }

    public TargetingConditions selector(Selector selector) {
        this.selector = selector;
        return this;
    }

    public boolean test(ServerLevel level, LivingEntity source, LivingEntity target) {
        if (source == target || !target.canBeSeenByAnyone()) {
            return false;
        }
        if (selector != null && !selector.test(target, level)) {
            return false;
        }
        if (source != null) {
            // The game also rejects targets allied to the source.
            if (isCombat && (!source.canAttack(target) || source instanceof Mob mob && !mob.canAttackType(target.getType()))) {
                return false;
            }
            if (range > 0.0) {
                double max = Math.max(range, 2.0);
                if (source.distanceToSqr(target) > max * max) {
                    return false;
                }
            }
            if (checkLineOfSight && source instanceof Mob mob && !mob.hasLineOfSight(target)) {
                return false;
            }
        } else if (isCombat && !target.canBeSeenAsEnemy()) {
            return false;
        }
        return true;
    }

    @FunctionalInterface
    public interface Selector {
        boolean test(LivingEntity target, ServerLevel level);
    }
}

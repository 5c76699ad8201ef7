// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import java.util.HashMap;
import java.util.Map;

/**
 * A player's item cooldowns, counted in ticks. Stacks share a cooldown by their item's id.
 */
public class ItemCooldowns {
    private final Map<Identifier, Integer> cooldownEnds = new HashMap<>();
    private int tickCount;

    public Identifier getCooldownGroup(ItemStack stack) {
        // Always the item's id here; the game uses a stack's use-cooldown group first.
        return BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    public boolean isOnCooldown(ItemStack stack) {
        Integer end = cooldownEnds.get(getCooldownGroup(stack));
        return end != null && end > tickCount;
    }

    public void addCooldown(ItemStack stack, int ticks) {
        addCooldown(getCooldownGroup(stack), ticks);
    }

    public void addCooldown(Identifier group, int ticks) {
        cooldownEnds.put(group, tickCount + ticks);
    }

    /** Advances one tick and forgets cooldowns that have run out. */
    public void tick() {
        tickCount++;
        cooldownEnds.values().removeIf(end -> end <= tickCount);
    }
}

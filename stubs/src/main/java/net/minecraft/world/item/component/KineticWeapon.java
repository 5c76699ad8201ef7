// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.component;

/** A spear's tuning values, in the order Item.Properties.spear takes them. */
public record KineticWeapon(float attackDuration, float damageMultiplier, float delay, float dismountTime,
                            float dismountThreshold, float knockbackTime, float knockbackThreshold, float damageTime,
                            float damageThreshold) {
}

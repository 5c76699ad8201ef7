// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** An explosion as the world recorded it. */
public record Explosion(Entity source, ExplosionDamageCalculator calculator, Vec3 center, float radius, boolean fire,
                        Level.ExplosionInteraction interaction, Holder<SoundEvent> sound) {
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.damagesource;

/** A kind of damage; nothing reads its message id or hunger cost in the stand-in, so neither is kept. */
public record DamageType() {
}

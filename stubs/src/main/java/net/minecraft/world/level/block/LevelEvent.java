// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block;

public class LevelEvent {
    public static final int SOUND_EXTINGUISH_FIRE = 1009;
    public static final int SOUND_HUSK_TO_ZOMBIE = 1041;
    public static final int PARTICLES_SCRAPE = 3005;
    public static final int PARTICLES_TRIAL_SPAWNER_DETECT_PLAYER = 3013;
}

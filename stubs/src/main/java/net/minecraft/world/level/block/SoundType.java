// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block;

/** How loud and how high a block's sounds are; only the kinds the mod names. */
public class SoundType {
    public static final SoundType STONE = new SoundType(1.0F, 1.0F);
    public static final SoundType WOOD = new SoundType(1.0F, 1.0F);
    public static final SoundType IRON = new SoundType(1.0F, 1.0F);
    public static final SoundType ANVIL = new SoundType(0.3F, 1.0F);
    public static final SoundType CHAIN = new SoundType(1.0F, 1.0F);
    public static final SoundType LANTERN = new SoundType(1.0F, 1.0F);
    public static final SoundType DEEPSLATE = new SoundType(1.0F, 1.0F);
    public static final SoundType NETHERITE_BLOCK = new SoundType(1.0F, 1.0F);
    public static final SoundType COPPER_GRATE = new SoundType(1.0F, 1.0F);
    public static final SoundType COPPER_BULB = new SoundType(1.0F, 1.0F);
    public static final SoundType COPPER_GOLEM_STATUE = new SoundType(1.0F, 1.0F);
    public static final SoundType TRIAL_SPAWNER = new SoundType(1.0F, 1.0F);
    public static final SoundType VAULT = new SoundType(1.0F, 1.0F);

    public final float volume;
    public final float pitch;

    public SoundType(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }
}

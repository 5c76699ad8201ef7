// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block;

/** The sounds a block makes; only the kinds the mod names (nothing plays them, so they carry no volume or pitch). */
public class SoundType {
    public static final SoundType STONE = new SoundType();
    public static final SoundType WOOD = new SoundType();
    public static final SoundType IRON = new SoundType();
    public static final SoundType ANVIL = new SoundType();
    public static final SoundType CHAIN = new SoundType();
    public static final SoundType LANTERN = new SoundType();
    public static final SoundType DEEPSLATE = new SoundType();
    public static final SoundType NETHERITE_BLOCK = new SoundType();
    public static final SoundType COPPER_GRATE = new SoundType();
    public static final SoundType COPPER_BULB = new SoundType();
    public static final SoundType COPPER_GOLEM_STATUE = new SoundType();
    public static final SoundType TRIAL_SPAWNER = new SoundType();
    public static final SoundType VAULT = new SoundType();

    private SoundType() {
    }
}

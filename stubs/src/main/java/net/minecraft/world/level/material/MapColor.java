// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.material;

/** A colour blocks show on maps (no map is drawn, so the colours carry no value). */
public final class MapColor {
    public static final MapColor NONE = new MapColor();
    public static final MapColor FIRE = new MapColor();
    public static final MapColor METAL = new MapColor();
    public static final MapColor STONE = new MapColor();
    public static final MapColor GOLD = new MapColor();
    public static final MapColor WARPED_NYLIUM = new MapColor();
    public static final MapColor TERRACOTTA_RED = new MapColor();
    public static final MapColor QUARTZ = new MapColor();
    public static final MapColor COLOR_ORANGE = new MapColor();
    public static final MapColor COLOR_BLACK = new MapColor();
    public static final MapColor PODZOL = new MapColor();
    public static final MapColor SAND = new MapColor();
    public static final MapColor TERRACOTTA_WHITE = new MapColor();
    public static final MapColor TERRACOTTA_GRAY = new MapColor();
    public static final MapColor TERRACOTTA_BLACK = new MapColor();
    public static final MapColor DEEPSLATE = new MapColor();

    private MapColor() {
    }
}

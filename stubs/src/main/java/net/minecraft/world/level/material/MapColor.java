// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.material;

/** A colour blocks show on maps. */
public final class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor FIRE = new MapColor(4, 16711680);
    public static final MapColor METAL = new MapColor(6, 10987431);
    public static final MapColor STONE = new MapColor(11, 7368816);
    public static final MapColor GOLD = new MapColor(30, 16445005);
    public static final MapColor WARPED_NYLIUM = new MapColor(56, 1474182);
    public static final MapColor TERRACOTTA_RED = new MapColor(50, 9321518);
    public static final MapColor QUARTZ = new MapColor(14, 16776437);
    public static final MapColor COLOR_ORANGE = new MapColor(15, 14188339);
    public static final MapColor COLOR_BLACK = new MapColor(29, 1644825);
    public static final MapColor PODZOL = new MapColor(34, 8476209);
    public static final MapColor SAND = new MapColor(2, 16247203);
    public static final MapColor TERRACOTTA_WHITE = new MapColor(36, 13742497);
    public static final MapColor TERRACOTTA_GRAY = new MapColor(43, 3746083);
    public static final MapColor TERRACOTTA_BLACK = new MapColor(51, 2430480);
    public static final MapColor DEEPSLATE = new MapColor(59, 6579300);

    public final int id;
    public final int col;

    private MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}

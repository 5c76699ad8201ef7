// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.biome;

/** A biome's colours. */
public class Biome {
    private final int waterColor;
    private final int foliageColor;

    public Biome(int waterColor, int foliageColor) {
        this.waterColor = waterColor;
        this.foliageColor = foliageColor;
    }

    public int getWaterColor() {
        return waterColor;
    }

    public int getFoliageColor() {
        return foliageColor;
    }
}

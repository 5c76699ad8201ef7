// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

/** A fluid type; its one state here is its source state. */
public class Fluid {
    private final FluidState defaultState;
    private final int tickDelay;

    public Fluid(int tickDelay) {
        this.tickDelay = tickDelay;
        this.defaultState = new FluidState(this);
    }

    public FluidState defaultFluidState() {
        return defaultState;
    }

    public int getTickDelay(LevelReader level) {
        return tickDelay;
    }
}

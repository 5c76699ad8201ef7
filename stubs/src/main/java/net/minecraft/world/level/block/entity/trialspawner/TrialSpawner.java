// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.entity.trialspawner;

public final class TrialSpawner {
    private final TrialSpawnerStateData data = new TrialSpawnerStateData();

    public TrialSpawnerStateData getStateData() {
        return data;
    }
}

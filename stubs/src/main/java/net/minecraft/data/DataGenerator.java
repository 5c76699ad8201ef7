// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.data;

import java.util.ArrayList;
import java.util.List;

/** Runs the data providers mods added, writing into one pack output. */
public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(PackOutput packOutput) {
        this.packOutput = packOutput;
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(T provider) {
        providers.add(provider);
        return provider;
    }

    public void run() {
        for (DataProvider provider : providers) {
            // This always rewrites every file. The game's cache skips files whose content is
            // unchanged.
            provider.run(CachedOutput.NO_CACHE).join();
        }
    }
}

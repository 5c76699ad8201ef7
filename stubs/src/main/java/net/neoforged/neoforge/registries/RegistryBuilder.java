// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    private int maxId = Integer.MAX_VALUE - 1;

    /**
     * Ignores the key, unlike NeoForge.
     */
    public RegistryBuilder(ResourceKey<? extends Registry<T>> key) {
    }

    public RegistryBuilder<T> maxId(int maxId) {
        this.maxId = maxId;
        return this;
    }

    public int getMaxId() {
        return maxId;
    }
}

// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.common;

import net.neoforged.fml.config.IConfigSpec;

import java.util.List;

/** A config layout; this mod's has no entries. */
public class ModConfigSpec implements IConfigSpec {
    private final List<String> entries;

    private ModConfigSpec(List<String> entries) {
        this.entries = entries;
    }

    public List<String> entries() {
        return entries;
    }

    public static class Builder {
        public ModConfigSpec build() {
            return new ModConfigSpec(List.of());
        }
    }
}

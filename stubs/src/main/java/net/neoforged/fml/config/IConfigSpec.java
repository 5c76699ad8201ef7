// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.fml.config;

public interface IConfigSpec {
}

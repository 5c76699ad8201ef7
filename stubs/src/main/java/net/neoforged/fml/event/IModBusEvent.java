// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.fml.event;

/** Events of this kind are posted on a mod's own bus rather than the game bus. */
public interface IModBusEvent {
}

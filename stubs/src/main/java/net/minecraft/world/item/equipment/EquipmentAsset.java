// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.equipment;

/** The look of worn equipment; only its key is used. */
public interface EquipmentAsset {
}

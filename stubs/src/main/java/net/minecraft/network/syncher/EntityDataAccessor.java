// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.network.syncher;

/** The key of one synced value: its id within the entity and how the value is sent. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}

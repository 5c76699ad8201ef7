// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

import java.util.UUID;

/** An entity known by its UUID, with the entity itself kept while it is at hand. */
public final class EntityReference<StoredEntityType extends Entity> {
    private final UUID uuid;
    private StoredEntityType entity;

    private EntityReference(UUID uuid, StoredEntityType entity) {
        this.uuid = uuid;
        this.entity = entity;
    }

    public static <T extends Entity> EntityReference<T> of(T entity) {
        return new EntityReference<>(entity.getUUID(), entity);
    }

    public static <T extends Entity> EntityReference<T> of(UUID uuid) {
        return new EntityReference<>(uuid, null);
    }

    public UUID getUUID() {
        return uuid;
    }

    /** The entity, looked up by UUID in the level when it is not at hand or was removed. */
    public StoredEntityType getEntity(Level level, Class<StoredEntityType> type) {
        if (entity != null && !entity.isRemoved()) {
            return entity;
        }
        for (Entity candidate : level.getAllEntities()) {
            if (candidate.getUUID().equals(uuid) && type.isInstance(candidate)) {
                entity = type.cast(candidate);
                return entity;
            }
        }
        return null;
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * An entity's synced values by accessor id. Ids are handed out per class: a class's first id
 * follows the last one of its nearest superclass that defined any. Setting a different value
 * tells the owner.
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID_BY_CLASS = new HashMap<>();
    private final SyncedDataHolder entity;
    private final Object[] values;

    private SynchedEntityData(SyncedDataHolder entity, Object[] values) {
        this.entity = entity;
        this.values = values;
    }

    /**
     * No upper bound is checked here, whereas Minecraft throws once an id exceeds 254.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        synchronized (LAST_ID_BY_CLASS) {
            int last = -1;
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                Integer known = LAST_ID_BY_CLASS.get(c);
                if (known != null) {
                    last = known;
                    break;
                }
            }
            int id = last + 1;
            LAST_ID_BY_CLASS.put(clazz, id);
            return serializer.createAccessor(id);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        return (T) values[accessor.id()];
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        set(accessor, value, false);
    }

    /**
     * Nothing is marked dirty here, unlike Minecraft, which flags the changed value so it goes out
     * in the next update.
     */
    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        if (force || !Objects.equals(value, values[accessor.id()])) {
            values[accessor.id()] = value;
            entity.onSyncedDataUpdated(accessor);
        }
    }

    public static class Builder {
        private final SyncedDataHolder entity;
        private final Map<Integer, Object> defined = new HashMap<>();

        public Builder(SyncedDataHolder entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (defined.containsKey(accessor.id())) {
                throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
            }
            defined.put(accessor.id(), value);
            return this;
        }

        public SynchedEntityData build() {
            int size = defined.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1) + 1;
            Object[] values = new Object[size];
            for (int i = 0; i < size; i++) {
                if (!defined.containsKey(i)) {
                    throw new IllegalStateException("Entity " + entity.getClass() + " has not defined synched data value " + i);
                }
                values[i] = defined.get(i);
            }
            return new SynchedEntityData(entity, values);
        }
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.ai;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** A mob's memories (each present or empty) and the sensors that fill them when the brain ticks. */
public class Brain<E extends LivingEntity> {
    /**
     * Values are plain optionals with no expiry time, whereas the game's Brain wraps each in an
     * expirable value that is forgotten once its time runs out.
     */
    private final Map<MemoryModuleType<?>, Optional<?>> memories = new LinkedHashMap<>();
    private final Map<SensorType<? extends Sensor<? super E>>, Sensor<? super E>> sensors = new LinkedHashMap<>();

    public Brain(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        for (MemoryModuleType<?> type : memoryTypes) {
            memories.put(type, Optional.empty());
        }
        for (SensorType<? extends Sensor<? super E>> type : sensorTypes) {
            Sensor<? super E> sensor = type.create();
            sensors.put(type, sensor);
            for (MemoryModuleType<?> required : sensor.requires()) {
                memories.putIfAbsent(required, Optional.empty());
            }
        }
    }

    public static <E extends LivingEntity> Provider<E> provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
        return new Provider<>(memoryTypes, sensorTypes);
    }

    /**
     * Only the sensors run here; the game's Brain.tick also forgets expired memories, updates its
     * activities and runs their behaviours.
     */
    public void tick(ServerLevel level, E entity) {
        for (Sensor<? super E> sensor : sensors.values()) {
            sensor.tick(level, entity);
        }
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) {
        Optional<?> value = memories.get(type);
        if (value == null) {
            throw new IllegalStateException("Unregistered memory fetched: " + type);
        }
        return (Optional<U>) value;
    }

    /** Stores the value; memories the brain was not made with are ignored. */
    public <U> void setMemory(MemoryModuleType<U> type, Optional<? extends U> value) {
        if (memories.containsKey(type)) {
            memories.put(type, value);
        }
    }

    public static final class Provider<E extends LivingEntity> {
        private final List<MemoryModuleType<?>> memoryTypes;
        private final List<SensorType<? extends Sensor<? super E>>> sensorTypes;

        Provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<? extends SensorType<? extends Sensor<? super E>>> sensorTypes) {
            this.memoryTypes = List.copyOf(memoryTypes);
            this.sensorTypes = List.copyOf(sensorTypes);
        }

        public Brain<E> makeBrain() {
            return new Brain<>(memoryTypes, sensorTypes);
        }
    }
}

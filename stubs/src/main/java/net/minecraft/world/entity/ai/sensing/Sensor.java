// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

import java.util.Set;

/** Fills some of a brain's memories; senses on the first brain tick and then every scanRate ticks. */
public abstract class Sensor<E extends LivingEntity> {
    private final int scanRate;
    private long timeToTick;

    public Sensor(int scanRate) {
        // The game starts timeToTick at random below scanRate.
        this.scanRate = scanRate;
    }

    public Sensor() {
        this(20);
    }

    public final void tick(ServerLevel level, E entity) {
        if (--timeToTick <= 0L) {
            timeToTick = scanRate;
            doTick(level, entity);
        }
    }

    protected abstract void doTick(ServerLevel level, E entity);

    public abstract Set<MemoryModuleType<?>> requires();
}

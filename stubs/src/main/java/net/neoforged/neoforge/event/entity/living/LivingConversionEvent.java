// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

import java.util.function.IntConsumer;

/** Posted around a living entity turning into another type. */
public abstract class LivingConversionEvent extends LivingEvent {
    protected LivingConversionEvent(LivingEntity entity) {
        super(entity);
    }

    /** Before the conversion; cancelling stops it, and the timer may postpone it. */
    public static class Pre extends LivingConversionEvent implements ICancellableEvent {
        private final IntConsumer timer;

        /**
         * The outcome type is ignored here; NeoForge keeps it for getOutcome.
         */
        public Pre(LivingEntity entity, EntityType<? extends LivingEntity> outcome, IntConsumer timer) {
            super(entity);
            this.timer = timer;
        }

        /** Sets the entity's conversion countdown (for a cancelled conversion, the ticks until the next try). */
        public void setConversionTimer(int ticks) {
            timer.accept(ticks);
        }
    }
}

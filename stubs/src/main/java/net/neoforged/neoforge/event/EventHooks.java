// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import java.util.function.IntConsumer;

/** NeoForge's hooks into game code. */
public class EventHooks {
    /**
     * Whether a living entity may turn into another type now. Nothing here vetoes a conversion, so
     * the timer callback (for a postponed one) is never used.
     */
    public static boolean canLivingConvert(LivingEntity entity, EntityType<? extends LivingEntity> outcome, IntConsumer timer) {
        return true;
    }
}

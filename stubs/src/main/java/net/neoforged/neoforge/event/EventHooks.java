// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;

import java.util.function.IntConsumer;

/** NeoForge's hooks into game code. */
public class EventHooks {
    /**
     * Whether a living entity may turn into another type now: NeoForge's LivingConversionEvent.Pre
     * is posted, and a listener cancelling it vetoes the conversion (it may set the timer too).
     */
    public static boolean canLivingConvert(LivingEntity entity, EntityType<? extends LivingEntity> outcome, IntConsumer timer) {
        return !NeoForge.EVENT_BUS.post(new LivingConversionEvent.Pre(entity, outcome, timer)).isCanceled();
    }
}

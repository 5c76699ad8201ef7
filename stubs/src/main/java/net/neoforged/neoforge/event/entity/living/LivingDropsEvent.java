// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.ICancellableEvent;

import java.util.Collection;

/** Posted when a dying entity drops its loot, with the drops about to be added to the world. */
public class LivingDropsEvent extends LivingEvent implements ICancellableEvent {
    private final DamageSource source;

    /**
     * Drops and recentlyHit are ignored; NeoForge keeps both.
     */
    public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, boolean recentlyHit) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}

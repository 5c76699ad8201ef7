// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.component;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.Optional;

/**
 * Makes an item consumable. Consuming plays the sound after consumption, lets the stack's
 * ConsumableListener components act and uses up one item (nothing times the use, so its length is not kept).
 */
public record Consumable(Optional<Holder<SoundEvent>> soundAfterConsume) {
    public static Builder builder() {
        return new Builder();
    }

    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        soundAfterConsume.ifPresent(sound -> level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F));
        for (Object component : stack.getComponents().asMap().values().toArray()) {
            if (component instanceof ConsumableListener listener) {
                listener.onConsume(level, entity, stack, this);
            }
        }
        stack.consume(1, entity);
        return stack;
    }

    public static class Builder {
        private Holder<SoundEvent> soundAfterConsume;

        public Builder consumeSeconds(float consumeSeconds) {
            return this;
        }

        public Builder soundAfterConsume(Holder<SoundEvent> soundAfterConsume) {
            this.soundAfterConsume = soundAfterConsume;
            return this;
        }

        public Consumable build() {
            return new Consumable(Optional.ofNullable(soundAfterConsume));
        }
    }
}

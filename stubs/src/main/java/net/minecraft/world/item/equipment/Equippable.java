// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

import java.util.Optional;

/** Makes an item wearable in a slot: its look, and whether it can be swapped by using it (nothing plays its equip sound). */
public record Equippable(EquipmentSlot slot, Optional<ResourceKey<EquipmentAsset>> assetId, boolean swappable) {
    public static Builder builder(EquipmentSlot slot) {
        return new Builder(slot);
    }

    public static class Builder {
        private final EquipmentSlot slot;
        private ResourceKey<EquipmentAsset> assetId;
        private boolean swappable = true;

        Builder(EquipmentSlot slot) {
            this.slot = slot;
        }

        /**
         * Drops the sound, unlike the real builder, which keeps it.
         */
        public Builder setEquipSound(Holder<SoundEvent> equipSound) {
            return this;
        }

        public Builder setAsset(ResourceKey<EquipmentAsset> assetId) {
            this.assetId = assetId;
            return this;
        }

        public Builder setSwappable(boolean swappable) {
            this.swappable = swappable;
            return this;
        }

        public Equippable build() {
            return new Equippable(slot, Optional.ofNullable(assetId), swappable);
        }
    }
}

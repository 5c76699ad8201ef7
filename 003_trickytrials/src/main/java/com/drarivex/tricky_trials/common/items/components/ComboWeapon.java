/*
 * Item data component holding a combo counter and a last-hit value, with one codec for saved data
 * and one for network sync.
 */
package com.drarivex.tricky_trials.common.items.components;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipProvider;

public record ComboWeapon(int combo, int lastHit) implements TooltipProvider {
    /**
     * In saved data, combo must lie in 0 to 64 and is required, while last_hit may be left out and
     * then reads as 0.
     */
    public static final Codec<ComboWeapon> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    ExtraCodecs.intRange(0, 64).fieldOf("combo").forGetter(ComboWeapon::combo),
                    ExtraCodecs.POSITIVE_INT.optionalFieldOf("last_hit", 0).forGetter(ComboWeapon::lastHit)
            ).apply(instance, ComboWeapon::new)
    );

    public void addToTooltip(Item.TooltipContext tooltipContext, Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag, DataComponentGetter dataComponents) {
    }

    /**
     * The network codec writes both fields as plain ints in record order, combo first, so reader
     * and writer must keep that order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ComboWeapon> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, ComboWeapon::combo,
            ByteBufCodecs.INT, ComboWeapon::lastHit,
            ComboWeapon::new
    );
}

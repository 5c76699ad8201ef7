package com.drarivex.tricky_trials.common.items.components;

import com.drarivex.tricky_trials.core.TTMobEffects;
import com.mojang.serialization.Codec;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ConsumableListener;
import net.minecraft.world.item.component.TooltipProvider;
import net.minecraft.world.level.Level;

/**
 * Item component of the dreaming bottle, like the ominous bottle's amplifier: drinking the bottle
 * gives Dreaming at this amplifier (0 to 4).
 */
public record DreamingBottleAmplifier(int amplifier) implements ConsumableListener, TooltipProvider {
    /**
     * 120000 ticks, one hundred minutes, as long as the ominous bottle's Bad Omen.
     */
    public static final int EFFECT_DURATION = 120000;
    /**
     * Decoding rejects amplifiers outside 0 to 4, so saved stacks and data files cannot give
     * Dreaming above level V.
     */
    public static final Codec<DreamingBottleAmplifier> CODEC = ExtraCodecs.intRange(0, 4)
            .xmap(DreamingBottleAmplifier::new, DreamingBottleAmplifier::amplifier);
    /**
     * The network codec has no range check and sends the int as a VarInt unchanged.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DreamingBottleAmplifier> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, DreamingBottleAmplifier::amplifier,
            DreamingBottleAmplifier::new);

    /**
     * Called by Consumable.onConsume for every listener component on the drunk stack. The effect
     * is not ambient, shows no particles, and shows its icon.
     */
    @Override
    public void onConsume(Level level, LivingEntity entity, ItemStack stack, Consumable consumable) {
        // The duration is fixed; only the amplifier differs between bottles.
        entity.addEffect(new MobEffectInstance(TTMobEffects.DREAMING, EFFECT_DURATION, this.amplifier, false, false, true));
    }

    /**
     * One line with the effect name, and its level from II upwards, in the blue of beneficial
     * effects. DreamingBottleItem.appendHoverText calls this.
     */
    @Override
    public void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltipAdder, TooltipFlag flag, DataComponentGetter components) {
        MutableComponent line = Component.translatable("effect.tricky_trials.dreaming");
        if (this.amplifier > 0) {
            line = Component.translatable("potion.withAmplifier", line, Component.translatable("potion.potency." + this.amplifier));
        }
        tooltipAdder.accept(line.withStyle(ChatFormatting.BLUE));
    }
}

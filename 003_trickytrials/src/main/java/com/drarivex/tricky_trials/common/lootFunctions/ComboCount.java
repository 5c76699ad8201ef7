/*
 * Model property that lets an item model pick a look by the combo count stored on the stack.
 */
package com.drarivex.tricky_trials.common.lootFunctions;

import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;

public record ComboCount(float amount) implements RangeSelectItemModelProperty {
    /**
     * amount defaults to 0 when it is absent from the model file.
     */
    public static final MapCodec<ComboCount> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.FLOAT.optionalFieldOf("amount", 0F).forGetter(ComboCount::amount)
    ).apply(instance, ComboCount::new));

    @Override
    public float get(ItemStack stack, @Nullable ClientLevel level, @Nullable ItemOwner owner, int seed) {
        // Reads the combo field of the stack's combo weapon component as a float, ignoring level,
        // owner and seed, so model thresholds compare against the stored count.
        return stack.get(TTItemRegistry.COMBO_WEAPON.get()).combo();
    }

    @Override
    public MapCodec<ComboCount> type() {
        return MAP_CODEC;
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.alchemy;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/** The potion an item carries, with an optional custom colour and extra effects. */
public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());
    /** {"potion": id, "custom_color": rgb}; custom effects are not saved. */
    public static final Codec<PotionContents> CODEC = Codec.of((contents, ops) -> {
        JsonObject json = new JsonObject();
        contents.potion.ifPresent(p -> json.add("potion", BuiltInRegistries.POTION.holderByNameCodec().write(p, ops)));
        contents.customColor.ifPresent(c -> json.addProperty("custom_color", c));
        return json;
    }, (json, ops) -> {
        JsonObject object = json.getAsJsonObject();
        return new PotionContents(
                object.has("potion") ? Optional.of(BuiltInRegistries.POTION.holderByNameCodec().read(object.get("potion"), ops)) : Optional.empty(),
                object.has("custom_color") ? Optional.of(object.get("custom_color").getAsInt()) : Optional.empty(),
                List.of());
    });

    public PotionContents(Holder<Potion> potion) {
        this(Optional.of(potion), Optional.empty(), List.of());
    }

    public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    /** The potion's effects, then the custom ones. */
    public void forEachEffect(Consumer<MobEffectInstance> action) {
        potion.ifPresent(p -> p.value().getEffects().forEach(action));
        customEffects.forEach(action);
    }

    /** The custom colour, else the average colour of the effects, else the fallback when there are none. */
    public int getColorOr(int fallback) {
        if (customColor.isPresent()) {
            return customColor.get();
        }
        List<Integer> colors = new ArrayList<>();
        forEachEffect(effect -> colors.add(effect.getEffect().value().getColor()));
        if (colors.isEmpty()) {
            return fallback;
        }
        // Plain average here; Minecraft weights each colour by amplifier + 1 and skips effects
        // without particles.
        int r = 0;
        int g = 0;
        int b = 0;
        for (int color : colors) {
            r += color >> 16 & 255;
            g += color >> 8 & 255;
            b += color & 255;
        }
        int n = colors.size();
        return (r / n) << 16 | (g / n) << 8 | b / n;
    }
}

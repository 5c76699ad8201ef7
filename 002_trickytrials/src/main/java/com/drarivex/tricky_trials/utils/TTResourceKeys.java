/*
 * Defines constant enchantment registry keys, each built once during class initialization by the
 * private key helper.
 */
package com.drarivex.tricky_trials.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class TTResourceKeys {

    public static final ResourceKey<Enchantment> BOULDERING = key("bouldering");
    public static final ResourceKey<Enchantment> VOIDING = key("voiding");

    private static ResourceKey<Enchantment> key(String path) {
        // Pairs the enchantment registry with an id such as tricky_trials:voiding, scoping each
        // key to that registry.
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("tricky_trials", path));
    }
}

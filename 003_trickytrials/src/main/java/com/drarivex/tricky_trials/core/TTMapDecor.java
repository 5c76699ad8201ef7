/*
 * Registers one map decoration type, tricky_chambers, whose Identifier names its icon asset; the
 * int and the three booleans fill the remaining MapDecorationType fields in their declared order.
 */
package com.drarivex.tricky_trials.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTMapDecor {
    public static DeferredRegister<MapDecorationType> MAP = DeferredRegister.create(Registries.MAP_DECORATION_TYPE, "tricky_trials");

    public static final DeferredHolder<MapDecorationType, MapDecorationType> TRICKY_CHAMBERS = MAP.register("tricky_chambers", () -> new MapDecorationType(Identifier.fromNamespaceAndPath("tricky_trials", "tricky_chambers"), true, 5393476, false, true));








}

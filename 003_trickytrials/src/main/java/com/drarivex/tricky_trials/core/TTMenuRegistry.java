/*
 * Declares the mod's deferred registry of menu types and registers one menu, heavy_anvil, whose
 * instances are built by the heavy anvil menu's constructor.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.menus.HeavyAnvilMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TTMenuRegistry {
    public static final DeferredRegister<MenuType<?>> MENU = DeferredRegister.create(Registries.MENU, "tricky_trials");

    /**
     * Must follow MENU, because static initializers run in order and calling register on a null
     * MENU would throw.
     */
    public static final Supplier<MenuType<HeavyAnvilMenu>> HEAVY_ANVIL = registerMenuType(HeavyAnvilMenu::new, "heavy_anvil");

    private static <T extends AbstractContainerMenu>Supplier<MenuType<T>> registerMenuType(IContainerFactory<T> factory, String name) {
        // The lambda delays building the MenuType until the registry asks for it; the type
        // requires only the vanilla feature flag.
        return MENU.register(name, () -> new MenuType<>(factory, FeatureFlags.REGISTRY.subset(FeatureFlags.VANILLA)));
    }

}

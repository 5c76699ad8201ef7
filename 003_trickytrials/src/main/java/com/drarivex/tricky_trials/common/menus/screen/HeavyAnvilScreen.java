package com.drarivex.tricky_trials.common.menus.screen;

import com.drarivex.tricky_trials.common.menus.HeavyAnvilMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen of the heavy anvil: the vanilla anvil background with the title and inventory labels.
 * The slots come from the menu.
 */
public class HeavyAnvilScreen extends AbstractContainerScreen<HeavyAnvilMenu> {
    /**
     * The vanilla texture is used directly, so a resource pack that changes the anvil changes this
     * screen too.
     */
    private static final Identifier ANVIL_LOCATION = Identifier.fromNamespaceAndPath("minecraft", "textures/gui/container/anvil.png");

    public HeavyAnvilScreen(HeavyAnvilMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The anvil texture has a hammer at the top left; the title starts right of it, as on
        // the vanilla anvil screen.
        this.titleLabelX = 60;
    }

    /**
     * leftPos and topPos centre the 176 by 166 image: on a 400 by 300 screen it sits at 112, 67.
     */
    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The texture sheet is 256 by 256; the screen uses its top-left 176 by 166.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ANVIL_LOCATION, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);
    }
}

package com.drarivex.tricky_trials.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.PaintingTextureManager;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

import org.apache.logging.log4j.core.pattern.TextRenderer;

public class PaintingTooltip implements TooltipComponent {
    public PaintingVariant painting;

    public TooltipComponent toComponent() {
        return this;
    }

    public int getHeight() {
        // Height and width come from the painting variant's size in blocks, 16 pixels each, so
        // painting must be set before the tooltip is measured or drawn.
        return painting.height() * 16;
    }

    public int getWidth(TextRenderer textRenderer) {
        return painting.width() * 16;
    }

    public void drawItems(TextRenderer textRenderer, int x, int y, GuiGraphics graphics) {
        PaintingTextureManager paintingManager = Minecraft.getInstance().getPaintingTextures();
        TextureAtlasSprite sprite = paintingManager.get(painting);
        // Drawn two pixels above y, at the variant's width and height, using the sprite from the
        // painting texture atlas.
        graphics.blit(x, y - 2, 0, getWidth(textRenderer), getHeight(), sprite);
    }
}

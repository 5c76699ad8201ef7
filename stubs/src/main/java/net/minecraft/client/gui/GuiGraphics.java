// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

/** Nothing is drawn: every blit is recorded in a plain list, in order. */
public class GuiGraphics {
    public final List<Blit> blits = new ArrayList<>();

    /** Draws the width by height region at (u, v) of a textureWidth by textureHeight texture at (x, y). */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        this.blits.add(new Blit(texture, x, y, width, height));
    }

    public record Blit(Identifier texture, int x, int y, int width, int height) {
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

/** A named way of drawing; only the name is kept. */
public class RenderPipeline {
    private final Identifier location;

    public RenderPipeline(Identifier location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return this.location.toString();
    }
}

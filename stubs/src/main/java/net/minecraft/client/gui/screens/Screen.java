// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** A full-window screen with a title; init lays it out for a window size. */
public abstract class Screen {
    public int width;
    public int height;

    /**
     * The title is dropped here; Minecraft's screen keeps it.
     */
    protected Screen(Component title) {
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.init();
    }

    protected void init() {
    }
}

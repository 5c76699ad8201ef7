// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

/** Whether tooltips show their advanced lines (the mod shows none). */
public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.food;

/** What eating an item gives: hunger points and saturation. */
public record FoodProperties(int nutrition, float saturation) {
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item.component;

public class Consumables {
    /** A drink: 1.6 seconds to consume. */
    public static Consumable.Builder defaultDrink() {
        // Minecraft also sets the drink animation and sound; this stub does not.
        return Consumable.builder().consumeSeconds(1.6F);
    }
}

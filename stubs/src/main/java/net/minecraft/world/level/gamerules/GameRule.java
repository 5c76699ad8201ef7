// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.gamerules;

/** A game rule and the value a world starts with. */
public final class GameRule<T> {
    private final T defaultValue;

    /** The id names the rule; the world keeps rules by this object, so the id is not kept. */
    public GameRule(String id, T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T defaultValue() {
        return defaultValue;
    }
}

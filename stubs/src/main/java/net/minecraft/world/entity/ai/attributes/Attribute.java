// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

/** A number a living entity has (max health, speed...), with a default and limits. */
public abstract class Attribute {
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        // The description id is not kept here, unlike Minecraft.
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        return value;
    }
}

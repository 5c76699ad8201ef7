// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

import java.util.HashMap;
import java.util.Map;

/** An entity's attribute instances, made from its type's supplier when first asked for. */
public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    /** The instance of an attribute; null if the entity's type does not have it. */
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return instances.computeIfAbsent(attribute.value(), a -> supplier.createInstance(attribute));
    }

    /** The current value; the type must have the attribute. */
    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null ? instance.getValue() : supplier.getValue(attribute);
    }
}

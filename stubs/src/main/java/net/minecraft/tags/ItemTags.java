// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> AXES = create(Identifier.withDefaultNamespace("axes"));
    public static final TagKey<Item> SHEARABLE_FROM_COPPER_GOLEM = create(Identifier.withDefaultNamespace("shearable_from_copper_golem"));
    public static final TagKey<Item> WOODEN_TOOL_MATERIALS = create(Identifier.withDefaultNamespace("wooden_tool_materials"));

    public static TagKey<Item> create(Identifier id) {
        return TagKey.create(Registries.ITEM, id);
    }
}

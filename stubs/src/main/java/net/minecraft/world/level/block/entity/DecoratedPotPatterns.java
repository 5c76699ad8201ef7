// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import java.util.Map;

/** The vanilla pot patterns and which item puts each on a pot. */
public class DecoratedPotPatterns {
    public static final ResourceKey<DecoratedPotPattern> BLANK = register("blank");
    public static final ResourceKey<DecoratedPotPattern> SNORT = register("snort");
    /** Reassigned by mods that add their own sherds. */
    public static Map<Item, ResourceKey<DecoratedPotPattern>> ITEM_TO_POT_TEXTURE = Map.of(Items.BRICK, BLANK, Items.SNORT_POTTERY_SHERD, SNORT);

    private static ResourceKey<DecoratedPotPattern> register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        ResourceKey<DecoratedPotPattern> key = ResourceKey.create(Registries.DECORATED_POT_PATTERN, id);
        Registry.register(BuiltInRegistries.DECORATED_POT_PATTERN, key, new DecoratedPotPattern(id));
        return key;
    }
}

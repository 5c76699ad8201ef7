// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;

import java.util.List;
import java.util.Optional;

/** A loot table: {"pools": [...]}, each pool adding its rolls to the result. */
public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    public static final Codec<LootTable> DIRECT_CODEC = Codec.of((table, ops) -> {
        throw new UnsupportedOperationException("Loot tables are only read");
    }, (json, ops) -> {
        JsonObject in = json.getAsJsonObject();
        // Table-level functions are ignored here, unlike Minecraft, which applies them to every
        // stack.
        return new LootTable(in.has("pools") ? LootPool.CODEC.listOf().read(in.get("pools"), ops) : List.of());
    });

    private final List<LootPool> pools;

    private LootTable(List<LootPool> pools) {
        this.pools = pools;
    }

    /** Rolls every pool with the level's random source. */
    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        LootContext context = new LootContext.Builder(params).create(Optional.empty());
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        for (LootPool pool : pools) {
            pool.addRandomItems(items::add, context);
        }
        return items;
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * One pool of a loot table: it rolls "rolls" times, each time picking one of its item entries by
 * weight. An entry is {"type": "minecraft:item", "name": item id, "weight": 1, "functions": [...]}.
 */
public class LootPool {
    /**
     * Reads a pool's rolls and item entries from JSON; each roll then draws one entry by weight
     * and applies its functions in order. Encoding throws in this stub, while Minecraft's pool
     * codec can also write.
     */
    public static final Codec<LootPool> CODEC = Codec.of((pool, ops) -> {
        throw new UnsupportedOperationException("Loot pools are only read");
    }, LootPool::read);

    private final NumberProvider rolls;
    private final List<Entry> entries;

    private LootPool(NumberProvider rolls, List<Entry> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    /**
     * Pool-level "conditions", "functions" and "bonus_rolls" are ignored here, where Minecraft
     * reads and applies them.
     */
    private static LootPool read(JsonElement json, DynamicOps<?> ops) {
        JsonObject in = json.getAsJsonObject();
        NumberProvider rolls = in.has("rolls") ? NumberProviders.CODEC.read(in.get("rolls"), ops) : new ConstantValue(1.0F);
        List<Entry> entries = new ArrayList<>();
        if (in.has("entries")) {
            for (JsonElement element : in.getAsJsonArray("entries")) {
                JsonObject entry = element.getAsJsonObject();
                String type = entry.get("type").getAsString();
                if (!type.equals("minecraft:item") && !type.equals("item")) {
                    throw new IllegalArgumentException("Unknown loot entry type " + type);
                }
                Item item = BuiltInRegistries.ITEM.byNameCodec().read(entry.get("name"), ops);
                int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
                List<LootItemFunction> functions = entry.has("functions") ? LootItemFunctions.ROOT_CODEC.listOf().read(entry.get("functions"), ops) : List.of();
                entries.add(new Entry(item, weight, functions));
            }
        }
        return new LootPool(rolls, List.copyOf(entries));
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        int totalWeight = entries.stream().mapToInt(Entry::weight).sum();
        if (totalWeight <= 0) {
            return;
        }
        int count = rolls.getInt(context);
        for (int i = 0; i < count; i++) {
            int pick = context.getRandom().nextInt(totalWeight);
            for (Entry entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    ItemStack stack = new ItemStack(entry.item());
                    for (LootItemFunction function : entry.functions()) {
                        stack = function.apply(stack, context);
                    }
                    output.accept(stack);
                    break;
                }
            }
        }
    }

    private record Entry(Item item, int weight, List<LootItemFunction> functions) {
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ContainerHelper {
    /** Saved as "Items": a list of the non-empty stacks, each with its "Slot". */
    private static final Codec<NonNullList<ItemStack>> ITEMS_CODEC = Codec.of((items, ops) -> {
        JsonArray array = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) {
                JsonObject entry = ItemStack.CODEC.write(items.get(i), ops).getAsJsonObject();
                entry.addProperty("Slot", i);
                array.add(entry);
            }
        }
        return array;
    }, (json, ops) -> {
        NonNullList<ItemStack> read = NonNullList.create();
        for (JsonElement element : json.getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            int slot = entry.remove("Slot").getAsInt();
            while (read.size() <= slot) {
                read.add(ItemStack.EMPTY);
            }
            read.set(slot, ItemStack.CODEC.read(entry, ops));
        }
        return read;
    });

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        output.store("Items", ITEMS_CODEC, items);
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        input.read("Items", ITEMS_CODEC).ifPresent(read -> {
            // Slots between saved entries come back as empty stacks from the codec and overwrite
            // what was there, while Minecraft sets only the saved slots and leaves the others
            // unchanged.
            for (int i = 0; i < read.size() && i < items.size(); i++) {
                items.set(i, read.get(i));
            }
        });
    }
}

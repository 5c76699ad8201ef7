// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

import java.util.Map;
import java.util.Objects;

/** A count of one item with its own components (the item's defaults plus changes). */
public final class ItemStack implements DataComponentHolder {
    /**
     * {"id": item id, "count": n, "components": {type id: value}}; only components that differ from
     * the item's are written, and only those whose type has a codec. Empty stacks are rejected.
     */
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::write, ItemStack::read);
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private final PatchedDataComponentMap components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item == null ? null : item.asItem(), count,
                new PatchedDataComponentMap(item == null ? DataComponentMap.EMPTY : item.asItem().components()));
    }

    private ItemStack(Item item, int count, PatchedDataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) {
            return false;
        }
        return a.isEmpty() && b.isEmpty() || a.components.equals(b.components);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    public boolean isEmpty() {
        // Only a null item or a count of zero or less makes a stack empty in this stub; Minecraft
        // also counts a stack of air as empty.
        return item == null || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public Holder<Item> getItemHolder() {
        return BuiltInRegistries.ITEM.wrapAsHolder(getItem());
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return getItemHolder().is(tag);
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    /** Takes up to amount off this stack, returning them as a new stack. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    /** Uses up amount items, unless the entity has infinite materials (a creative player). */
    public void consume(int amount, LivingEntity entity) {
        if (entity == null || !entity.hasInfiniteMaterials()) {
            shrink(amount);
        }
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        return new ItemStack(item, count, components.copy());
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    @Override
    public DataComponentMap getComponents() {
        return components;
    }

    public <T> T set(DataComponentType<T> type, T value) {
        return components.set(type, value);
    }

    public <T> T remove(DataComponentType<? extends T> type) {
        return components.remove(type);
    }

    public boolean isDamageableItem() {
        return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE);
    }

    public int getDamageValue() {
        return getOrDefault(DataComponents.DAMAGE, 0);
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Math.max(0, damage));
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    /** Adds damage; at the item's max damage the stack breaks (loses one item). Creative players take none. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // This stub neither lets Unbreaking or other enchantments reduce the amount nor plays any
        // break sound or animation, unlike Minecraft, which adjusts the damage through
        // enchantments and tells the entity when the item breaks.
        if (!isDamageableItem() || amount <= 0 || entity != null && entity.hasInfiniteMaterials()) {
            return;
        }
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= getMaxDamage()) {
            shrink(1);
            setDamageValue(0);
        }
    }

    public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) {
        hurtAndBreak(amount, entity, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public Component getHoverName() {
        return getItem().getName(this);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }

    private static JsonElement write(ItemStack stack, DynamicOps<?> ops) {
        if (stack.isEmpty()) {
            throw new IllegalArgumentException("Empty item stack cannot be encoded");
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        json.addProperty("count", stack.getCount());
        JsonObject patch = new JsonObject();
        DataComponentMap prototype = stack.getItem().components();
        for (Map.Entry<DataComponentType<?>, Object> entry : stack.components.entries().entrySet()) {
            DataComponentType<?> type = entry.getKey();
            if (type.isTransient() || Objects.equals(prototype.get(type), entry.getValue())) {
                continue;
            }
            patch.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), writeValue(type, entry.getValue(), ops));
        }
        if (patch.size() > 0) {
            json.add("components", patch);
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement writeValue(DataComponentType<T> type, Object value, DynamicOps<?> ops) {
        return type.codec().write((T) value, ops);
    }

    private static ItemStack read(JsonElement json, DynamicOps<?> ops) {
        JsonObject object = json.getAsJsonObject();
        Identifier id = Identifier.parse(object.get("id").getAsString());
        Item item = BuiltInRegistries.ITEM.getValue(id);
        if (item == null) {
            throw new IllegalArgumentException("Unknown item: " + id);
        }
        // Counts above 99 are accepted in this stub, unlike Minecraft's codec, which allows only 1
        // through 99.
        ItemStack stack = new ItemStack(item, object.has("count") ? object.get("count").getAsInt() : 1);
        if (stack.isEmpty()) {
            throw new IllegalArgumentException("Item stack must not be empty: " + json);
        }
        if (object.has("components")) {
            // Keys with a leading ! that Minecraft reads as removing a default component get no
            // such handling here; each key must name a component type whose value is set.
            for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("components").entrySet()) {
                DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(entry.getKey()));
                if (type == null || type.isTransient()) {
                    throw new IllegalArgumentException("Unknown component type: " + entry.getKey());
                }
                readValue(stack, type, entry.getValue(), ops);
            }
        }
        return stack;
    }

    private static <T> void readValue(ItemStack stack, DataComponentType<T> type, JsonElement json, DynamicOps<?> ops) {
        stack.set(type, type.codec().read(json, ops));
    }
}

// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.KineticWeapon;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.item.enchantment.Repairable;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A kind of item. Its default components come from its Properties; stacks copy them and may
 * change them.
 */
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    /**
     * The registries delayed components are resolved against. The loader sets it once the
     * world's registries exist; until then only the built-in registries are known.
     */
    public static HolderLookup.Provider componentLookup;

    private final Properties properties;
    private final String descriptionId;
    private DataComponentMap components;

    public Item(Properties properties) {
        this.properties = properties;
        this.descriptionId = properties.descriptionId();
        if (properties.delayed.isEmpty()) {
            this.components = properties.components.build();
        }
    }

    /** The default components; delayed ones are worked out on first use, against componentLookup. */
    public DataComponentMap components() {
        if (components == null) {
            HolderLookup.Provider lookup = componentLookup != null ? componentLookup : new RegistryAccess.Frozen(Map.of());
            for (Consumer<HolderLookup.Provider> delayed : properties.delayed) {
                delayed.accept(lookup);
            }
            components = properties.components.build();
        }
        return components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public Component getName(ItemStack stack) {
        return stack.getComponents().getOrDefault(DataComponents.ITEM_NAME, Component.translatable(descriptionId));
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    /**
     * Always PASS in this stub, unlike Minecraft, whose Item.use starts eating or drinking a stack
     * with a CONSUMABLE component and swaps a swappable EQUIPPABLE stack into its slot.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** Runs when an attack with this item lands. */
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    /** Runs after hurtEnemy, once the attack is done. */
    /** Runs when the entity has used the item up; a consumable item is consumed here. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        return consumable != null ? consumable.onConsume(level, entity, stack) : stack;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {
    }

    @Override
    public String toString() {
        Identifier id = BuiltInRegistries.ITEM.getKey(this);
        return id != null ? id.toString() : descriptionId;
    }

    /** What tooltips may look at: the registries of the world. */
    /** Where a tooltip is shown; the mod's tooltips need nothing from it. */
    public interface TooltipContext {
        /**
         * This stub's context carries nothing, unlike Minecraft's, which gives tooltips the
         * registries, the tick rate and map data.
         */
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    /** The settings of an item, kept as the components its stacks start with. */
    public static class Properties {
        final DataComponentMap.Builder components = DataComponentMap.builder();
        final List<Consumer<HolderLookup.Provider>> delayed = new ArrayList<>();
        private ResourceKey<Item> id;

        /**
         * Only max stack size 64 and common rarity are preset here, whereas Minecraft's Properties
         * start from the full common item components, such as empty lore, enchantments and
         * attribute modifiers.
         */
        public Properties() {
            components.set(DataComponents.MAX_STACK_SIZE, 64);
            components.set(DataComponents.RARITY, Rarity.COMMON);
        }

        String descriptionId() {
            // Without an id this stub gives item.unregistered, unlike Minecraft, which fails with
            // "Item id not set"; it also keeps slashes in the path where Minecraft turns them into
            // dots.
            return id == null ? "item.unregistered" : "item." + id.identifier().getNamespace() + "." + id.identifier().getPath();
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            components.set(DataComponents.ITEM_NAME, Component.translatable(descriptionId()));
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            return component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }

        public Properties durability(int maxDamage) {
            component(DataComponents.MAX_DAMAGE, maxDamage);
            component(DataComponents.MAX_STACK_SIZE, 1);
            return component(DataComponents.DAMAGE, 0);
        }

        public Properties rarity(Rarity rarity) {
            return component(DataComponents.RARITY, rarity);
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
        }

        public Properties enchantable(int value) {
            // The value is dropped in this stub; Minecraft's Enchantable component keeps it as the
            // item's enchantment value.
            return component(DataComponents.ENCHANTABLE, new Enchantable());
        }

        public Properties repairable(TagKey<Item> repairItems) {
            return component(DataComponents.REPAIRABLE, new Repairable(repairItems));
        }

        public Properties equippableUnswappable(EquipmentSlot slot) {
            return component(DataComponents.EQUIPPABLE, Equippable.builder(slot).setSwappable(false).build());
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            return component(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(song));
        }

        public Properties spawnEgg(EntityType<?> type) {
            return component(DataComponents.ENTITY_DATA, new TypedEntityData<EntityType<?>>(type));
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            return durability(type.getDurability(material.durability()))
                    .attributes(material.createAttributes(type))
                    .enchantable(material.enchantmentValue())
                    .component(DataComponents.EQUIPPABLE, Equippable.builder(type.getSlot())
                            .setEquipSound(material.equipSound())
                            .setAsset(material.assetId())
                            .build())
                    .repairable(material.repairIngredient());
        }

        public Properties horseArmor(ArmorMaterial material) {
            return bodyArmor(material);
        }

        public Properties nautilusArmor(ArmorMaterial material) {
            return bodyArmor(material);
        }

        /**
         * Horse and nautilus armor share this setup in this stub, using the material's equip sound
         * and letting any entity wear it, whereas Minecraft gives horse armor its own equip sound
         * and limits who may wear it by an entity tag.
         */
        private Properties bodyArmor(ArmorMaterial material) {
            return attributes(material.createAttributes(ArmorType.BODY))
                    .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.BODY)
                            .setEquipSound(material.equipSound())
                            .setAsset(material.assetId())
                            .build())
                    .stacksTo(1);
        }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            return material.applySwordProperties(this, attackDamage, attackSpeed);
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return material.applyToolProperties(this, BlockTags.MINEABLE_WITH_PICKAXE, attackDamage, attackSpeed);
        }

        /** The spear's tuning values are kept as they are, in the KINETIC_WEAPON component. */
        public Properties spear(ToolMaterial material, float attackDuration, float damageMultiplier, float delay,
                                float dismountTime, float dismountThreshold, float knockbackTime, float knockbackThreshold,
                                float damageTime, float damageThreshold) {
            material.applyCommonProperties(this);
            return component(DataComponents.KINETIC_WEAPON, new KineticWeapon(attackDuration, damageMultiplier, delay,
                    dismountTime, dismountThreshold, knockbackTime, knockbackThreshold, damageTime, damageThreshold));
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.set(type, value);
            return this;
        }

        /** A component whose value needs the world's registries; it is worked out when the item's components are first used. */
        public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderLookup.Provider, T> value) {
            delayed.add(lookup -> components.set(type, value.apply(lookup)));
            return this;
        }
    }
}

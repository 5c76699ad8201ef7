/*
 * Builds stacks of the registered gear and checks their data components against the mod's armor
 * and tool materials and against fixed expected numbers. Two helpers carry most checks:
 * assertArmor compares slot, armor, toughness, durability and repair items with an ArmorMaterial
 * and armor type, and bonus sums a stack's attribute modifiers for the slot it is worn in. Most
 * tests call TestWorld.mod() first so the registries are filled before any Supplier is read. The
 * heavy-armor test also equips a player and ticks it to read the summed attribute values, and the
 * template and disc tests look items and songs up by id.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.utils.TTArmorMaterials;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.KineticWeapon;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

/** Area B: the gear TTItemRegistry builds from the mod's materials and components. */
class ItemRegistryTest {

    /** Each piece protects as its HEAVY piece, adds 2 safe fall blocks and lasts base x 15. */
    @Test
    void heavyArmorIsToughAndSoftensFalls() {
        TestWorld.mod();
        List<Supplier<Item>> pieces = List.of(TTItemRegistry.HEAVY_HELMET, TTItemRegistry.HEAVY_CHESTPLATE,
                TTItemRegistry.HEAVY_LEGGINGS, TTItemRegistry.HEAVY_BOOTS);
        List<ArmorType> types = List.of(ArmorType.HELMET, ArmorType.CHESTPLATE, ArmorType.LEGGINGS, ArmorType.BOOTS);
        // Each value is the piece's armor-type multiplier times 15, e.g. 11 × 15 = 165 for the
        // helmet and 16 × 15 = 240 for the chestplate; assertArmor above checks the same numbers
        // through getDurability.
        List<Integer> durability = List.of(165, 240, 225, 195);
        ServerPlayer player = TestWorld.player(TestWorld.level());
        for (int i = 0; i < 4; i++) {
            ItemStack stack = new ItemStack(pieces.get(i).get());
            assertArmor(stack, TTArmorMaterials.HEAVY, types.get(i));
            assertEquals(durability.get(i), stack.getMaxDamage());
            // Read in the piece's own slot, so each piece must carry its own 2.0 rather than
            // relying on a set bonus.
            assertEquals(2.0, bonus(stack, Attributes.SAFE_FALL_DISTANCE));
            assertEquals(TTArmorMaterials.HEAVY.knockbackResistance(), bonus(stack, Attributes.KNOCKBACK_RESISTANCE), 1e-6);
            // Filling all four slots lets the single tick below apply every piece's modifiers
            // together.
            player.setItemSlot(types.get(i).getSlot(), stack);
        }
        // The tick moves the equipped items' modifiers onto the player's attributes; reading them
        // before it would give only base values.
        player.tick();
        // The base safe fall distance of 3 plus 2 from each of the four pieces gives 11.
        assertEquals(3.0 + 8.0, player.getAttributeValue(Attributes.SAFE_FALL_DISTANCE), 1e-6);
        assertEquals(24.0, player.getAttributeValue(Attributes.ARMOR), 1e-6);
        // Toughness 16 over four pieces means 4 per piece, since assertArmor required each piece
        // to give the material's toughness.
        assertEquals(16.0, player.getAttributeValue(Attributes.ARMOR_TOUGHNESS), 1e-6);
        // Four equal shares of the material's knockback resistance sum to 0.6, so each piece gives
        // 0.15.
        assertEquals(0.6, player.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-6);
    }

    @Test
    void titaniumArmorHorseAndNautilusArmorProtectAsTheirMaterial() {
        TestWorld.mod();
        assertArmor(new ItemStack(TTItemRegistry.TITANIUM_HELMET.get()), TTArmorMaterials.TITANIUM, ArmorType.HELMET);
        assertArmor(new ItemStack(TTItemRegistry.TITANIUM_CHESTPLATE.get()), TTArmorMaterials.TITANIUM, ArmorType.CHESTPLATE);
        assertArmor(new ItemStack(TTItemRegistry.TITANIUM_LEGGINGS.get()), TTArmorMaterials.TITANIUM, ArmorType.LEGGINGS);
        assertArmor(new ItemStack(TTItemRegistry.TITANIUM_BOOTS.get()), TTArmorMaterials.TITANIUM, ArmorType.BOOTS);
        // Horse and nautilus armor sit in the BODY slot, so bonus reads their modifiers for that
        // slot, not the main hand.
        for (Supplier<Item> body : List.of(TTItemRegistry.TITANIUM_HORSE_ARMOR, TTItemRegistry.TITANIUM_NAUTILUS_ARMOR)) {
            ItemStack stack = new ItemStack(body.get());
            assertSame(EquipmentSlot.BODY, stack.get(DataComponents.EQUIPPABLE).slot());
            assertEquals(6.0, bonus(stack, Attributes.ARMOR));
            assertEquals(0.5, bonus(stack, Attributes.ARMOR_TOUGHNESS));
        }
    }

    /** Damage is the tool's own plus the material's 2 (on the player's 1); speed adds to the base 4. */
    @Test
    void titaniumToolsAndSpearTakeTheirValuesOverTheMaterial() {
        TestWorld.mod();
        // Each list holds the expected attack damage bonus, then the attack speed bonus; for the
        // sword that is 1 + 5 = 6 damage and 4 - 2.4 = 1.6 attacks a second.
        Map<Supplier<Item>, List<Double>> tools = Map.of(TTItemRegistry.TITANIUM_SWORD, List.of(5.0, -2.4),
                TTItemRegistry.TITANIUM_SHOVEL, List.of(3.5, -3.0), TTItemRegistry.TITANIUM_PICKAXE, List.of(3.0, -2.8),
                TTItemRegistry.TITANIUM_AXE, List.of(9.0, -3.2), TTItemRegistry.TITANIUM_HOE, List.of(1.0, -2.0));
        // Map.of has no fixed iteration order, so the damage and speed assertions pass
        // stack.toString() to name the failing tool.
        tools.forEach((tool, values) -> {
            ItemStack stack = new ItemStack(tool.get());
            assertEquals(values.get(0), bonus(stack, Attributes.ATTACK_DAMAGE), 1e-6, stack.toString());
            assertEquals(values.get(1), bonus(stack, Attributes.ATTACK_SPEED), 1e-6, stack.toString());
            assertEquals(300, stack.getMaxDamage());
            // Every tool shares the titanium tool material's durability of 300 and its repair
            // items, whatever its kind.
            assertEquals(TTArmorMaterials.TITANIUM_TOOL.repairItems(), stack.get(DataComponents.REPAIRABLE).items());
        });
        ItemStack spear = new ItemStack(TTItemRegistry.TITANIUM_SPEAR.get());
        // The kinetic component is compared as one record, so all nine values must match exactly.
        assertEquals(new KineticWeapon(0.85F, 0.82F, 0.65F, 4.0F, 9.0F, 8.25F, 5.1F, 12.5F, 4.6F), spear.get(DataComponents.KINETIC_WEAPON));
        assertEquals(300, spear.getMaxDamage());
    }

    @Test
    void heavyShieldBlocksAttacksWithItsComponent() {
        TestWorld.mod();
        ItemStack shield = new ItemStack(TTItemRegistry.HEAVY_SHIELD.get());
        BlocksAttacks blocks = shield.get(DataComponents.BLOCKS_ATTACKS);
        assertEquals(0.75F, blocks.blockDelaySeconds());
        assertEquals(0.0F, blocks.disableCooldownScale());
        // The one reduction entry spans 360 degrees and has no damage-type filter, so neither
        // direction nor damage type limits it.
        assertEquals(List.of(new BlocksAttacks.DamageReduction(360.0F, Optional.empty(), 0.0F, 1.0F)), blocks.damageReductions());
        assertEquals(new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F), blocks.itemDamage());
        // The cast requires bypassedBy to be a named tag set and fails for a plain list; its key
        // must be the vanilla bypasses-shield tag.
        assertEquals(DamageTypeTags.BYPASSES_SHIELD, ((HolderSet.Named<?>) blocks.bypassedBy().orElseThrow()).key());
        assertEquals(Optional.of(SoundEvents.SHIELD_BLOCK), blocks.blockSound());
        assertEquals(Optional.of(SoundEvents.SHIELD_BREAK), blocks.disableSound());
        assertEquals(336, shield.getMaxDamage());
        Equippable equippable = shield.get(DataComponents.EQUIPPABLE);
        assertSame(EquipmentSlot.OFFHAND, equippable.slot());
        assertFalse(equippable.swappable());
        // Repair uses the wooden tool materials tag, not the heavy armor's repair ingredient.
        assertEquals(ItemTags.WOODEN_TOOL_MATERIALS, shield.get(DataComponents.REPAIRABLE).items());
    }

    /** A heavy armor recipe names tricky_trials:heavy_upgrade_smithing_template; that id gives the heavy upgrade template. */
    @Test
    void smithingTemplatesAreEpicAndTellWhatTheyApplyTo() {
        TestWorld.mod();
        // The lookup goes through the built-in item registry by id, so this also checks the id
        // under which the template was registered.
        Item upgrade = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("tricky_trials", "heavy_upgrade_smithing_template"));
        assertSame(TTItemRegistry.HEAVY_UPGRADE_SMITHING_TEMPLATE.get(), upgrade);
        assertTemplate(upgrade, "item.tricky_trials.smithing_template.heavy_upgrade");
        for (Supplier<Item> trim : List.of(TTItemRegistry.HEAVY_ARMOR_TRIM_SMITHING_TEMPLATE,
                TTItemRegistry.OMEN_ARMOR_TRIM_SMITHING_TEMPLATE, TTItemRegistry.ELDER_ARMOR_TRIM_SMITHING_TEMPLATE)) {
            // The trim templates reuse vanilla's generic armor-trim tooltip keys, while the
            // upgrade template has its own mod keys.
            assertTemplate(trim.get(), "item.minecraft.smithing_template.armor_trim");
        }
    }

    @Test
    void venturousDiscPlaysTheVenturousSongOfTheServer() {
        ItemStack disc = new ItemStack(TTItemRegistry.MUSIC_DISC_VENTUROUS.get());
        assertEquals(Rarity.RARE, disc.get(DataComponents.RARITY));
        assertEquals(1, disc.getMaxStackSize());
        // JUKEBOX_PLAYABLE holds a reference to the song, which only the server's registry turns
        // into a Holder; orElseThrow fails if no such song is registered.
        Holder<JukeboxSong> song = TestWorld.mod().server.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG)
                .get(disc.get(DataComponents.JUKEBOX_PLAYABLE).song()).orElseThrow();
        assertEquals(Identifier.fromNamespaceAndPath("tricky_trials", "music_disc.venturous"), song.value().soundEvent().value().location());
        // The expected description is the translation key itself, so the test relies on getString
        // giving back the key.
        assertEquals("jukebox_song.tricky_trials.venturous", song.value().description().getString());
    }

    /**
     * Passes only for a SmithingTemplateItem with EPIC rarity whose tooltip has exactly two lines,
     * the applies_to and then the ingredients key under the given prefix.
     */
    private static void assertTemplate(Item template, String texts) {
        assertInstanceOf(SmithingTemplateItem.class, template);
        ItemStack stack = new ItemStack(template);
        assertEquals(Rarity.EPIC, stack.get(DataComponents.RARITY));
        List<String> lines = new ArrayList<>();
        // The tooltip is built with an empty context and the default display, and each line is
        // collected as its plain string.
        template.appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, line -> lines.add(line.getString()), TooltipFlag.NORMAL);
        assertEquals(List.of(texts + ".applies_to", texts + ".ingredients"), lines);
    }

    /**
     * Every expected value is derived from the material and armor type, so one helper fits any
     * armor piece; the stack string names the failing piece.
     */
    private static void assertArmor(ItemStack stack, ArmorMaterial material, ArmorType type) {
        assertSame(type.getSlot(), stack.get(DataComponents.EQUIPPABLE).slot(), stack.toString());
        assertEquals(material.defense().get(type), bonus(stack, Attributes.ARMOR), 1e-6, stack.toString());
        assertEquals(material.toughness(), bonus(stack, Attributes.ARMOR_TOUGHNESS), 1e-6, stack.toString());
        // getDurability scales the material's base durability by the armor type's multiplier.
        assertEquals(type.getDurability(material.durability()), stack.getMaxDamage(), stack.toString());
        assertEquals(material.repairIngredient(), stack.get(DataComponents.REPAIRABLE).items());
    }

    /** What the stack adds to the attribute in its equipment slot (the main hand if it is not worn). */
    private static double bonus(ItemStack stack, Holder<Attribute> attribute) {
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        EquipmentSlot slot = equippable == null ? EquipmentSlot.MAINHAND : equippable.slot();
        // A missing ATTRIBUTE_MODIFIERS component counts as empty and yields 0; every matching
        // entry's amount is added whatever its operation, and entry.slot().test also accepts slot
        // groups such as ARMOR or ANY that contain the slot.
        return stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers().stream()
                .filter(entry -> entry.attribute().equals(attribute) && entry.slot().test(slot))
                .mapToDouble(entry -> entry.modifier().amount()).sum();
    }
}

/*
 * Turns repeated hits into extra attack speed by keeping a combo counter on the stack. The
 * constructor attaches a ComboWeapon component starting at combo 1 and lastHit 0, plus a Tool
 * component. createAttributes supplies base damage, reach and a steep attack speed penalty. On
 * each server-side hit against a target outside HEAVY_DAGGER_IMMUNE, hurtEnemy updates the combo
 * from the game time and rewrites the stack's attack-speed modifier. The tooltip reads the same
 * stored combo back.
 */
package com.drarivex.tricky_trials.common.items;

import com.drarivex.tricky_trials.common.items.components.ComboWeapon;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTTagsRegistry;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.TooltipDisplay;

public class DualSpeedDaggerItem extends Item {
    /**
     * This is the number of ticks allowed between hits for the combo to continue, which is 6
     * seconds at 20 ticks per second.
     */
    private static final int COMBO_TIMEOUT = 120;

    public DualSpeedDaggerItem(Properties properties) {
        super(properties.component(TTItemRegistry.COMBO_WEAPON.get(), new ComboWeapon(1, 0)).component(DataComponents.TOOL, createToolProperties()));
    }

    private static Tool createToolProperties() {
        // The rule list is empty, so no block gets a special speed and 1.0 applies everywhere; the
        // 2 is the durability cost for each block mined.
        return new Tool(List.of(), 1.0F, 2, false);
    }

    public static ItemAttributeModifiers createAttributes() {
        // Player base attack speed is 4.0, so the -3.9 leaves 0.1 before any combo bonus. The
        // combo modifier uses an id different from BASE_ATTACK_SPEED_ID, so it adds to this value
        // instead of replacing it: at combo 5 the total is 4.0 - 3.9 + 0.5 = 0.6.
        return ItemAttributeModifiers.builder().add(Attributes.ATTACK_DAMAGE, new AttributeModifier(net.minecraft.world.item.Item.BASE_ATTACK_DAMAGE_ID, 3, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).add(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(ResourceLocation.withDefaultNamespace("player.entity_interaction_range"), 1.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).add(Attributes.ATTACK_SPEED, new AttributeModifier(net.minecraft.world.item.Item.BASE_ATTACK_SPEED_ID, -3.9F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build();
    }

    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Combo state changes only on the server, and hits on immune targets leave both the
        // counter and the modifiers untouched.
        if (!attacker.level().isClientSide() && !target.getType().is(TTTagsRegistry.HEAVY_DAGGER_IMMUNE)) {
            int currentTime = (int) attacker.level().getGameTime();
            int combo = stack.get(TTItemRegistry.COMBO_WEAPON.get()).combo();
            int lastHit = stack.get(TTItemRegistry.COMBO_WEAPON.get()).lastHit();
            // With the 120-tick window, a last hit at 1000 and a new hit at 1100 leave a gap of
            // 100, so the combo grows. A hit at 1121 leaves a gap of 121, so the combo resets to
            // 1.
            if (currentTime - lastHit <= COMBO_TIMEOUT) {
                // The check runs before the increment, so 63 becomes 64 and 64 stays at 64.
                if (combo <= 63) {
                    combo++;
                }
            } else {
                combo = 1;
            }
            // Storing this hit's time as lastHit measures the window from the most recent hit, not
            // from the first one.
            stack.set(TTItemRegistry.COMBO_WEAPON.get(), new ComboWeapon(combo, currentTime));
            // This value feeds attack speed: 5 hits give +0.5, and the cap of 64
            // gives +6.4.
            float extraAttackSpeed = combo * 0.1F;
            // The combo modifier is added to the stack's modifiers, replacing the one from the
            // previous hit, so the damage and reach modifiers from createAttributes stay.
            stack.set(DataComponents.ATTRIBUTE_MODIFIERS,
                    stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY)
                            .withModifierAdded(
                                    Attributes.ATTACK_SPEED,
                                    new AttributeModifier(ResourceLocation.withDefaultNamespace("attack_speed"), extraAttackSpeed, AttributeModifier.Operation.ADD_VALUE),
                                    EquipmentSlotGroup.HAND
                            )
            );
        }
    }

    @Override
    public void appendHoverText(
            ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag
    ) {
        // A stack that has never landed a hit still holds the constructor's starting combo of 1,
        // so the tooltip reads 0.1.
        int combo = stack.get(TTItemRegistry.COMBO_WEAPON.get()).combo();
        // The tooltip shows the combo * 0.1 attack speed applied on hit; at combo 5 it reads 0.5.
        float extraAttackSpeed = combo * 0.1F;
        tooltipAdder.accept(Component.literal(String.valueOf(extraAttackSpeed)));
        // The base item's lines are added after this call, so the combo value appears above them.
        super.appendHoverText(stack, context, tooltipDisplay, tooltipAdder, flag);
    }
}

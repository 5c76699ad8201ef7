/*
 * A dagger whose attack speed grows with consecutive hits. Each stack stores its combo count and
 * the game time of its last hit in a combo component. On a server-side hit, hurtEnemy either
 * raises the combo or resets it, depending on how long ago the last hit was. It then rewrites the
 * stack's attack-speed modifier to add 0.1 per combo. The tooltip shows that same bonus.
 * createAttributes supplies the fixed base damage, reach and slow base speed, and the combo bonus
 * is added on top.
 */
package com.drarivex.tricky_trials.common.items;

import com.drarivex.tricky_trials.common.items.components.ComboWeapon;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTTagsRegistry;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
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
     * 6 * 20 = 120 ticks, which is six seconds at 20 ticks per second.
     */
    private static final int COMBO_TIMEOUT = 6*20;

    public DualSpeedDaggerItem(Properties properties) {
        // Each new dagger starts at combo 1 with a last-hit time of 0.
        super(properties
                        .component(TTItemRegistry.COMBO_WEAPON.get(), new ComboWeapon(1,0))
                        .component(DataComponents.TOOL, createToolProperties())
        );
    }

    /**
     * With an empty rule list, every block mines at the 1.0 default speed, and each mined block
     * costs 2 durability.
     */
    private static Tool createToolProperties() {
        return new Tool(
                List.of(),
                1.0F,
                2,
                false
        );
    }

    /**
     * Main-hand modifiers: +3 attack damage, +1 entity reach and -3.9 attack speed. On a player
     * with the base attack speed of 4.0, this leaves 0.1 attacks per second before any combo
     * bonus.
     */
    public static ItemAttributeModifiers createAttributes() {
        return ItemAttributeModifiers.builder()
                .add(
                        Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(
                                BASE_ATTACK_DAMAGE_ID,
                                3.0,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        EquipmentSlotGroup.MAINHAND
                )
                .add(
                        Attributes.ENTITY_INTERACTION_RANGE,
                        new AttributeModifier(
                                Identifier.withDefaultNamespace("player.entity_interaction_range"),
                                1.0,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        EquipmentSlotGroup.MAINHAND
                )
                .add(
                        Attributes.ATTACK_SPEED,
                        new AttributeModifier(
                                BASE_ATTACK_SPEED_ID,
                                -1.5f - 2.4f,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        EquipmentSlotGroup.MAINHAND
                )
                .build();
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The combo only changes on the server, and only for targets outside the immune tag; other
        // hits leave the component as it was.
        if (!attacker.level().isClientSide() && !target.getType().is(TTTagsRegistry.HEAVY_DAGGER_IMMUNE)) {
            // Game time is narrowed to int so it can be compared with the stored int lastHit.
            int currentTime = (int) attacker.level().getGameTime();
            int combo = stack.get(TTItemRegistry.COMBO_WEAPON.get()).combo();
            int lastHit = stack.get(TTItemRegistry.COMBO_WEAPON.get()).lastHit();

            // Example: last hit at tick 1000. A hit at 1100 (100 ≤ 120) raises the combo, while a
            // hit at 1200 (200 > 120) resets it to 1. The check at 63 stops the growth at 64.
            if (currentTime - lastHit <= COMBO_TIMEOUT) {
                if (combo <= 63)
                    combo += 1;
            } else {
                combo = 1;
            }
            // The combo and the time of this hit are stored together, so the next hit measures its
            // gap from now.
            stack.set(TTItemRegistry.COMBO_WEAPON.get(), new ComboWeapon(combo, currentTime));

            // At the cap of 64, this is 6.4 extra attack speed.
            float extraAttackSpeed = combo * 0.1f;

            // The combo modifier is added to the stack's modifiers, replacing the one from the
            // previous hit; the modifiers from createAttributes stay.
            stack.set(DataComponents.ATTRIBUTE_MODIFIERS, stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY)
                    .withModifierAdded(Attributes.ATTACK_SPEED, new AttributeModifier(Identifier.withDefaultNamespace("attack_speed"), extraAttackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HAND));
        }
    }

    public void appendHoverText(
            ItemStack itemStack,
            TooltipContext context,
            TooltipDisplay tooltipDisplay,
            Consumer<Component> tooltipAdder,
            TooltipFlag flag
    ) {
        int combo = itemStack.get(TTItemRegistry.COMBO_WEAPON.get()).combo();
        // The tooltip shows the attack speed the combo adds in hurtEnemy, 0.1 per combo; at combo
        // 3 it shows 0.3.
        float extraAttackSpeed = combo * 0.1f;

        // Shows only the bare bonus number, with no label.
        tooltipAdder.accept(Component.literal(String.valueOf(extraAttackSpeed)));
        super.appendHoverText(itemStack, context, tooltipDisplay, tooltipAdder, flag);
    }
}

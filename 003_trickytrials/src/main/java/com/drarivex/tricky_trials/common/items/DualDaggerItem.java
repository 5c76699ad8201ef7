package com.drarivex.tricky_trials.common.items;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * The plain heavy dagger: a quick main-hand weapon with no combo.
 */
public class DualDaggerItem extends Item {

    public DualDaggerItem(Properties properties) {
        super(properties);
    }

    /**
     * +2.5 attack damage on the player's base 1 gives 3.5 per hit, and -1.5 attack speed on the
     * base 4 gives 2.5 attacks per second, quicker than a sword's 1.6.
     */
    public static ItemAttributeModifiers createAttributes() {
        // Uses Item's base attack ids, which the tooltip treats as the weapon's own stats, so it
        // shows 3.5 damage and 2.5 speed rather than +2.5 and -1.5. Both apply only in the main
        // hand; in the off hand the dagger adds nothing.
        return ItemAttributeModifiers.builder()
                .add(
                        Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(
                                BASE_ATTACK_DAMAGE_ID,
                                2.5,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        EquipmentSlotGroup.MAINHAND
                )
                .add(
                        Attributes.ATTACK_SPEED,
                        new AttributeModifier(
                                BASE_ATTACK_SPEED_ID,
                                -1.5,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        EquipmentSlotGroup.MAINHAND
                )
                .build();
    }
}

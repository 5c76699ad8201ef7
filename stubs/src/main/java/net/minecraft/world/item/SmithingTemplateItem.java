// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.TooltipDisplay;

import java.util.List;
import java.util.function.Consumer;

/** A smithing template and its tooltip texts (no smithing screen is shown, so its slot texts and icons are not kept). */
public class SmithingTemplateItem extends Item {
    private final Component appliesTo;
    private final Component ingredients;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component baseSlotDescription,
                                Component additionsSlotDescription, List<Identifier> baseSlotEmptyIcons,
                                List<Identifier> additionalSlotEmptyIcons, Properties properties) {
        super(properties);
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
    }

    /** The tooltip tells what the template applies to and which ingredients it takes. */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {
        // Only the two texts are added; the game also adds a suffix line, section titles and an
        // indent.
        tooltipAdder.accept(appliesTo);
        tooltipAdder.accept(ingredients);
    }

    public static SmithingTemplateItem createArmorTrimTemplate(Properties properties) {
        return new SmithingTemplateItem(
                Component.translatable("item.minecraft.smithing_template.armor_trim.applies_to"),
                Component.translatable("item.minecraft.smithing_template.armor_trim.ingredients"),
                Component.translatable("item.minecraft.smithing_template.armor_trim.base_slot_description"),
                Component.translatable("item.minecraft.smithing_template.armor_trim.additions_slot_description"),
                List.of(), List.of(), properties);
    }
}

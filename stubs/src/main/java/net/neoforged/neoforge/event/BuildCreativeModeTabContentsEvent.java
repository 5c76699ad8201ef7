// Stand-in for NeoForge 21.11, not the real class: plain state and only the members this mod calls.
package net.neoforged.neoforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fired for each creative tab with the entries it has so far. Stacks are matched by item and
 * components; inserting next to a stack the tab does not hold fails. Every entry the mod adds is
 * shown in both the tab and the search tab, so visibilities are not kept.
 */
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> entries;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, List<ItemStack> entries) {
        this.tabKey = tabKey;
        this.entries = new ArrayList<>(entries);
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public void insertAfter(ItemStack existing, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        int index = indexOf(existing);
        entries.add(index + 1, stack);
    }

    public void insertBefore(ItemStack existing, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        int index = indexOf(existing);
        entries.add(index, stack);
    }

    private int indexOf(ItemStack existing) {
        for (int i = 0; i < entries.size(); i++) {
            if (ItemStack.isSameItemSameComponents(entries.get(i), existing)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Itemstack " + existing + " does not exist in tab's list");
    }

    /** The tab's entries after every listener ran, in order. */
    public List<ItemStack> getEntries() {
        return entries;
    }
}

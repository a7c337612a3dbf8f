// Stand-in for Minecraft's Inventory: 36 slots, the stacks held in order.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        // Merging matches the item alone here; Minecraft also needs equal tags before stacking.
        for (ItemStack held : items) if (held.m_150930_(stack.item)) move(stack, held);
        while (!stack.m_41619_() && items.size() < 36) {
            ItemStack slot = stack.m_41777_();
            slot.m_41764_(0);
            items.add(move(stack, slot));
        }
        return stack.m_41613_() < before;
    }

    private static ItemStack move(ItemStack from, ItemStack to) {
        int moved = Math.min(from.m_41613_(), from.item.maxStackSize() - to.m_41613_());
        to.m_41764_(to.m_41613_() + moved);
        from.m_41764_(from.m_41613_() - moved);
        return to;
    }
}

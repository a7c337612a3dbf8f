// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(ItemStack... items) { this.items = items; }
    /**
     * Only this stub has first(); the game's class uses getItem.
     */
    public ItemStack first() { return items[0]; }
}

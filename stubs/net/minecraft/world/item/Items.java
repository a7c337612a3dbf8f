// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42616_ = new Item("emerald", 64, 0, 0);
    public static final Item f_42517_ = new Item("book", 64, 0, 0);
    public static final Item f_42690_ = new Item("enchanted_book", 1, 0, 0);
    public static final Item f_42413_ = new Item("coal", 64, 0, 0);
}

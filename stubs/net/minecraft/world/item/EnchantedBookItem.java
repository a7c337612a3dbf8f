// Stand-in for Minecraft's EnchantedBookItem.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem {
    public static void m_41153_(ItemStack book, EnchantmentInstance instance) {
        // Writes an ordinary enchantment; Minecraft stores book enchantments separately.
        book.enchant(instance.f_44947_, instance.f_44948_);
    }
}

/*
 * Main-hand digger enchantment with no behaviour of its own; MiningEventHandler reads its level on
 * the held tool and, when that level is positive, swaps each produced drop for its smelting
 * result.
 */
package com.example.areamining;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class AutoSmeltEnchantment extends Enchantment {
    /**
     * The rarity comes from ModEnchantments, which passes RARE for auto_smelt.
     */
    protected AutoSmeltEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override public int m_6586_() { return 1; }
    @Override public int m_6183_(int level) { return 1; }
    @Override public int m_6175_(int level) { return 50; }
    @Override public boolean m_6591_() { return true; }
    @Override public boolean m_6594_() { return true; }
    @Override public boolean m_6592_() { return false; }
}

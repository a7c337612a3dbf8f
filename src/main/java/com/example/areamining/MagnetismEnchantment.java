/*
 * Main-hand digger enchantment whose effect lives in MiningEventHandler.applyMagnetism, which
 * passes a copy of each drop to player.m_150109_().m_36054_ and spawns only what is left in that
 * copy.
 */
package com.example.areamining;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class MagnetismEnchantment extends Enchantment {
    protected MagnetismEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override public int m_6586_() { return 1; }
    /**
     * Unlike the other level-one entries here, m_6183_ returns 20 and m_6175_ returns 55 instead
     * of 1 and 50.
     */
    @Override public int m_6183_(int level) { return 20; }
    @Override public int m_6175_(int level) { return 55; }

    @Override public boolean m_6591_() { return true; }
    @Override public boolean m_6594_() { return true; }
    @Override public boolean m_6592_() { return false; }
}

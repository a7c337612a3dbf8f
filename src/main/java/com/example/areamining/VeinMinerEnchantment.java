/*
 * Main-hand digger enchantment that MiningEventHandler uses to remove up to 64 connected blocks of
 * the same type when a block in the ores tag is broken.
 */
package com.example.areamining;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class VeinMinerEnchantment extends Enchantment {
    protected VeinMinerEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override public int m_6586_() { return 1; }
    @Override public int m_6183_(int level) { return 1; }
    @Override public int m_6175_(int level) { return 50; }

    @Override
    public boolean m_5975_(Enchantment other) {
        if (other instanceof VeinMinerEnchantment) return false;
        if (other instanceof AreaMiningEnchantment) return false;
        return super.m_5975_(other);
    }

    @Override public boolean m_6591_() { return true; }
    @Override public boolean m_6594_() { return true; }
    @Override public boolean m_6592_() { return false; }
}

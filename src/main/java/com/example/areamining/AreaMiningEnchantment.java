/*
 * Defines the enchantment behind both area-mining entries: a main-hand digger enchantment that
 * stores a radius. Its m_5975_ answers false for any AreaMiningEnchantment or VeinMinerEnchantment
 * and defers to the base class for every other enchantment; VeinMinerEnchantment makes the same
 * check, so the answer is the same whichever of the two is asked.
 */
package com.example.areamining;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class AreaMiningEnchantment extends Enchantment {
    /**
     * Set from the ModEnchantments registry lambdas: 1 for mining_3x3 and 2 for mining_5x5.
     */
    public final int radius;

    protected AreaMiningEnchantment(Rarity rarity, int radius) {
        super(rarity, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
        this.radius = radius;
    }

    @Override public int m_6586_() { return 1; }
    @Override public int m_6183_(int level) { return 1; }
    @Override public int m_6175_(int level) { return 50; }

    @Override
    public boolean m_5975_(Enchantment other) {
        if (other instanceof AreaMiningEnchantment) return false;
        if (other instanceof VeinMinerEnchantment) return false;
        return super.m_5975_(other);
    }

    @Override public boolean m_6591_() { return true; }
    @Override public boolean m_6594_() { return true; }
    @Override public boolean m_6592_() { return false; }
}

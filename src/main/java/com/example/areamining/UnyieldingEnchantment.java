/*
 * Main-hand digger enchantment whose level maps through getChance to the probability that
 * MiningEventHandler skips damaging the tool on a block it removes.
 */
package com.example.areamining;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class UnyieldingEnchantment extends Enchantment {
    protected UnyieldingEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    /**
     * Only levels 1 to 3 have a chance. Zero, negative values and anything above 3 give 0, so
     * those levels never skip damage.
     */
    public static float getChance(int level) {
        return switch (level) {
            case 1 -> 0.15F;
            case 2 -> 0.22F;
            case 3 -> 0.50F;
            default -> 0.0F;
        };
    }

    @Override public int m_6586_() { return 3; }
    /**
     * Rises by 10 per level, giving 5, 15 and 25 for levels 1 to 3; m_6175_ is always that value
     * plus 30, for example 45 at level 2.
     */
    @Override public int m_6183_(int level) { return 5 + (level - 1) * 10; }
    @Override public int m_6175_(int level) { return this.m_6183_(level) + 30; }

    @Override public boolean m_6591_() { return true; }
    @Override public boolean m_6594_() { return true; }
    @Override public boolean m_6592_() { return false; }
}

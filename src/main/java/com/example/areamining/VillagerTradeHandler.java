/*
 * Adds enchanted-book offers for the mod's enchantments to one villager profession when Forge
 * builds its trade tables. Each listing is a lambda that takes a trader and a random source, so
 * the price is rolled and a new book is built on every call. Levels 3, 4 and 5 receive one, three
 * and three listings.
 */
package com.example.areamining;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class VillagerTradeHandler {
    @SubscribeEvent
    public static void onTrades(VillagerTradesEvent event) {
        // The event fires once for each profession; every profession except
        // VillagerProfession.f_35594_ returns here unchanged.
        if (event.getType() != VillagerProfession.f_35594_) return;

        // getTrades() is keyed by villager level, and the listings are added to these lists in
        // place.
        List<VillagerTrades.ItemListing> journeymanTrades = event.getTrades().get(3);
        List<VillagerTrades.ItemListing> expertTrades = event.getTrades().get(4);
        List<VillagerTrades.ItemListing> masterTrades = event.getTrades().get(5);

        // 3x3 Mining : x17-21 -> Enchanted Book
        expertTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 17 + rand.m_188503_(5)),
                new ItemStack(Items.f_42517_),
                enchantedBook(ModEnchantments.MINING_3X3.get(), 1),
                1, 10, 5, 0.2F
        ));

        // Auto Smelt : x15-20 -> Enchanted Book
        expertTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 15 + rand.m_188503_(6)),
                new ItemStack(Items.f_42517_),
                enchantedBook(ModEnchantments.AUTO_SMELT.get(), 1),
                1, 10, 5, 0.2F
        ));

        // 5x5 Mining : x20-27 -> Enchanted Book
        masterTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 20 + rand.m_188503_(8)),
                new ItemStack(Items.f_42517_),
                enchantedBook(ModEnchantments.MINING_5X5.get(), 1),
                1, 15, 5, 0.2F
        ));

        // Vein Miner : x24-30 -> Enchanted Book
        masterTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 24 + rand.m_188503_(7)),
                new ItemStack(Items.f_42517_),
                enchantedBook(ModEnchantments.VEIN_MINER.get(), 1),
                1, 15, 5, 0.2F
        ));

        // Unyielding I : x8-14 -> Enchanted Book
        journeymanTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 8 + rand.m_188503_(7)),
                new ItemStack(Items.f_42517_),
                enchantedBook(ModEnchantments.UNYIELDING.get(), 1),
                1, 8, 5, 0.2F
        ));

        // Unyielding II : x16-22 -> Enchanted Book
        expertTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 16 + rand.m_188503_(7)),
                new ItemStack(Items.f_42517_),
                enchantedBook(ModEnchantments.UNYIELDING.get(), 2),
                1, 12, 5, 0.2F
        ));

        // Magnetism : x22-28 -> Enchanted Book
        masterTrades.add((trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 22 + rand.m_188503_(7)),
                new ItemStack(Items.f_42517_),
                enchantedBook(ModEnchantments.MAGNETISM.get(), 1),
                1, 15, 5, 0.2F
        ));
    }

    /**
     * Builds a new book stack on each call and attaches one EnchantmentInstance at the given level
     * through EnchantedBookItem.m_41153_, so no two offers share a stack.
     */
    private static ItemStack enchantedBook(Enchantment ench, int level) {
        ItemStack book = new ItemStack(Items.f_42690_);
        EnchantedBookItem.m_41153_(book, new EnchantmentInstance(ench, level));
        return book;
    }
}

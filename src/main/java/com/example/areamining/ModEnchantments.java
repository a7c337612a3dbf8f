/*
 * Holds the deferred register for the mod's six enchantments and one RegistryObject handle per
 * entry. The constructor lambdas run only when the register fires on the mod bus, so get() on
 * these handles works only after AreaMiningMod has attached ENCHANTMENTS and registration has
 * taken place. Both area entries use AreaMiningEnchantment and differ only in rarity and radius.
 */
package com.example.areamining;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    /**
     * Namespaced under AreaMiningMod.MODID, so the entry keys become areamining:mining_3x3 and so
     * on.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, AreaMiningMod.MODID);

    public static final RegistryObject<Enchantment> MINING_3X3 = ENCHANTMENTS.register("mining_3x3",
            () -> new AreaMiningEnchantment(Enchantment.Rarity.RARE, 1));

    public static final RegistryObject<Enchantment> MINING_5X5 = ENCHANTMENTS.register("mining_5x5",
            () -> new AreaMiningEnchantment(Enchantment.Rarity.VERY_RARE, 2));

    public static final RegistryObject<Enchantment> AUTO_SMELT = ENCHANTMENTS.register("auto_smelt",
            () -> new AutoSmeltEnchantment(Enchantment.Rarity.RARE));

    public static final RegistryObject<Enchantment> VEIN_MINER = ENCHANTMENTS.register("vein_miner",
            () -> new VeinMinerEnchantment(Enchantment.Rarity.VERY_RARE));

    public static final RegistryObject<Enchantment> UNYIELDING = ENCHANTMENTS.register("unyielding",
            () -> new UnyieldingEnchantment(Enchantment.Rarity.RARE));

    public static final RegistryObject<Enchantment> MAGNETISM = ENCHANTMENTS.register("magnetism",
            () -> new MagnetismEnchantment(Enchantment.Rarity.VERY_RARE));

}

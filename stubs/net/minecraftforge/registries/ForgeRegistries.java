// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class ForgeRegistries {
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>();

    static {
        // Holds only silk touch, unlike Forge.
        ENCHANTMENTS.register("minecraft:silk_touch", Enchantments.f_44985_);
    }
}

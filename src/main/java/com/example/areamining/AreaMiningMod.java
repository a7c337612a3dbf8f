/*
 * Mod entry point: the constructor attaches the deferred enchantment register to the mod event
 * bus, so the six entries are created during registration, and then subscribes the two handler
 * classes on the Forge game bus.
 */
package com.example.areamining;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("areamining")
public class AreaMiningMod {
    public static final String MODID = "areamining";

    public AreaMiningMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        // Passing the class rather than an instance subscribes its static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(MiningEventHandler.class);
        MinecraftForge.EVENT_BUS.register(VillagerTradeHandler.class);
    }
}

// Example host, not part of the mod (see README): plays the game's part with the stand-in.
package example;

import java.util.ArrayList;
import java.util.List;

import com.example.areamining.AreaMiningMod;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ExampleHost {
    public static void main(String[] args) {
        new AreaMiningMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        System.out.println("enchantments: " + ForgeRegistries.ENCHANTMENTS.getEntries().keySet());

        ItemStack tool = new ItemStack(new Item("iron_pickaxe", 1, 250, 2));
        for (int i = 2; i < args.length; i++) {
            String id = args[i].replaceFirst(":\\d+$", "");
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(id);
            if (enchantment == null) {
                System.err.println("unknown enchantment: " + id);
                System.exit(2);
            }
            tool.enchant(enchantment, id.equals(args[i]) ? 1 : Integer.parseInt(args[i].substring(id.length() + 1)));
        }

        ServerLevel level = new ServerLevel();
        Item rawIron = item("raw_iron"), cobblestone = item("cobblestone");
        Block stone = new Block("stone", 1.5F, 1, new ItemStack(cobblestone));
        Block ironOre = new Block("iron_ore", 3, 1, new ItemStack(rawIron), Tags.Blocks.ORES);
        List<BlockPos> cube = new ArrayList<>();
        for (int x = -3; x <= 3; x++)
            for (int y = 61; y <= 67; y++)
                for (int z = -3; z <= 3; z++) cube.add(new BlockPos(x, y, z));
        cube.forEach(pos -> level.setBlock(pos, stone));
        for (int[] p : new int[][]{{0, 64, 0}, {0, 64, -1}, {0, 64, -2}, {1, 64, -2}, {0, 65, 0}})
            level.setBlock(new BlockPos(p[0], p[1], p[2]), ironOre);
        level.setBlock(new BlockPos(1, 65, 0), new Block("bedrock", -1, 0, null));
        level.setBlock(new BlockPos(-1, 63, 0), new Block("obsidian", 50, 3, new ItemStack(item("obsidian"))));
        level.setBlock(new BlockPos(1, 64, -1), new Block("coal_ore", 3, 0, new ItemStack(Items.f_42413_), Tags.Blocks.ORES));
        level.m_7465_().addRecipe(new SmeltingRecipe(rawIron, new ItemStack(item("iron_ingot")), 0.7F));
        level.m_7465_().addRecipe(new SmeltingRecipe(cobblestone, new ItemStack(item("stone")), 0.1F));

        Player player = new Player();
        player.level = level;
        player.facing = Direction.valueOf(args[1].toUpperCase());
        player.mainHand = tool;
        String[] xyz = args[0].split(",");
        BlockPos origin = new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
        BlockState state = level.m_8055_(origin);
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, origin, state, player));
        // Unlike the game, this one-block break gives no experience from the block itself, which
        // the game does give for coal ore.
        if (!cancelled && state.m_60800_(level, origin) >= 0) {
            // the game's own break of the one block
            level.m_7471_(origin, false);
            if (tool.m_41735_(state)) Block.m_49874_(state, level, origin, null, player, tool).forEach(drop -> Block.m_49840_(level, origin, drop));
            tool.m_41622_(1, player, p -> {});
        }
        System.out.printf("cancelled by the mod: %s%nnow air: %s%non the ground: %s%ninventory: %s%nexperience: %d%ntool: %s%n",
                cancelled, cube.stream().filter(pos -> level.m_8055_(pos).m_60795_()).toList(),
                level.dropped.stream().map(drop -> drop.stack()).toList(), player.m_150109_().items, player.experience,
                tool.m_41619_() ? "broke" : "damage " + tool.getDamageValue());

        // In the game these level 1 to 5 lists already hold the vanilla trades, and Forge fires
        // the event once for each profession. Here each list starts empty and only the librarian
        // gets the event, so only the listings the mod adds are printed.
        Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        for (int i = 1; i <= 5; i++) trades.put(i, new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, VillagerProfession.f_35594_));
        for (int i = 1; i <= 5; i++) {
            for (VillagerTrades.ItemListing listing : trades.get(i)) {
                MerchantOffer offer = listing.m_213663_(player, player.m_217043_());
                System.out.println("librarian level " + i + ": " + offer.costA() + " + " + offer.costB() + " -> " + offer.result() + " "
                        + offer.result().getEnchantments().entrySet().stream().map(e -> name(e.getKey()) + " " + e.getValue()).toList());
            }
        }
    }

    static Item item(String name) { return new Item(name, 64, 0, 0); }

    static String name(Enchantment enchantment) {
        return ForgeRegistries.ENCHANTMENTS.getEntries().entrySet().stream()
                .filter(e -> e.getValue() == enchantment).findFirst().orElseThrow().getKey();
    }
}

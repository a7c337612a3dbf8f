/*
 * Exercises the mod's enchantments by posting Forge events against a small simulated world and
 * checking what changed. A static setup constructs AreaMiningMod once and posts a RegisterEvent on
 * the mod bus so the RegistryObject entries resolve. Each test instance then fills a 7 × 7 × 7
 * stone cube and gives the player a fresh pickaxe. Tests enchant that pickaxe and post a break
 * through mine, then compare air positions, ground drops, inventory, experience and tool damage
 * with expected values. Trade tests post a VillagerTradesEvent into five empty level lists and
 * price the listings with a rigged RandomSource.
 */
package com.example.areamining;

import static com.example.areamining.ModEnchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AreaMiningModTest {
    /**
     * Item fields are name, max stack size, max damage and tool level: the pickaxe breaks at 250
     * damage, and its tool level 2 covers blocks needing level 1 or 2.
     */
    static final Item RAW = new Item("raw_iron", 64, 0, 0), PICKAXE = new Item("iron_pickaxe", 1, 250, 2);
    static final Block STONE = new Block("stone", 1.5F, 1, new ItemStack(new Item("cobblestone", 64, 0, 0)));
    /**
     * Drops three raw iron per break and carries the ORES tag that the vein and smelting tests
     * rely on.
     */
    static final Block ORE = new Block("iron_ore", 3, 1, new ItemStack(RAW, 3), Tags.Blocks.ORES);

    final ServerLevel level = new ServerLevel();
    final Player player = new Player();

    @BeforeAll
    static void loadMod() {
        // Runs once for the whole class; the static buses keep whatever listeners the mod
        // registers for every later test.
        new AreaMiningMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }

    /**
     * JUnit builds a new instance per test method, so each test starts from a full stone cube,
     * empty ground and inventory, and an undamaged pickaxe.
     */
    AreaMiningModTest() {
        cube(pos -> true).forEach(pos -> level.setBlock(pos, STONE));
        level.m_7465_().addRecipe(new SmeltingRecipe(RAW, new ItemStack(new Item("iron_ingot", 64, 0, 0)), 0.7F));
        player.level = level;
        player.mainHand = new ItemStack(PICKAXE);
    }

    /**
     * Visits all 7 × 7 × 7 = 343 positions; the HashSet lets results be compared without regard to
     * order.
     */
    Set<BlockPos> cube(Predicate<BlockPos> filter) {
        Set<BlockPos> found = new HashSet<>();
        for (int x = -3; x <= 3; x++)
            for (int y = 61; y <= 67; y++)
                for (int z = -3; z <= 3; z++) if (filter.test(new BlockPos(x, y, z))) found.add(new BlockPos(x, y, z));
        return found;
    }

    Set<BlockPos> air() { return cube(pos -> level.m_8055_(pos).m_60795_()); }

    List<String> ground() { return level.dropped.stream().map(drop -> drop.stack().toString()).toList(); }

    void set(int x, int y, int z, Block block) { level.setBlock(new BlockPos(x, y, z), block); }

    /**
     * Enchantments pile up on the held stack across calls within one test, each at level 1, so a
     * later call with no arguments still carries earlier ones.
     */
    boolean mine(int x, int y, int z, RegistryObject<?>... enchantments) {
        for (RegistryObject<?> enchantment : enchantments) player.mainHand.enchant((Enchantment) enchantment.get(), 1);
        BlockPos pos = new BlockPos(x, y, z);
        // Only the event is posted and nothing here breaks the origin, so air there proves the mod
        // broke it; the result says whether a listener cancelled the event.
        return MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player));
    }

    /**
     * Every float roll returns roll and every bounded draw returns 0 or bound - 1, so bound 7 with
     * highest true gives 6.
     */
    static RandomSource random(float roll, boolean highest) {
        return new RandomSource() {
            public float m_188501_() { return roll; }
            public int m_188503_(int bound) { return highest ? bound - 1 : 0; }
        };
    }

    @Test
    void loadingRegistersTheSixEnchantments() {
        Map.of("mining_3x3", MINING_3X3, "mining_5x5", MINING_5X5, "vein_miner", VEIN_MINER, "auto_smelt", AUTO_SMELT,
                "magnetism", MAGNETISM, "unyielding", UNYIELDING)
                .forEach((id, entry) -> assertSame(entry.get(), ForgeRegistries.ENCHANTMENTS.getValue("areamining:" + id)));
    }

    @Test
    void mining3x3FacingNorthBreaksTheFaceButNotRefusedBlocks() {
        // The bus outlives this instance, so matching this test's level keeps the refusal out of
        // other tests; || keeps any earlier cancellation.
        MinecraftForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, e -> e.setCanceled(e.isCanceled() || e.getLevel() == level && e.getPos().equals(new BlockPos(1, 65, 0))));
        assertTrue(mine(0, 64, 0, MINING_3X3));
        // Default facing is NORTH, so the face is x -1..1 and y 63..65 at z 0: nine positions less
        // the refused (1, 65, 0), eight in all.
        assertEquals(cube(pos -> pos.z() == 0 && Math.abs(pos.x()) <= 1 && Math.abs(pos.y() - 64) <= 1 && !pos.equals(new BlockPos(1, 65, 0))), air());
    }

    @Test
    void veinMinerBreaksTheConnectedOreOnly() {
        Set<BlockPos> vein = Set.of(new BlockPos(0, 64, 0), new BlockPos(0, 64, -1), new BlockPos(0, 65, 0));
        vein.forEach(pos -> level.setBlock(pos, ORE));
        set(1, 64, -1, new Block("coal_ore", 3, 0, null, Tags.Blocks.ORES));
        // This coal ore touches the vein and is tagged ORES too, yet must stay because it is a
        // different block.
        mine(0, 64, 0, VEIN_MINER);
        assertEquals(vein, air());
    }

    @Test
    void autoSmeltGivesTheResultTimesTheDropCountAndItsExperience() {
        set(0, 64, 0, ORE);
        mine(0, 64, 0, AUTO_SMELT);
        assertEquals(List.of("3 iron_ingot"), ground());
        // Three items at 0.7 each give 2.1, expected to come out as 2 whole points.
        assertEquals(2, player.experience);
    }

    @Test
    void magnetismPutsRawOrSmeltedDropsInTheInventoryAndDropsTheLeftovers() {
        List<ItemStack> items = player.m_150109_().items;
        cube(pos -> pos.y() < 64).forEach(pos -> level.setBlock(pos, ORE));
        mine(0, 63, 0, MAGNETISM);
        // AUTO_SMELT joins MAGNETISM on the same stack, so the three ingots also go to the
        // inventory, in a second slot.
        mine(0, 62, 0, AUTO_SMELT);
        assertEquals(List.of(), ground());
        assertEquals("[3 raw_iron, 3 iron_ingot]", items.toString());
        IntStream.range(2, 36).forEach(i -> items.add(new ItemStack(PICKAXE)));
        // Slots 2 to 35 now hold pickaxes that stack to 1, leaving no free slot; with 62 of 64
        // ingots the next three fit two and the third falls.
        items.get(1).m_41764_(62);
        mine(0, 61, 0);
        assertEquals(List.of("1 iron_ingot"), ground());
    }

    @Test
    void eachBlockCostsOneDurabilityUnlessUnyieldingRollsUnderItsChance() {
        player.mainHand.enchant(UNYIELDING.get(), 2);
        // A roll just under the level-2 chance spares the tool and a roll equal to it costs one
        // point, so the comparison is strict.
        player.random = random(UnyieldingEnchantment.getChance(2) - 0.01F, false);
        mine(0, 64, 0);
        assertEquals(0, player.mainHand.getDamageValue());
        player.random = random(UnyieldingEnchantment.getChance(2), false);
        mine(0, 63, 0);
        assertEquals(1, player.mainHand.getDamageValue());
        assertEquals(0, UnyieldingEnchantment.getChance(0));
        assertEquals(0, UnyieldingEnchantment.getChance(4));
    }

    @Test
    void areaAndVeinEnchantmentsRefuseEachOtherAndAcceptAutoSmelt() {
        List<Enchantment> exclusive = List.of(MINING_3X3.get(), MINING_5X5.get(), VEIN_MINER.get());
        for (Enchantment one : exclusive) {
            for (Enchantment other : exclusive) assertFalse(accepts(one, other));
            assertTrue(accepts(one, AUTO_SMELT.get()));
        }
    }

    static boolean accepts(Enchantment one, Enchantment other) {
        // m_5975_ is protected on Enchantment, so the call goes through the mod's own subclass
        // types; anything not an AreaMiningEnchantment is cast to VeinMinerEnchantment.
        return one instanceof AreaMiningEnchantment area ? area.m_5975_(other) : ((VeinMinerEnchantment) one).m_5975_(other);
    }

    @Test
    void librarianOffersSevenEnchantedBooksAndOtherProfessionsNone() {
        var trades = trades(VillagerProfession.f_35594_);
        assertEquals(List.of(0, 0, 1, 3, 3), IntStream.rangeClosed(1, 5).mapToObj(i -> trades.get(i).size()).toList());
        // Each row: the enchantment, its level, the lowest emerald price and the highest.
        Object[][] books = {{UNYIELDING, 1, 8, 14}, {MINING_3X3, 1, 17, 21}, {AUTO_SMELT, 1, 15, 20}, {UNYIELDING, 2, 16, 22},
                {MINING_5X5, 1, 20, 27}, {VEIN_MINER, 1, 24, 30}, {MAGNETISM, 1, 22, 28}};
        var listings = IntStream.rangeClosed(3, 5).boxed().flatMap(i -> trades.get(i).stream()).toList();
        for (int i = 0; i < books.length; i++) {
            // Lowest draws give the minimum price and highest draws the maximum; listings are
            // flattened in level order, so listing i matches row i.
            MerchantOffer cheapest = listings.get(i).m_213663_(player, random(0, false));
            MerchantOffer dearest = listings.get(i).m_213663_(player, random(0, true));
            assertTrue(cheapest.costA().m_150930_(Items.f_42616_) && cheapest.costB().m_150930_(Items.f_42517_)
                    && cheapest.result().m_150930_(Items.f_42690_));
            assertEquals(Map.of(((RegistryObject<?>) books[i][0]).get(), books[i][1]), cheapest.result().getEnchantments());
            assertEquals(List.of(books[i][2], books[i][3]), List.of(cheapest.costA().m_41613_(), dearest.costA().m_41613_()));
        }
        trades(new VillagerProfession()).values().forEach(list -> assertEquals(List.of(), list));
    }

    /**
     * Levels 1 to 5 are prefilled with empty mutable lists because the handler is expected to add
     * to existing lists.
     */
    Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>> trades(VillagerProfession profession) {
        Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        IntStream.rangeClosed(1, 5).forEach(i -> trades.put(i, new ArrayList<>()));
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
        return trades;
    }

    @Test
    void breaksWithoutTheModsEnchantmentsOrOnTheClientAreLeftAlone() {
        player.mainHand.enchant(Enchantments.f_44985_, 1);
        assertFalse(mine(0, 64, 0));
        // A stack of count 0 is empty, so even with MINING_3X3 the break is ignored.
        player.mainHand = new ItemStack(PICKAXE, 0);
        assertFalse(mine(0, 64, 0, MINING_3X3));
        player.mainHand = new ItemStack(PICKAXE);
        player.level = new Level(true);
        assertFalse(mine(0, 64, 0, MINING_3X3));
        assertEquals(Set.of(), air());
    }

    @Test
    void mining5x5WinsOver3x3AndFacingEastSpansYAndZ() {
        player.facing = Direction.EAST;
        // Both area enchantments at once; the expected 5 × 5 = 25 air positions on the y–z plane
        // show the larger one wins.
        mine(0, 64, 0, MINING_3X3, MINING_5X5);
        assertEquals(cube(pos -> pos.x() == 0 && Math.abs(pos.y() - 64) <= 2 && Math.abs(pos.z()) <= 2), air());
    }

    @Test
    void unbreakableStaysWrongToolDropsNothingButCostsAndAirIsFree() {
        set(1, 65, 0, new Block("bedrock", -1, 0, null));
        set(-1, 63, 0, new Block("obsidian", 50, 3, new ItemStack(RAW)));
        level.m_7471_(new BlockPos(1, 63, 0), false);
        mine(0, 64, 0, MINING_3X3);
        assertEquals(8, air().size());
        // Seven blocks broken: nine less the bedrock and the already-air (1, 63, 0); obsidian
        // counts though its level 3 exceeds the tool's 2.
        assertEquals(7, player.mainHand.getDamageValue());
        // Six drops: the seven broken blocks less obsidian, which gives nothing to a tool of too
        // low a level.
        assertEquals(6, ground().size());
    }

    @Test
    void creativeTakesNoDropsOrDurabilityAndABrokenToolLeavesTheRestOfTheFace() {
        player.mainHand = new ItemStack(new Item("worn_pickaxe", 1, 4, 2));
        player.creative = true;
        mine(0, 64, 0, MINING_3X3);
        assertEquals(List.of(9, 0), List.of(air().size(), player.mainHand.getDamageValue()));
        assertEquals(List.of(), ground());
        player.creative = false;
        // MINING_3X3 is still on the stack: the face at z -2 has nine blocks, but max damage 4
        // breaks the tool on the fourth, so air reaches 9 + 4 = 13.
        mine(0, 64, -2);
        assertEquals(13, air().size());
        assertTrue(player.mainHand.m_41619_());
    }

    @Test
    void veinStopsAt64AndFallsBackToTheAreaOffOre() {
        cube(pos -> pos.y() > 64).forEach(pos -> level.setBlock(pos, ORE));
        mine(0, 65, 0, VEIN_MINER);
        assertEquals(64, air().size());
        // Vein miner is still on, but the origin is stone, so only that block breaks: 64 + 1 = 65.
        mine(0, 62, 0);
        assertEquals(65, air().size());
        // With MINING_3X3 on a stone origin the whole face at z -2 breaks, nine more: 74.
        mine(0, 62, -2, MINING_3X3);
        assertEquals(74, air().size());
    }

    @Test
    void silkTouchAndCoalAreNeverSmelted() {
        // Coal gets a smelting recipe here, so an unsmelted coal drop shows the mod skips it
        // rather than finding no recipe.
        level.m_7465_().addRecipe(new SmeltingRecipe(Items.f_42413_, new ItemStack(RAW), 1));
        set(0, 63, 0, new Block("coal_ore", 3, 0, new ItemStack(Items.f_42413_), Tags.Blocks.ORES));
        set(0, 64, 0, ORE);
        mine(0, 63, 0, AUTO_SMELT);
        // With f_44985_ added, the iron ore's drop is expected to stay raw despite AUTO_SMELT.
        player.mainHand.enchant(Enchantments.f_44985_, 1);
        mine(0, 64, 0);
        assertEquals(List.of("1 coal", "3 raw_iron"), ground());
        assertEquals(0, player.experience);
    }
}

/*
 * Takes over block breaks by a player whose main-hand tool has any of the six custom enchantments.
 * It cancels the normal break, builds a list of positions (the origin plus a vein or a flat
 * square) and removes each one through breakOneBlock. When drops are produced, they pass through
 * applyAutoSmelt and then applyMagnetism before being spawned, and applyUnyieldingAndDamageTool
 * decides whether the tool is damaged. The static postingExtraBreak flag is shared between onBreak
 * and the break events it posts itself, so those nested calls return at once instead of expanding
 * again.
 */
package com.example.areamining;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MiningEventHandler {
    /**
     * Caps how many positions collectVein gathers, the origin included, so one vein break removes
     * at most 64 blocks.
     */
    private static final int MAX_VEIN_SIZE = 64;
    /**
     * Set only around the post call in onBreak. It is a single static shared by every player and
     * level.
     */
    private static boolean postingExtraBreak;

    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {
        // Skips the events this handler posts for extra blocks. Other listeners may still cancel
        // those events, but this one must not expand them again.
        if (postingExtraBreak) return;
        Player player = event.getPlayer();
        if (player == null || player.m_9236_().f_46443_) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        ItemStack tool = player.m_21205_();
        if (tool.m_41619_()) return;

        int level3x3 = EnchantmentHelper.m_44843_(ModEnchantments.MINING_3X3.get(), tool);
        int level5x5 = EnchantmentHelper.m_44843_(ModEnchantments.MINING_5X5.get(), tool);
        int veinMiner = EnchantmentHelper.m_44843_(ModEnchantments.VEIN_MINER.get(), tool);
        int autoSmelt = EnchantmentHelper.m_44843_(ModEnchantments.AUTO_SMELT.get(), tool);
        int magnetism = EnchantmentHelper.m_44843_(ModEnchantments.MAGNETISM.get(), tool);
        int unyielding = EnchantmentHelper.m_44843_(ModEnchantments.UNYIELDING.get(), tool);

        // Any one positive level is enough to take over the break, including Unyielding or
        // Magnetism alone, which then just removes the origin through breakOneBlock.
        boolean hasAnyCustomEnchant = level3x3 > 0 || level5x5 > 0 || veinMiner > 0 || autoSmelt > 0 || magnetism > 0 || unyielding > 0;
        if (!hasAnyCustomEnchant) return;

        BlockPos origin = event.getPos();
        // The origin state is read here for the ore-tag test and the vein block type.
        BlockState originState = level.m_8055_(origin);
        // 通常の破壊処理は止め、起点を含むすべてのブロックをこちらで壊す
        event.setCanceled(true);

        // The origin is always first, so it is removed before any extra block and is the only
        // target that gets no posted event.
        List<BlockPos> targets = new ArrayList<>();
        targets.add(origin);

        // Vein mining wins over area mining when both are present, but only on blocks in the Forge
        // ores tag; on any other block the area enchantments apply instead.
        if (veinMiner > 0 && originState.m_204336_(Tags.Blocks.ORES)) {
            collectVein(level, origin, originState.m_60734_(), targets);
        } else {
            // 5x5 takes priority: a tool with both area enchantments gets radius 2, 3x3 alone
            // gives 1, and 0 leaves only the origin in targets.
            int radius = level5x5 > 0 ? 2 : (level3x3 > 0 ? 1 : 0);
            if (radius > 0) {
                collectArea(player, origin, radius, targets);
            }
        }

        for (BlockPos pos : targets) {
            // breakOneBlock can change the tool in the middle of the loop, so this check runs
            // before every position; any positions left when it triggers are not removed.
            if (tool.m_41619_() && !player.m_7500_()) {
                break;
            }
            // A protected region cancels an extra block's own break event.
            postingExtraBreak = !pos.equals(origin);
            // EVENT_BUS.post returns true when a listener canceled the event, and that position is
            // skipped. The origin is never posted again because its own event is the one being
            // handled.
            boolean refused = postingExtraBreak && MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player));
            // Cleared before breakOneBlock, so only the posted event sees the flag set.
            postingExtraBreak = false;
            if (refused) continue;
            breakOneBlock(level, player, tool, pos);
        }
    }

    /**
     * Adds the (2r+1)^2 - 1 positions of a square centred on origin, leaving out the centre that
     * targets already holds: radius 1 adds 8 and radius 2 adds 24. For axis X the square spans y
     * and z, for Z it spans x and y, and otherwise x and z.
     */
    private static void collectArea(Player player, BlockPos origin, int radius, List<BlockPos> targets) {
        Direction facing = player.m_6350_();
        Direction.Axis axis = facing.m_122434_();

        // 向いている方向の軸に垂直な面を対象にする
        for (int offsetA = -radius; offsetA <= radius; offsetA++) {
            for (int offsetB = -radius; offsetB <= radius; offsetB++) {
                if (offsetA == 0 && offsetB == 0) continue;

                BlockPos pos = switch (axis) {
                    case X -> origin.m_7918_(0, offsetA, offsetB);
                    case Z -> origin.m_7918_(offsetA, offsetB, 0);
                    default -> origin.m_7918_(offsetA, 0, offsetB);
                };
                targets.add(pos);
            }
        }
    }

    /**
     * Breadth-first search from origin across the six face neighbours, following only blocks whose
     * m_60734_ is exactly targetBlock. Two different ore blocks that touch are therefore never
     * joined.
     */
    private static void collectVein(ServerLevel level, BlockPos origin, Block targetBlock, List<BlockPos> targets) {
        Queue<BlockPos> queue = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();
        List<BlockPos> vein = new ArrayList<>();

        queue.add(origin);
        visited.add(origin);

        // The size check runs once per dequeued block, so matching blocks still queued when the
        // cap is reached are dropped. Each neighbour is marked visited whether it matches or not,
        // so no position is tested twice.
        while (!queue.isEmpty() && vein.size() < MAX_VEIN_SIZE) {
            BlockPos current = queue.poll();
            vein.add(current);

            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.m_121945_(dir);
                if (visited.contains(neighbor)) continue;
                visited.add(neighbor);

                if (level.m_8055_(neighbor).m_60734_() == targetBlock) {
                    queue.add(neighbor);
                }
            }
        }

        // The origin is left out because onBreak has already put it first in targets.
        for (BlockPos pos : vein) {
            if (pos.equals(origin)) continue;
            targets.add(pos);
        }
    }

    /**
     * Removes one position without the normal break path. A state for which m_60795_ holds, or one
     * with a negative m_60800_ value, returns early and the block stays in place.
     */
    private static void breakOneBlock(ServerLevel level, Player player, ItemStack tool, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return;

        float hardness = state.m_60800_(level, pos);
        if (hardness < 0.0F) return;

        // The tool check and block entity are captured before m_7471_ changes pos, because the
        // drops are computed afterwards from this saved state.
        boolean correctTool = tool.m_41735_(state);
        BlockEntity blockEntity = state.m_155947_() ? level.m_7702_(pos) : null;

        level.m_7471_(pos, false);
        level.m_46796_(2001, pos, Block.m_49956_(state));

        // An m_7500_ player gets no stats, drops or tool damage, but the block is still removed.
        if (!player.m_7500_()) {
            player.m_36246_(Stats.f_12949_.m_12902_(state.m_60734_()));
            player.m_36399_(0.005F);

            // Drops are produced only when tool.m_41735_(state) held; without it the block is
            // removed and nothing drops.
            if (correctTool) {
                List<ItemStack> drops = Block.m_49874_(state, level, pos, blockEntity, player, tool);

                // Order matters: smelting runs first so that magnetism hands over the smelted
                // items. The spawn loop then skips every entry for which m_41619_ holds.
                applyAutoSmelt(level, player, tool, drops);
                applyMagnetism(player, tool, drops);

                for (ItemStack drop : drops) {
                    if (!drop.m_41619_()) {
                        Block.m_49840_(level, pos, drop);
                    }
                }

                state.m_222967_(level, pos, tool, true);
            }

            // Runs once for each removed block in this branch, whether or not drops were produced.
            applyUnyieldingAndDamageTool(player, tool);
        }
    }

    /**
     * Replaces each drop in place with its smelting result multiplied by the drop count, so 3
     * items whose recipe yields 1 become 3 results. Drops matching Items.f_42413_ are left
     * unchanged. The value passed to m_6756_ is the recipe's m_43750_ times the count, rounded:
     * 0.7 x 3 = 2.1 gives 2, and 0.1 x 4 = 0.4 gives 0.
     */
    private static void applyAutoSmelt(ServerLevel level, Player player, ItemStack tool, List<ItemStack> drops) {
        int autoSmeltLevel = EnchantmentHelper.m_44843_(ModEnchantments.AUTO_SMELT.get(), tool);
        if (autoSmeltLevel <= 0) return;

        // シルクタッチ付きの場合は精錬しない
        if (EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0) {
            return;
        }

        for (int i = 0; i < drops.size(); i++) {
            ItemStack drop = drops.get(i);
            if (drop.m_150930_(Items.f_42413_)) continue;

            Optional<SmeltingRecipe> recipe = level.m_7465_()
                    .m_44015_(RecipeType.f_44108_, new SimpleContainer(drop), level);

            if (recipe.isPresent()) {
                ItemStack result = recipe.get().m_8043_(level.m_9598_()).m_41777_();
                result.m_41764_(result.m_41613_() * drop.m_41613_());
                drops.set(i, result);

                float xp = recipe.get().m_43750_();
                if (xp > 0) {
                    player.m_6756_(Math.round(xp * drop.m_41613_()));
                }
            }
        }
    }

    /**
     * Each drop for which m_41619_ is false is replaced in the list by the copy passed to the
     * inventory call. Whatever that call leaves in the copy is what breakOneBlock spawns
     * afterwards.
     */
    private static void applyMagnetism(Player player, ItemStack tool, List<ItemStack> drops) {
        int level = EnchantmentHelper.m_44843_(ModEnchantments.MAGNETISM.get(), tool);
        if (level <= 0) return;

        boolean changed = false;
        for (int i = 0; i < drops.size(); i++) {
            ItemStack drop = drops.get(i);
            if (drop.m_41619_()) continue;

            // インベントリに入りきらなかった残りだけが地面に落ちる
            ItemStack copy = drop.m_41777_();
            player.m_150109_().m_36054_(copy);
            drops.set(i, copy);
            changed = true;
        }

        // The refresh on player.f_36095_ runs once after the loop, and only if at least one drop
        // was handed over.
        if (changed) {
            player.f_36095_.m_38946_();
        }
    }

    /**
     * With an Unyielding level, a random float from m_188501_ below getChance(level) skips the
     * damage; level 3, for example, compares against 0.50. Otherwise m_41622_ is called with 1,
     * and its callback runs m_21190_ for the main hand.
     */
    private static void applyUnyieldingAndDamageTool(Player player, ItemStack tool) {
        if (tool.m_41619_() || !tool.m_41763_()) return;

        int level = EnchantmentHelper.m_44843_(ModEnchantments.UNYIELDING.get(), tool);
        if (level > 0) {
            float chance = UnyieldingEnchantment.getChance(level);
            if (player.m_217043_().m_188501_() < chance) {
                return;
            }
        }

        tool.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
    }
}

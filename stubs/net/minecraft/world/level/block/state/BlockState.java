// Stand-in for Minecraft's BlockState: one state a block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

/**
 * Always false here; Minecraft returns true for blocks holding a block entity.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block == Block.AIR; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.hardness; }
    public boolean m_155947_() { return false; }
    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }
    public void m_222967_(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropXp) {} // no experience orbs here
}

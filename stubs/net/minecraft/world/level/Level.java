// Stand-in for Minecraft's Level: a map of positions to block states.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public record ItemEntity(BlockPos pos, ItemStack stack) {}

    public final boolean f_46443_;
    public final List<ItemEntity> dropped = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RecipeManager recipes = new RecipeManager();

    public Level(boolean isClientSide) { this.f_46443_ = isClientSide; }
    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block.defaultBlockState()); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Block.AIR.defaultBlockState()); }
    /**
     * The entry is simply deleted, where Minecraft leaves the block's fluid, such as water, in its
     * place.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return blocks.remove(pos) != null; }
    public void m_46796_(int type, BlockPos pos, int data) {} // client effects only
    public BlockEntity m_7702_(BlockPos pos) { return null; }
    public RecipeManager m_7465_() { return recipes; }
    public RegistryAccess m_9598_() { return new RegistryAccess() {}; }
}

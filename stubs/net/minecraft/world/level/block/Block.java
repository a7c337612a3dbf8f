// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final Block AIR = new Block("air", 0, 0, null);

    public final String name;
    public final float hardness;
    public final int toolLevel;
    public final Set<TagKey<Block>> tags;
    private final ItemStack drop;
    private final BlockState state = new BlockState(this);

    @SafeVarargs
    public Block(String name, float hardness, int toolLevel, ItemStack drop, TagKey<Block>... tags) {
        this.name = name;
        this.hardness = hardness;
        this.toolLevel = toolLevel;
        this.drop = drop;
        this.tags = Set.of(tags);
    }

    public BlockState defaultBlockState() { return state; }
    /**
     * A name hash here, not Minecraft's registry id.
     */
    public static int m_49956_(BlockState state) { return state.m_60734_().name.hashCode(); }

    /**
     * Tool, entity and position are ignored and the fixed drop is copied, where Minecraft rolls
     * the block's loot table.
     */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity,
                                           Entity entity, ItemStack tool) {
        ItemStack drop = state.m_60734_().drop;
        return drop == null ? new ArrayList<>() : new ArrayList<>(List.of(drop.m_41777_()));
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        level.dropped.add(new Level.ItemEntity(pos, stack));
    }
}

// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    public ItemStack mainHand;

    public ItemStack m_21205_() { return mainHand; }
    public void m_21190_(InteractionHand hand) {} // client effect only
}

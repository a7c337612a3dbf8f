// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public final Item item;
    private int count;
    private int damage;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public Map<Enchantment, Integer> getEnchantments() { return enchantments; }
    public int getDamageValue() { return damage; }
    public boolean m_41619_() { return count <= 0; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public void m_41764_(int count) { this.count = count; }
    public int m_41613_() { return count; }
    public boolean m_150930_(Item item) { return this.item == item; }
    public boolean m_41735_(BlockState state) { return item.toolLevel() >= state.m_60734_().toolLevel; }
    public boolean m_41763_() { return item.maxDamage() > 0; }

    /**
     * Minecraft spares creative players and applies Unbreaking first; this stub does neither, and
     * a break empties the whole stack.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!m_41763_()) return;
        damage += amount;
        if (damage >= item.maxDamage()) {
            count = 0;
            damage = 0;
            onBroken.accept(entity);
        }
    }

    @Override
    public String toString() { return count + " " + item.name(); }
}

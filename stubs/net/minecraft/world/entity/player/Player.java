// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.stats.Stat;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;

public class Player extends LivingEntity {
    public final InventoryMenu f_36095_ = new InventoryMenu();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public boolean creative;
    public float exhaustion;
    public int experience;
    private final Inventory inventory = new Inventory();

    public boolean m_7500_() { return creative; }
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    /**
     * Exhaustion always accrues here, while Minecraft skips it for invulnerable players.
     */
    public void m_36399_(float amount) { exhaustion += amount; }
    public void m_6756_(int points) { experience += points; }
    public Inventory m_150109_() { return inventory; }
}

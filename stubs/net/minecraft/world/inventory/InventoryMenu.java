// Stand-in for Minecraft's InventoryMenu.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public void m_38946_() {} // menu sync to the client only
}

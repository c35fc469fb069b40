// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import org.bukkit.*;

public class PlayerInventory {
	private ItemStack itemInMainHand = new ItemStack(Material.AIR);

	public ItemStack getItemInMainHand() { return itemInMainHand; }
	public void setItemInMainHand(ItemStack item) { itemInMainHand = item; }
}

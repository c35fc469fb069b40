// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;
import org.bukkit.enchantments.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		// AIR gets a meta too; Bukkit's getItemMeta gives null for air.
		meta = type == Material.MOB_SPAWNER ? new BlockStateMeta() : type == Material.MONSTER_EGG ? new SpawnEggMeta() : new ItemMeta();
	}

	public Material getType() { return type; }
	public void addEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
	public ItemMeta getItemMeta() { return meta.clone(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

	@Override
	public String toString() { return type + meta.toString(); }
}

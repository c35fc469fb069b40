// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, DIAMOND_PICKAXE, MOB_SPAWNER, MONSTER_EGG
}

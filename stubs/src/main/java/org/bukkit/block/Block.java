// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.entity.*;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	EntityType spawnedType;
	int requiredPlayerRange;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public Material getType() { return type; }

	public void setType(Material type) {
		this.type = type;
		spawnedType = EntityType.PIG;
		requiredPlayerRange = 16;
	}

	public Location getLocation() { return new Location(world, x, y, z); }
	/**
	 * Null off spawners, where Bukkit gives a BlockState for any block.
	 */
	public CreatureSpawner getState() { return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : null; }
}

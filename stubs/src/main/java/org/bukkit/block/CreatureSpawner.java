// Stand-in for Bukkit's CreatureSpawner.
package org.bukkit.block;

import org.bukkit.entity.*;

public class CreatureSpawner {
	private final Block block;
	private EntityType spawnedType = EntityType.PIG;
	private int requiredPlayerRange = 16;

	public CreatureSpawner(Block block) {
		this.block = block;
		if (block != null) {
			spawnedType = block.spawnedType;
			requiredPlayerRange = block.requiredPlayerRange;
		}
	}

	public EntityType getSpawnedType() { return spawnedType; }
	public void setSpawnedType(EntityType spawnedType) { this.spawnedType = spawnedType; }
	public int getRequiredPlayerRange() { return requiredPlayerRange; }
	public void setRequiredPlayerRange(int requiredPlayerRange) { this.requiredPlayerRange = requiredPlayerRange; }

	/**
	 * Writes back even after a type change, where Bukkit's update returns false.
	 */
	public void update() {
		block.spawnedType = spawnedType;
		block.requiredPlayerRange = requiredPlayerRange;
	}
}

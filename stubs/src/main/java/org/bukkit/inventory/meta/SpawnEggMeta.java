// Stand-in for Bukkit's SpawnEggMeta.
package org.bukkit.inventory.meta;

import org.bukkit.entity.*;

public class SpawnEggMeta extends ItemMeta {
	private EntityType spawnedType;

	public EntityType getSpawnedType() { return spawnedType; }
	public void setSpawnedType(EntityType spawnedType) { this.spawnedType = spawnedType; }

	@Override
	public String toString() { return super.toString() + " " + spawnedType; }
}

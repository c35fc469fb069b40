// Stand-in for Bukkit's BlockStateMeta.
package org.bukkit.inventory.meta;

import org.bukkit.block.*;

public class BlockStateMeta extends ItemMeta {
	private CreatureSpawner blockState;

	public CreatureSpawner getBlockState() { return blockState == null ? new CreatureSpawner(null) : blockState; }
	public void setBlockState(CreatureSpawner blockState) { this.blockState = blockState; }

	@Override
	public String toString() { return super.toString() + (blockState == null ? "" : " " + blockState.getSpawnedType()); }
}

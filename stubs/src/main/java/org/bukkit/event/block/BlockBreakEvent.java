// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;

public class BlockBreakEvent extends Event {
	private int expToDrop;

	public BlockBreakEvent(Player player, Block block) { super(player, block, null); }

	// A spawner drops no item of itself: there is nothing to turn off.
	public void setDropItems(boolean dropItems) {}
	public int getExpToDrop() { return expToDrop; }
	public void setExpToDrop(int expToDrop) { this.expToDrop = expToDrop; }
}

// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class BlockPlaceEvent extends Event {
	public BlockPlaceEvent(Player player, Block placed, ItemStack itemInHand) { super(player, placed, itemInHand); }
	public Block getBlockPlaced() { return getBlock(); }
	public ItemStack getItemInHand() { return item; }
}

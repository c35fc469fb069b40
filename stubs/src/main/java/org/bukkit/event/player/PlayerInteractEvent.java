// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;

public class PlayerInteractEvent extends Event {
	private final Action action;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clicked) {
		super(player, clicked, item);
		this.action = action;
	}

	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
	public Block getClickedBlock() { return getBlock(); }
}

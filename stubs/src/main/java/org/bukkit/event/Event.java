// Stand-in for Bukkit's Event.
package org.bukkit.event;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public abstract class Event {
	private final Player player;
	private final Block block;
	protected final ItemStack item;
	private boolean cancelled;

	protected Event(Player player, Block block, ItemStack item) {
		this.player = player;
		this.block = block;
		this.item = item;
	}

	public Player getPlayer() { return player; }
	public Block getBlock() { return block; }
	/**
	 * Every event cancels here; Bukkit's need Cancellable.
	 */
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}

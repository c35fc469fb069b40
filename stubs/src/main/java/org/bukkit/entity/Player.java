// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class Player {
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;

	/**
	 * Fixed, unlike a real player's name.
	 */
	public String getName() { return "Steve"; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public PlayerInventory getInventory() { return inventory; }
}

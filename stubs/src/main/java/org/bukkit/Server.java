// Stand-in for the Minecraft server: loads plugin jars and plays one player's actions.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.configuration.*;
import org.bukkit.enchantments.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final World world = new World();
	private final Player player = new Player();

	public static void main(String[] jars) throws Exception {
		new Server(jars).play(new Scanner(System.in));
	}

	public Server(String... jars) throws Exception {
		// Loads jars in the given order; plugin.yml dependencies, which Bukkit uses to order
		// loading, are ignored.
		for (String jar : jars) {
			ClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()});
			ConfigurationSection description = new ConfigurationSection();
			description.load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).newInstance();
			plugin.init(this, description.getProperty("name"));
			plugin.onLoad();
			plugins.add(plugin);
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onEnable();
		}
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public List<JavaPlugin> getPlugins() { return plugins; }

	public void play(Scanner actions) {
		while (actions.hasNextLine()) {
			try {
				act(actions.nextLine().trim().split(" +"));
			} catch (IllegalArgumentException | IndexOutOfBoundsException | ClassCastException e) {
				System.out.println("actions: gamemode MODE, hold MATERIAL [SILK_TOUCH|ENTITY_TYPE], place|break|left|right|look x y z, pickup");
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	private void act(String[] words) {
		ItemStack hand = player.getInventory().getItemInMainHand();
		boolean survival = player.getGameMode() == GameMode.SURVIVAL;
		switch (words[0]) {
			case "gamemode":
				player.setGameMode(GameMode.valueOf(words[1]));
				System.out.println("game mode " + words[1]);
				return;
			case "hold":
				hand = new ItemStack(Material.valueOf(words[1]));
				if (words.length > 2 && words[2].equals("SILK_TOUCH")) {
					hand.addEnchantment(Enchantment.SILK_TOUCH, 1);
				} else if (words.length > 2) {
					SpawnEggMeta meta = (SpawnEggMeta) hand.getItemMeta();
					meta.setSpawnedType(EntityType.valueOf(words[2]));
					hand.setItemMeta(meta);
				}
				hold(hand);
				return;
			case "pickup":
				hold(world.drops.isEmpty() ? hand : world.drops.remove(world.drops.size() - 1));
				return;
		}
		Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
		switch (words[0]) {
			case "place":
				block.setType(hand.getType());
				if (pluginManager.callEvent(new BlockPlaceEvent(player, block, hand)).isCancelled()) {
					// Cancelling always leaves air, where Bukkit restores whatever the placed
					// block replaced.
					block.setType(Material.AIR);
					return;
				}
				System.out.println("placed " + block.getType());
				break;
			case "break":
				BlockBreakEvent breaking = new BlockBreakEvent(player, block);
				// A fixed 15 exp, where the game rolls 15 to 43 for a spawner.
				breaking.setExpToDrop(survival && block.getType() == Material.MOB_SPAWNER ? 15 : 0);
				if (!pluginManager.callEvent(breaking).isCancelled()) {
					System.out.println("broke " + block.getType() + ", exp " + breaking.getExpToDrop());
					block.setType(Material.AIR);
				}
				return;
			case "left":
			case "right":
				Action action = Action.valueOf(words[0].toUpperCase() + "_CLICK_BLOCK");
				if (pluginManager.callEvent(new PlayerInteractEvent(player, action, hand, block)).isCancelled()) {
					return;
				}
				System.out.println(words[0] + "-clicked " + block.getType());
				if (action == Action.LEFT_CLICK_BLOCK || hand.getType() != Material.MONSTER_EGG) {
					return;
				}
				EntityType type = ((SpawnEggMeta) hand.getItemMeta()).getSpawnedType();
				CreatureSpawner spawner = block.getState();
				if (spawner == null) {
					// Only prints; no mob is spawned as in the game.
					System.out.println("spawned " + type);
				} else {
					spawner.setSpawnedType(type);
					spawner.update();
				}
				break;
			case "look":
				spawner = block.getState();
				System.out.println(block.getType() + (spawner == null ? "" : " " + spawner.getSpawnedType() + " " + spawner.getRequiredPlayerRange()));
				return;
			default:
				throw new IllegalArgumentException();
		}
		if (survival) {
			player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
		}
	}

	private void hold(ItemStack item) {
		player.getInventory().setItemInMainHand(item);
		System.out.println("holding " + item);
	}
}

/*
 * Lets survival-mode players pick up mob spawners with Silk Touch and place them back with the
 * same mob type. On a spawner break, the block's spawner state is stored in the dropped item's
 * meta, and the normal drops and experience are suppressed. On placement, the stored state is read
 * back from the held item and its spawned type is applied to the new block. The two handlers share
 * no state; the item meta is the only link between them. Info logging is hidden unless the
 * config's debug flag is set.
 */
package net.valralio.mc.JustSpawners;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.valralio.mc.bstats.Metrics;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	private Logger log;
	private ConfigurationSection mob_names;

	public void onLoad() {
		log = getLogger();
		
		saveDefaultConfig();
		
		// Lowering the level to WARNING hides every log.info call in the handlers, so they appear
		// only when debug is true.
		if (!getConfig().getBoolean("debug")) {
			log.setLevel(Level.WARNING);
		}
	}
	
	public void onEnable() {
		// Setup stat reporting
		if (getConfig().getBoolean("metrics")) {
			new Metrics(this);
		}
		
		// Register our event listener
		getServer().getPluginManager().registerEvents(this, this);
		
		getConfig();
	}
	
	public void onDisable() {
		// Yeah, we don't do much here.
	}
	
	/**
	 * Inserts a space at case and letter boundaries, for example "PigZombie" becomes "Pig Zombie",
	 * "XMLParser" becomes "XML Parser", and "Zombie2" becomes "Zombie 2".
	 */
	static String splitCamelCase(String s) {
	   return s.replaceAll(
	      String.format("%s|%s|%s",
	         "(?<=[A-Z])(?=[A-Z][a-z])",
	         "(?<=[^A-Z])(?=[A-Z])",
	         "(?<=[A-Za-z])(?=[^A-Za-z])"
	      ), " "
	   );
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// Only care about survival mode
		if (event.getPlayer().getGameMode() != GameMode.SURVIVAL) {
			return;
		}
		
		Block block = event.getBlock();
		if (block.getType() == Material.MOB_SPAWNER) {
			ItemStack tool = event.getPlayer().getInventory().getItemInMainHand();
			if (tool.getEnchantmentLevel(Enchantment.SILK_TOUCH) > 0) {
				// Copy block spawner settings
				CreatureSpawner bcs = (CreatureSpawner) block.getState();
				if (bcs == null) {
					log.warning("Couldn't load spawner information for broken spawner");
					return;
				}
				ItemStack stack =  new ItemStack(Material.MOB_SPAWNER);
				ItemMeta meta = stack.getItemMeta();
				EntityType entityType = bcs.getSpawnedType();
				// Builds the display label from the entity's implementing class name rather than
				// the enum constant.
				String entityName = splitCamelCase(entityType.getEntityClass().getSimpleName());
				meta.setLocalizedName(String.format("%s Spawner", entityName));
				BlockStateMeta bsm = (BlockStateMeta) meta;
				// Stores the broken block's state in the item, which onBlockPlace later reads back
				// to restore the mob type.
				bsm.setBlockState(bcs);
				stack.setItemMeta(meta);
				
				// Drop the item in the middle of the block
				Location location = block.getLocation();
				// Shifts from the block's corner to its center so the item drops in the middle of
				// the block.
				location.add(0.5, 0.5, 0.5);
				location.getWorld().dropItem(location, stack);
				
				// Without these two calls the default block drops and experience would be given as
				// well as the spawner item.
				event.setDropItems(false);
				event.setExpToDrop(0);
				
				log.info(String.format("%s broke a %s spawner", event.getPlayer().getName(), bcs.getSpawnedType()));
			}
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		// Only care about survival mode.
		if (event.getPlayer().getGameMode() != GameMode.SURVIVAL) {
			return;
		}
		
		Block placedBlock = event.getBlockPlaced();
		if (placedBlock.getType() == Material.MOB_SPAWNER) {
			// Grab the block state that was saved with the item
			BlockStateMeta bsm = (BlockStateMeta) event.getItemInHand().getItemMeta();
			if (bsm == null) {
				log.info("Failed to copy block state");
				// Cancels the placement, so a spawner item without stored state can't be placed.
				event.setCancelled(true);
				return;
			}
			
			// We should be a spawner
			CreatureSpawner cs = (CreatureSpawner) bsm.getBlockState();
			if (cs == null) {
				log.info("Failed to copy spawner state");
				event.setCancelled(true);
				return;
			}
			
			// Set new spawner to same settings
			CreatureSpawner bcs = (CreatureSpawner) placedBlock.getState();
			bcs.setSpawnedType(cs.getSpawnedType());
			// getState returns a snapshot, so the new type reaches the world block only after
			// update.
			bcs.update();
		}
	}

}

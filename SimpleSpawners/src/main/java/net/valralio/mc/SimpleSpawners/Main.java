/*
 * Lets survival players with Silk Touch pick up mob spawners, and uses each spawner's required
 * player range as a flag for whether a mob type is set. Placing a spawner resets it to an unset
 * state with dropped-item type and range 0. Right-clicking an unset spawner with a spawn egg sets
 * its type and range 16. Left-clicking a set spawner drops a matching egg and resets it. Breaking
 * one with Silk Touch drops the spawner, plus an egg if a type was set, and a config flag can
 * block other spawn egg use.
 */
package net.valralio.mc.SimpleSpawners;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.valralio.mc.bstats.Metrics;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SpawnEggMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    private Logger log;

    /**
     * Read once in onLoad, so later config changes don't reach onPlayerInteract, although the
     * metrics pie rereads the config each time.
     */
    private boolean disableEggs;

    @Override
    public void onLoad(){


        log = getLogger();
        // Writes the bundled config only if none exists, so the getBoolean lookups below find
        // their keys instead of reading false for missing ones.
        this.saveDefaultConfig();

        if (!getConfig().getBoolean("debug")) {
            // With debug off, the info messages logged by the handlers are hidden and only
            // warnings and above appear.
            log.setLevel(Level.WARNING);
        }

        disableEggs = getConfig().getBoolean("disable_eggs");

    }

    @Override
    public void onEnable() {

        if (getConfig().getBoolean("metrics")) {
            Metrics metrics = new Metrics(this);
            metrics.addCustomChart(new Metrics.SimplePie("disable_egg", () -> getConfig().getBoolean("disable_eggs") ? "true" : "false"));
        }

        getServer().getPluginManager().registerEvents(this,this);

    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {

        // Only survival breaks get the spawner item; other game modes leave the break to the
        // server.
        if (event.getPlayer().getGameMode() != GameMode.SURVIVAL) {
            return;
        }

        Block block = event.getBlock();

        if (block.getType() == Material.MOB_SPAWNER) {

            ItemStack mainHand = event.getPlayer().getInventory().getItemInMainHand();

            if (mainHand.getEnchantmentLevel(Enchantment.SILK_TOUCH) > 0) {

                Location location = block.getLocation();
                // Moves the drop point to the block's centre so items appear in the middle rather
                // than at its corner.
                location.add(0.5, 0.5, 0.5);

                CreatureSpawner creatureSpawner = (CreatureSpawner) block.getState();

                // If the creature spawner has a player range above zero, a spawn type has been set
                if (creatureSpawner.getRequiredPlayerRange() > 0) {

                    // The spawner item carries no mob type, so a set spawner returns its type as a
                    // separate egg, which can be applied again after placing.
                    ItemStack egg = new ItemStack(Material.MONSTER_EGG);
                    SpawnEggMeta spawnEggMeta = (SpawnEggMeta) egg.getItemMeta();
                    spawnEggMeta.setSpawnedType(creatureSpawner.getSpawnedType());
                    egg.setItemMeta(spawnEggMeta);
                    block.getWorld().dropItem(location, egg);

                }

                block.getWorld().dropItem(location, new ItemStack(Material.MOB_SPAWNER));

                // Turns off the normal drops and experience orbs, so the only items are the ones
                // dropped above.
                event.setDropItems(false);
                event.setExpToDrop(0);

                log.info(String.format("%s broke a %s spawner", event.getPlayer().getName(), creatureSpawner.getSpawnedType()));

            }

        }

    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {

        Block placedBlock = event.getBlockPlaced();

        if (placedBlock.getType() == Material.MOB_SPAWNER) {
            CreatureSpawner creatureSpawner = (CreatureSpawner) placedBlock.getState();
            // Every placed spawner starts unset: dropped-item type and range 0, which
            // onPlayerInteract reads as empty; update() writes the change back to the block.
            creatureSpawner.setSpawnedType(EntityType.DROPPED_ITEM);
            creatureSpawner.setRequiredPlayerRange(0);
            creatureSpawner.update();
            log.info(String.format("%s placed a spawner", event.getPlayer().getName()));
        }

    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {

        if (event.getClickedBlock() == null) {
            return;
        }

        if (event.getClickedBlock().getType() == Material.MOB_SPAWNER) {

            CreatureSpawner creatureSpawner = (CreatureSpawner) event.getClickedBlock().getState();

            if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getItem() != null && event.getItem().getType() == Material.MONSTER_EGG) {

                // If the creature spawner has a player range above zero, a spawn type has
                // already been set and we don't want to set it again
                if (creatureSpawner.getRequiredPlayerRange() > 0) {
                    log.info("Spawner type already set");
                    // Prevent the monster egg from being used
                    event.setCancelled(true);
                    return;
                }

                SpawnEggMeta spawnEggMeta = (SpawnEggMeta) event.getItem().getItemMeta();
                // The egg is not cancelled here, so normal egg use goes ahead; range 16 marks the
                // spawner as set and lets it activate for players within 16 blocks.
                creatureSpawner.setSpawnedType(spawnEggMeta.getSpawnedType());
                creatureSpawner.setRequiredPlayerRange(16);
                creatureSpawner.update();

                log.info(String.format("Spawner type set (%s)", spawnEggMeta.getSpawnedType()));

                // return so that the egg isn't cancelled
                return;

            }

            // A left-click on a set spawner ejects its type as an egg whatever the player holds;
            // on an unset spawner it falls through to the egg check below.
            if (event.getAction() == Action.LEFT_CLICK_BLOCK && creatureSpawner.getRequiredPlayerRange() > 0) {

                ItemStack egg = new ItemStack(Material.MONSTER_EGG);

                SpawnEggMeta spawnEggMeta = (SpawnEggMeta) egg.getItemMeta();
                spawnEggMeta.setSpawnedType(creatureSpawner.getSpawnedType());

                egg.setItemMeta(spawnEggMeta);

                Location location = event.getClickedBlock().getLocation();
                location.add(0.5, 0.5, 0.5);

                location.getWorld().dropItem(location, egg);

                // Play the item frame removal sound
                location.getWorld().playSound(location, Sound.ENTITY_ITEMFRAME_REMOVE_ITEM, 1, 1);

                // Restores the same unset state used at placement, so a new egg can be applied
                // afterwards.
                creatureSpawner.setSpawnedType(EntityType.DROPPED_ITEM);
                creatureSpawner.setRequiredPlayerRange(0);
                creatureSpawner.update();

                // Cancel the event so the click goes no further
                event.setCancelled(true);

                return;

            }

        }

        // Reached only after a block was clicked and neither spawner branch returned. With
        // disable_eggs on, this cancels any egg used on other blocks or left-clicked on an unset
        // spawner, but not clicks in the air, which returned early above.
        if (disableEggs && event.getItem() != null && event.getItem().getType() == Material.MONSTER_EGG) {
            event.setCancelled(true);
        }

    }

}

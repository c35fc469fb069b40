/*
 * Runs the built plugin in a Server with metrics and disable_eggs on, replaying player scripts
 * against one spawner at 0 0 0 and matching the captured output.
 */
package net.valralio.mc.SimpleSpawners;

import static com.github.stefanbirkner.systemlambda.SystemLambda.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	private static final String SPAWNER = "hold MOB_SPAWNER\nplace 0 0 0\n";
	private static final String ZOMBIE = "hold MONSTER_EGG ZOMBIE\nright 0 0 0\n";

	/**
	 * Written before each Server so the plugin starts with both flags.
	 */
	private String play(String actions) throws Exception {
		Files.createDirectories(Paths.get("plugins/SimpleSpawners"));
		Files.write(Paths.get("plugins/SimpleSpawners/config.yml"), "metrics: true\ndisable_eggs: true".getBytes());
		return tapSystemOut(() -> new Server("target/classes").play(new Scanner(actions)));
	}

	@Test
	public void placedSpawnerIsUntyped() throws Exception {
		String out = play("gamemode CREATIVE\n" + SPAWNER + "look 0 0 0");
		// Printed by Metrics when the plugin adds its chart.
		assertTrue(out.contains("chart disable_egg: true"));
		// Untyped reads as DROPPED_ITEM with range 0.
		assertTrue(out.endsWith("MOB_SPAWNER DROPPED_ITEM 0\n"));
	}

	@Test
	public void eggTypesUntypedSpawnerOnly() throws Exception {
		// Typing restores range 16; a second egg on a typed spawner is cancelled.
		assertTrue(play(SPAWNER + ZOMBIE + "look 0 0 0\nhold MONSTER_EGG SKELETON\nright 0 0 0\nlook 0 0 0").endsWith(
				"ZOMBIE 16\nholding MONSTER_EGG SKELETON\ncancelled\nMOB_SPAWNER ZOMBIE 16\n"));
	}

	@Test
	public void leftClickTakesEggFromTypedSpawnerOnly() throws Exception {
		// A left click returns the egg and untypes the spawner; then a click passes through.
		assertTrue(play(SPAWNER + ZOMBIE + "left 0 0 0\nlook 0 0 0\nleft 0 0 0").endsWith("drop MONSTER_EGG ZOMBIE at 0.5 0.5 0.5\n"
				+ "sound ENTITY_ITEMFRAME_REMOVE_ITEM at 0.5 0.5 0.5\ncancelled\nMOB_SPAWNER DROPPED_ITEM 0\nleft-clicked MOB_SPAWNER\n"));
	}

	@Test
	public void silkTouchBreakDropsSpawnerAndEgg() throws Exception {
		String silkTouchBreak = "hold DIAMOND_PICKAXE SILK_TOUCH\nbreak 0 0 0\n";
		String drop = "drop MOB_SPAWNER at 0.5 0.5 0.5\nbroke MOB_SPAWNER, exp 0\n";
		// A typed spawner drops its egg before the spawner; the survival exp is cut to 0.
		assertTrue(play(SPAWNER + ZOMBIE + silkTouchBreak).endsWith("PICKAXE\ndrop MONSTER_EGG ZOMBIE at 0.5 0.5 0.5\n" + drop));
		assertTrue(play(SPAWNER + silkTouchBreak).endsWith("PICKAXE\n" + drop));
	}

	@Test
	public void disabledEggsAreCancelledOffSpawners() throws Exception {
		assertTrue(play("hold MONSTER_EGG ZOMBIE\nright 1 1 1").endsWith("ZOMBIE\ncancelled\n"));
	}
}

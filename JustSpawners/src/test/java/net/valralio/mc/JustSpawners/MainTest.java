/*
 * Runs the built plugin in a Server loaded from target/classes: each case writes its config.yml,
 * replays scripted player actions and matches the log captured from standard output.
 */
package net.valralio.mc.JustSpawners;

import static com.github.stefanbirkner.systemlambda.SystemLambda.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	private static final String SPAWNER = "hold MOB_SPAWNER\nplace 0 0 0\nhold MONSTER_EGG CAVE_SPIDER\nright 0 0 0\n";
	private static final String SILK_TOUCH_BREAK = "hold DIAMOND_PICKAXE SILK_TOUCH\nbreak 0 0 0\n";

	/**
	 * Written first because the constructor loads and enables the plugin, which may read it.
	 */
	private Server load(String config) throws Exception {
		Files.createDirectories(Paths.get("plugins/JustSpawners"));
		Files.write(Paths.get("plugins/JustSpawners/config.yml"), config.getBytes());
		return new Server("target/classes");
	}

	private String play(String actions) throws Exception {
		return tapSystemOut(() -> load("").play(new Scanner(actions)));
	}

	@Test
	public void silkTouchBreakDropsTypedSpawner() throws Exception {
		// The drop sits at 0 0 0 plus 0.5 on each axis, and the survival break's 15 exp is cut to
		// 0.
		assertTrue(play(SPAWNER + SILK_TOUCH_BREAK).endsWith("PICKAXE\ndrop MOB_SPAWNER \"Cave Spider Spawner\" CAVE_SPIDER at 0.5 0.5 0.5\n"
				+ "broke MOB_SPAWNER, exp 0\n"));
		assertFalse(play(SPAWNER + "hold DIAMOND_PICKAXE\nbreak 0 0 0").contains("drop"));
		assertFalse(play(SPAWNER + "gamemode CREATIVE\n" + SILK_TOUCH_BREAK).contains("drop"));
	}

	@Test
	public void placedSpawnerTakesStoredType() throws Exception {
		assertTrue(play(SPAWNER + SILK_TOUCH_BREAK + "pickup\nplace 1 0 0\nlook 1 0 0").endsWith("MOB_SPAWNER CAVE_SPIDER 16\n"));
	}

	@Test
	public void splitCamelCase() {
		assertEquals("Cave Spider", Main.splitCamelCase("CaveSpider"));
		// An acronym stays whole; only its last capital, the one before lowercase, starts the next
		// word.
		assertEquals("HTML Parser", Main.splitCamelCase("HTMLParser"));
	}

	@Test
	public void debugShowsInfoLines() throws Exception {
		assertEquals(Level.WARNING, load("debug: false").getPlugins().get(0).getLogger().getLevel());
		// Debug off sets WARNING; debug on leaves the level null, inheriting the root logger's.
		assertNull(load("debug: true").getPlugins().get(0).getLogger().getLevel());
	}
}

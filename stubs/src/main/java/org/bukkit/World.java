// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.*;

import org.bukkit.block.*;
import org.bukkit.inventory.*;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	final List<ItemStack> drops = new ArrayList<>();

	Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	/**
	 * Returns nothing; Bukkit's dropItem returns the dropped Item entity.
	 */
	public void dropItem(Location location, ItemStack item) {
		drops.add(item);
		System.out.println("drop " + item + " at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + location);
	}
}

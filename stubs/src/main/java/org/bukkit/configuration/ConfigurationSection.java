// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.*;

/**
 * Reads key: value lines, not YAML.
 */
public class ConfigurationSection extends Properties {
	public boolean getBoolean(String path) { return Boolean.parseBoolean(getProperty(path)); }
}

// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.configuration.*;

public abstract class JavaPlugin {
	private Server server;
	private String name;
	private Logger logger;
	private File configFile;
	private ConfigurationSection config;

	public void init(Server server, String name) {
		this.server = server;
		this.name = name;
		// Not Logger.getLogger(name), whose level two loads would share.
		logger = new Logger(name, null) {};
		logger.setParent(Logger.getLogger(""));
		configFile = new File("plugins/" + name, "config.yml");
	}

	public String getName() { return name; }
	public Server getServer() { return server; }
	public Logger getLogger() { return logger; }

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Throws on a missing file and sets no jar defaults; Bukkit's gives an empty config defaulted
	 * from the jar.
	 */
	public ConfigurationSection getConfig() {
		if (config == null) {
			config = new ConfigurationSection();
			try (Reader in = new FileReader(configFile)) {
				config.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
}

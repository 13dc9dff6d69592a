// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	public static final Map<String, String> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins", description.get("name"));
	}

	/**
	 * Plain named logger; Bukkit's prefixes each message with the name.
	 */
	public Logger getLogger() {
		return Logger.getLogger(description.get("name"));
	}
}

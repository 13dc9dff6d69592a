// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			// Bad YAML throws here; Bukkit logs it and returns empty.
			Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
			if (values != null) {
				config.values = values;
			}
		} catch (IOException e) {
			// A missing file gives no values.
		}
		return config;
	}
}

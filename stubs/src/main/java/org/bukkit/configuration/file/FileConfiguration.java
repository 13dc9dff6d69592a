// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	/**
	 * Flat keys; Bukkit reads dotted paths as nested sections.
	 */
	Map<String, Object> values = new LinkedHashMap<>();

	public String getString(String path, String def) {
		Object value = values.get(path);
		return value == null ? def : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (values.get(path) instanceof List<?> items) {
			items.forEach(item -> list.add(String.valueOf(item)));
		}
		return list;
	}

	public void set(String path, Object value) {
		values.put(path, value instanceof List<?> list ? new ArrayList<>(list) : value);
	}

	/**
	 * Unlike Bukkit, makes no parent folders.
	 */
	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}

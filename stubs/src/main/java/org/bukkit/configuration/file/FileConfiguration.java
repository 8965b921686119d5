// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file read into nested sections, with the bundled config.yml as defaults: a path such as
 * "Log.PlayerConnect" is looked up in the file first, then in the defaults.
 */
public class FileConfiguration {

	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		try {
			values = section(file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		this.defaults = section(defaults == null ? null : new Yaml().load(defaults));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(Object loaded) {
		return loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
	}

	/** Stands for the options: copyDefaults(true) makes save() also write the default keys the file lacks. */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Map<String, Object> root, String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			if(!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = values;
		for(int i = 0; i < keys.length - 1; i++) {
			map = section(map.compute(keys[i], (key, old) -> section(old)));
		}
		map.put(keys[keys.length - 1], value);
	}

	public void save() {
		if(copyDefaults) {
			copyMissing(defaults, values);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml(options).dump(values));
		} catch(IOException e) {
			System.out.println("Could not save " + file + ": " + e);
		}
	}

	private static void copyMissing(Map<String, Object> from, Map<String, Object> into) {
		from.forEach((key, value) -> {
			if(value instanceof Map) {
				copyMissing(section(value), section(into.compute(key, (k, old) -> section(old))));
			} else {
				into.putIfAbsent(key, value);
			}
		});
	}
}

// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says: name, version, main class and commands. */
public class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream pluginYml) {
		map = new Yaml().load(pluginYml);
	}

	public String getName() {
		return String.valueOf(map.get("name"));
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return String.valueOf(map.get("main"));
	}

	/** The declared command whose name or alias is the label, or null. */
	@SuppressWarnings("unchecked")
	public String findCommand(String label) {
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) map.getOrDefault("commands", Map.of());
		for(Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			Map<String, Object> settings = command.getValue() == null ? Map.of() : command.getValue();
			if(command.getKey().equalsIgnoreCase(label) || ((List<String>) settings.getOrDefault("aliases", List.of())).contains(label)) {
				return command.getKey();
			}
		}
		return null;
	}
}

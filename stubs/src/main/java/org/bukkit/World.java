// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit;

public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The console or a player: each message it gets is kept and printed with its name. */
public class CommandSender {

	private final String name;
	public final List<String> received = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/** The console has every permission; a player answers for itself. */
	public boolean hasPermission(String node) {
		return true;
	}
}

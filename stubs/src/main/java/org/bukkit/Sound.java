// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit;

public enum Sound {
	ENDERDRAGON_GROWL
}

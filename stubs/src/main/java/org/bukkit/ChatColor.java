// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	/** Turns the given marker into the section sign wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-or])", "§");
	}
}

// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	public static String translateAlternateColorCodes(char sign, String text) {
		// Unlike Bukkit, keeps the code letter's case.
		return text.replaceAll(Pattern.quote(String.valueOf(sign)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}

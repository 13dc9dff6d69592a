// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {

	private final Player player;
	String message;

	PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Bukkit's PlayerEvent has no getMessage.
	 */
	public String getMessage() {
		return message;
	}
}

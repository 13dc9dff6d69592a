// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Fired synchronously here; Bukkit usually fires it asynchronously.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {

	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player, message);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

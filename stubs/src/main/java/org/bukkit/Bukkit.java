// Stand-in for the Bukkit API and a Minecraft server, whose console the README describes.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server = new Server();
	static List<Player> players = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] word = line.split(" ", 3);
			Player player = players.stream().filter(p -> p.getName().equals(word[1])).findFirst().orElseGet(() -> new Player(word[1]));
			if (word[0].equals("join")) {
				players.add(player);
				broadcastMessage(server.getPluginManager().callEvent(new PlayerJoinEvent(player, word[1] + " joined the game")).getMessage());
			} else if (word[0].equals("quit")) {
				broadcastMessage(server.getPluginManager().callEvent(new PlayerQuitEvent(player, word[1] + " left the game")).getMessage());
				players.remove(player);
			} else if (word[0].equals("chat") && !server.getPluginManager().callEvent(new AsyncPlayerChatEvent(player, word[2])).isCancelled()) {
				broadcastMessage("<" + word[1] + "> " + word[2]);
			}
		}
		plugin.onDisable();
	}

	public static Server getServer() {
		return server;
	}

	/**
	 * Always 20 here; Bukkit returns the server's configured limit.
	 */
	public static int getMaxPlayers() {
		return 20;
	}

	public static List<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * A new sender each call; Bukkit returns one console sender.
	 */
	public static CommandSender getConsoleSender() {
		return new CommandSender();
	}

	// The stand-in has one thread, so a task runs at once.
	public static BukkitScheduler getScheduler() {
		return (plugin, task) -> task.run();
	}

	/**
	 * Only prints the line; Bukkit runs the command.
	 */
	public static void dispatchCommand(CommandSender sender, String commandLine) {
		System.out.println("/" + commandLine);
	}

	public static void broadcastMessage(String message) {
		if (message != null) {
			System.out.println(message);
		}
	}
}

/*
 * Replaces the server's stock join, leave and chat messages with templates read from config.yml in
 * the plugin's data folder, filling in placeholders for the player's name, online count, max
 * players and chat text. onEnable registers this class as its own listener and then calls
 * loadConfig, which writes a default file on first run; every handler reads the resulting
 * ymlconfig field, so it must be loaded first. Join and leave text is sent to each online player
 * through a console tellraw command, followed by the configured console commands with {user}
 * substituted.
 */
package net.jaldabex.playerenhance;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerenhanceMod extends JavaPlugin implements Listener {

	/**
	 * Set in onEnable; null until the plugin is enabled.
	 */
	public static JavaPlugin plugin;
	public static Server server;
	private FileConfiguration ymlconfig;

	@Override
	public void onEnable() {

		plugin = this;
		server = getServer();
		getServer().getPluginManager().registerEvents(this, this);

		loadConfig();
	}

	@Override
	public void onDisable() {

	}

	/**
	 * Creates the folder and a default file only when they are missing, then always reloads from
	 * disk. If creation fails, the error is logged and the load at the end still runs, so handlers
	 * fall back to their getString defaults.
	 */
	private void loadConfig() {

		File configFile = new File(getDataFolder(), "config.yml");

		if (!getDataFolder().exists()) {
			getDataFolder().mkdirs();
		}

		if (!configFile.exists()) {
			try {
				configFile.createNewFile();

				ymlconfig = YamlConfiguration.loadConfiguration(configFile);
				// The default templates already contain the section-sign colour prefix, so they
				// don't depend on the & translation done in the handlers.
				ymlconfig.set("joinText", "\u00a7e{user} joined the game, There are now {playercount}/{maxplayers} players in the server!");
				ymlconfig.set("leaveText", "\u00a7e{user} left the game, There are now {playercount}/{maxplayers} players in the server!");
				ymlconfig.set("messageText", "<{user}> {message}");
				ymlconfig.set("joinCommands", List.of());
				ymlconfig.set("leaveCommands", List.of());

				ymlconfig.save(configFile);

				getLogger().info("Default config.yml created successfully!");

			} catch (IOException e) {
				getLogger().severe("Could not create config.yml! " + e.getMessage());
			}
		}

		ymlconfig = YamlConfiguration.loadConfiguration(configFile);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {

		Player player = event.getPlayer();

		String joinMessage = ChatColor.translateAlternateColorCodes('&', ymlconfig.getString("joinText", "{user} joined the game"));
		joinMessage = joinMessage.replace("{user}", player.getName());
		joinMessage = joinMessage.replace("{maxplayers}", String.valueOf(Bukkit.getMaxPlayers()));
		joinMessage = joinMessage.replace("{playercount}", String.valueOf(Bukkit.getOnlinePlayers().size()));

		// Null suppresses the built-in broadcast, leaving only the tellraw copies below.
		event.setJoinMessage(null);

		// Wraps the finished text as a minimal JSON text component for tellraw; colour codes
		// travel inside the text field.
		String jsonMessage = "{\"text\":\"" + joinMessage + "\"}";

		for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + onlinePlayer.getName() + " " + jsonMessage);
		}

		// An absent key gives an empty list, so no commands run. Commands execute as the console,
		// and only {user} is substituted.
		List<String> joinCommands = ymlconfig.getStringList("joinCommands");

		for (String command : joinCommands) {
			String parsedCommand = command.replace("{user}", player.getName());
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), parsedCommand);
		}
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {

		Player player = event.getPlayer();

		String leaveMessage = ChatColor.translateAlternateColorCodes('&', ymlconfig.getString("leaveText", "{user} left the game"));
		// The leaving player is still counted as online during the quit event
		int playercount = Bukkit.getOnlinePlayers().size();
		// Example: 5 players online including the leaver gives {playercount} = 4.
		playercount--;

		leaveMessage = leaveMessage.replace("{user}", player.getName());
		leaveMessage = leaveMessage.replace("{maxplayers}", String.valueOf(Bukkit.getMaxPlayers()));
		leaveMessage = leaveMessage.replace("{playercount}", String.valueOf(playercount));

		event.setQuitMessage(null);

		String jsonMessage = "{\"text\":\"" + leaveMessage + "\"}";

		// Per the note above, this loop can still include the player who is leaving.
		for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + onlinePlayer.getName() + " " + jsonMessage);
		}

		List<String> leaveCommands = ymlconfig.getStringList("leaveCommands");

		for (String command : leaveCommands) {
			String parsedCommand = command.replace("{user}", player.getName());
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), parsedCommand);
		}
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {

		Player player = event.getPlayer();
		String message = event.getMessage();

		String chatFormat = ChatColor.translateAlternateColorCodes('&', ymlconfig.getString("messageText", "<{user}> {message}"));

		// The chat text is inserted after {user} is replaced, so a player typing {user} sees it
		// literally.
		String formattedMessage = chatFormat.replace("{user}", player.getName()).replace("{message}", message);

		// Chat events are async; broadcast from the main thread
		Bukkit.getScheduler().runTask(this, () -> Bukkit.broadcastMessage(formattedMessage));

		// Cancelling drops the normal chat line; the formatted copy goes out later on the main
		// thread via the task scheduled above.
		event.setCancelled(true);
	}
}

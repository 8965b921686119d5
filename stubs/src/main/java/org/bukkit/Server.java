// Stand-in for the Bukkit server, not Bukkit itself: loads one plug-in and plays players' actions on it.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final File pluginsFolder;
	private final CommandSender console = new CommandSender("console");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	/** A server whose plug-ins keep their data in FOLDER/plugins; it becomes the one Bukkit answers with. */
	public Server(File folder) {
		pluginsFolder = new File(folder, "plugins");
		Bukkit.server = this;
	}

	/** Loads the plug-in in a jar (or a folder of classes) as its plugin.yml says, and enables it. */
	public JavaPlugin load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) loader.loadClass(main).getConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		Player player = players.get(name);
		if(player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public void broadcastMessage(String message) {
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}

	public Player join(String name, String world, double x, double y, double z) {
		Player player = new Player(name, new Location(getWorld(world), x, y, z));
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
	}

	public void kick(Player player, String reason) {
		if(!pluginManager.callEvent(new PlayerKickEvent(player, reason)).isCancelled()) {
			quit(player);
		}
	}

	/** Whether plugin.yml declares the word, with or without its slash, as a command or alias. */
	public boolean isCommand(String word) {
		return plugin.getDescription().findCommand(word.replaceFirst("^/", "").toLowerCase()) != null;
	}

	/**
	 * A typed line such as "/sw cc" (the console may leave out the slash): a player's is logged by the preprocess event,
	 * then it is run if plugin.yml declares its first word.
	 */
	public void command(CommandSender sender, String line) {
		if(sender instanceof Player player && pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line)).isCancelled()) {
			return;
		}
		String[] words = line.replaceFirst("^/", "").split(" ");
		String label = words[0].toLowerCase();
		String name = plugin.getDescription().findCommand(label);
		if(name == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void chat(Player player, String message) {
		if(!pluginManager.callEvent(new PlayerChatEvent(player, message)).isCancelled()) {
			broadcastMessage("<" + player.getName() + "> " + message);
		}
	}

	public void breakBlock(Player player, Material type) {
		pluginManager.callEvent(new BlockBreakEvent(new Block(type, player.getLocation()), player));
	}

	public void placeBlock(Player player, Material type) {
		pluginManager.callEvent(new BlockPlaceEvent(new Block(type, player.getLocation()), player));
	}

	/** A right-click on a block of that type, or in the air when the type is null. */
	public void rightClick(Player player, Material type) {
		Block block = type == null ? null : new Block(type, player.getLocation());
		pluginManager.callEvent(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block));
	}

	public void throwEgg(Player player) {
		pluginManager.callEvent(new PlayerEggThrowEvent(player));
	}

	public void fillBucket(Player player, Material type) {
		pluginManager.callEvent(new PlayerBucketFillEvent(player, new Block(type, player.getLocation())));
	}

	public void drop(Player player, Material type) {
		pluginManager.callEvent(new PlayerDropItemEvent(player, new Item(new ItemStack(type))));
	}

	/** The victim dies, killed by the killer or by nothing (null); the death message left set is broadcast. */
	public void die(Player victim, Player killer) {
		victim.setKiller(killer);
		String message = victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName());
		PlayerDeathEvent event = pluginManager.callEvent(new PlayerDeathEvent(victim, message));
		if(event.getDeathMessage() != null) {
			broadcastMessage(event.getDeathMessage());
		}
	}

	public void gameMode(Player player, GameMode mode) {
		if(!pluginManager.callEvent(new PlayerGameModeChangeEvent(player, mode)).isCancelled()) {
			player.setGameMode(mode);
		}
	}

	public void food(Player player, int level) {
		if(!pluginManager.callEvent(new FoodLevelChangeEvent(player, level)).isCancelled()) {
			player.setFoodLevel(level);
		}
	}

	public void enterBed(Player player) {
		pluginManager.callEvent(new PlayerBedEnterEvent(player, new Block(Material.BED_BLOCK, player.getLocation())));
	}

	public void changeWorld(Player player, String world) {
		World from = player.getWorld();
		player.teleport(player.getLocation().in(getWorld(world)));
		pluginManager.callEvent(new PlayerChangedWorldEvent(player, from));
	}

	/** A click on a slot of the open menu (an empty one holds AIR), or outside it for a negative slot. */
	public InventoryClickEvent click(Player player, int slot) {
		Inventory menu = player.getOpenInventory();
		if(menu == null) {
			throw new IllegalStateException(player.getName() + " has no menu open");
		}
		ItemStack item = slot < 0 ? null : menu.getItem(slot);
		return pluginManager.callEvent(new InventoryClickEvent(player, menu, slot < 0 ? InventoryType.SlotType.OUTSIDE : InventoryType.SlotType.CONTAINER,
				slot >= 0 && item == null ? new ItemStack(Material.AIR) : item));
	}
}

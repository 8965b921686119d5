/*
 * Runs a server plugin that writes one console line per watched player event, each gated by a
 * boolean under the Log section of config.yml, and adds the /serverwatcher command for clearing
 * chat, a global chat mute, a permission list, inventory clearing and a settings menu. onEnable
 * reports every Log flag, merges default config keys and registers this object as the event
 * listener, while onCommand handles the command itself. Settings builds a chest menu whose wool
 * items show each flag as green (logging) or red (not logging). onClick matches those item names,
 * flips the flag, saves config.yml and closes the menu. Because every handler rereads getConfig on
 * each event, a flip applies to the next event without a restart, while gmute is the only state
 * held in memory and shared between onCommand and onChat.
 */
package me.Obnelia.ServerWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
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
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance acts as plugin, command handler and listener, so every handler shares prefix, color
 * and gmute.
 */
public class Main extends JavaPlugin implements CommandExecutor, Listener{
	
	/**
	 * Prefix built from § color codes; every console log line and most direct replies start with
	 * it.
	 */
	String prefix = "§8[§cServerWatcher§8] §r";
	/**
	 * Evaluated once when the plugin object is constructed, before onEnable runs, with & codes
	 * turned into § codes; a later edit to Messages.color only shows after a new instance is
	 * created.
	 */
	String color = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.color"));
	/**
	 * Global mute switch flipped by /serverwatcher gmute and read by onChat; it starts false on
	 * each new instance and is never written to config, so a restart or reload clears it.
	 */
	private boolean gmute = false;
	/**
	 * Assigned in onEnable; getInstance returns null if it is called before the plugin is enabled.
	 */
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}

	public void onEnable(){
		// Assigned before InventoryManager is constructed, so getInstance already returns this
		// plugin if that constructor or any later code calls it.
		instance = this;
		new InventoryManager();
		// Each of the fifteen Log flags is reported to the console as logging or not logging;
		// these branches only print status and change no state.
		if(getConfig().getBoolean("Log.PlayerConnect")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerConnect");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerConnect");
		}
		if(getConfig().getBoolean("Log.PlayerDisconnect")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerDisconnect");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerDisonnect");
		}
		if(getConfig().getBoolean("Log.PlayerCommandUse")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerCommandUse");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerCommandUse");
		}
		if(getConfig().getBoolean("Log.BlockBreak")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6BlockBreak");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6BlockBreak");
		}
		if(getConfig().getBoolean("Log.BlockPlace")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6BlockPlace");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6BlockPlace");
		}
		if(getConfig().getBoolean("Log.PlayerInteract")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerInteract");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerInteract");
		}
		if(getConfig().getBoolean("Log.PlayerEggThrow")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerEggThrow");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerEggThrow");
		}
		if(getConfig().getBoolean("Log.PlayerBucketFill")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerBucketFill");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerBucketFill");
		}
		if(getConfig().getBoolean("Log.PlayerItemDrop")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerItemDrop");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerItemDrop");
		}
		if(getConfig().getBoolean("Log.PlayerDeath")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerDeath");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerDeath");
		}
		if(getConfig().getBoolean("Log.GameModeChange")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6GameModeChange");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6GameModeChange");
		}
		if(getConfig().getBoolean("Log.PlayerKick")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerKick");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerKick");
		}
		if(getConfig().getBoolean("Log.FoodLevelChange")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6FoodLevelChange");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6FoodLevelChange");
		}
		if(getConfig().getBoolean("Log.BedEnter")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6BedEnter");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6BedEnter");
		}
		if(getConfig().getBoolean("Log.PlayerWorldChange")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerWorldChange");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerWorldChange");
		}
		// copyDefaults plus saveConfig writes into config.yml any default keys it lacks; the flag
		// report above runs before this merge.
		loadConfig();
		// Prints the raw Messages.color string with its & codes, not the translated color field.
		Bukkit.getConsoleSender().sendMessage(prefix + "§aUsing color code: §6" + getConfig().getString("Messages.color"));
		Bukkit.getConsoleSender().sendMessage(prefix + "§aFile config.yml loaded");
		// Registering this object is what makes every @EventHandler method below fire; without it
		// only the command would work.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getConsoleSender().sendMessage(prefix + "§aPlugin enabled");
	}
	
	/**
	 * Builds a fresh menu for p on each call, so it reflects the config as it is at opening. The
	 * flags fill slots 0 to 14 in a fixed order, and slots 15 to 17 stay empty. The menu title and
	 * the item display names are the keys onClick matches on, so they must stay exactly equal to
	 * the strings there.
	 */
	Inventory Settings(Player p){
		// createInventory with a size gives a chest-type inventory held by p, and 18 slots make
		// two rows of nine; onClick checks this holder, type and title.
		Inventory INV = Bukkit.createInventory(p, 18, "§8[§cSW§8] §aSettings");
		// Each flag has a green and a red variant. The leading color code of the display name (§a
		// or §c) is what tells onClick whether a click turns logging off or on. Both variants are
		// built every time, though only one of each pair is placed.
		ItemStack joinYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aPlayerConnect").lore("§aLOGGING").build();
		ItemStack joinNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cPlayerConnect").lore("§cNOT LOGGING").build();
		ItemStack quitYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aPlayerDisconnect").lore("§aLOGGING").build();
		ItemStack quitNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cPlayerDisconnect").lore("§cNOT LOGGING").build();
		ItemStack cmdYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aCommandUse").lore("§aLOGGING").build();
		ItemStack cmdNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cCommandUse").lore("§cNOT LOGGING").build();
		ItemStack breakYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aBlockBreak").lore("§aLOGGING").build();
		ItemStack breakNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cBlockBreak").lore("§cNOT LOGGING").build();
		ItemStack placeYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aBlockPlace").lore("§aLOGGING").build();
		ItemStack placeNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cBlockPlace").lore("§cNOT LOGGING").build();
		ItemStack interactYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aPlayerInteract").lore("§aLOGGING").build();
		ItemStack interactNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cPlayerInteract").lore("§cNOT LOGGING").build();
		ItemStack eggYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aEggThrow").lore("§aLOGGING").build();
		ItemStack eggNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cEggThrow").lore("§cNOT LOGGING").build();
		ItemStack bucketYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aPlayerBucketFill").lore("§aLOGGING").build();
		ItemStack bucketNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cPlayerBucketFill").lore("§cNOT LOGGING").build();
		ItemStack dropYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aPlayerItemDrop").lore("§aLOGGING").build();
		ItemStack dropNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cPlayerItemDrop").lore("§cNOT LOGGING").build();
		ItemStack deathYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aPlayerDeath").lore("§aLOGGING").build();
		ItemStack deathNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cPlayerDeath").lore("§cNOT LOGGING").build();
		ItemStack gmYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aGameModeChange").lore("§aLOGGING").build();
		ItemStack gmNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cGameModeChange").lore("§cNOT LOGGING").build();
		ItemStack kickYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aPlayerKick").lore("§aLOGGING").build();
		ItemStack kickNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cPlayerKick").lore("§cNOT LOGGING").build();
		ItemStack foodYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aFoodLevelChange").lore("§aLOGGING").build();
		ItemStack foodNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cFoodLevelChange").lore("§cNOT LOGGING").build();
		ItemStack bedYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aBedEnter").lore("§aLOGGING").build();
		ItemStack bedNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cBedEnter").lore("§cNOT LOGGING").build();
		ItemStack wchangeYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aPlayerWorldChange").lore("§aLOGGING").build();
		ItemStack wchangeNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cPlayerWorldChange").lore("§cNOT LOGGING").build();
		
		// The flags are read once here, so a flag changed elsewhere while this menu is open is not
		// shown until the menu is rebuilt.
		boolean PLAYER_CONNECT = getConfig().getBoolean("Log.PlayerConnect");
		boolean PLAYER_DCONNECT = getConfig().getBoolean("Log.PlayerDisconnect");
		boolean PLAYER_CMD_USE = getConfig().getBoolean("Log.PlayerCommandUse");
		boolean PLAYER_BLOCK_BREAK = getConfig().getBoolean("Log.BlockBreak");
		boolean PLAYER_BLOCK_PLACE = getConfig().getBoolean("Log.BlockPlace");
		boolean PLAYER_INTERACT = getConfig().getBoolean("Log.PlayerInteract");
		boolean PLAYER_EGG_THROW = getConfig().getBoolean("Log.PlayerEggThrow");
		boolean PLAYER_BUCKET_FILL = getConfig().getBoolean("Log.PlayerBucketFill");
		boolean PLAYER_ITEM_DROP = getConfig().getBoolean("Log.PlayerItemDrop");
		boolean PLAYER_DEATH = getConfig().getBoolean("Log.PlayerDeath");
		boolean PLAYER_GAMEMODE_CHANGE = getConfig().getBoolean("Log.GameModeChange");
		boolean PLAYER_KICK = getConfig().getBoolean("Log.PlayerKick");
		boolean PLAYER_FOOD_LEVEL_CHANGE = getConfig().getBoolean("Log.FoodLevelChange");
		boolean PLAYER_BED_ENTER = getConfig().getBoolean("Log.BedEnter");
		boolean PLAYER_WORLD_CHANGE = getConfig().getBoolean("Log.PlayerWorldChange");
		
		//LOGS
		if(PLAYER_CONNECT==true){
			// Slot 0 holds PlayerConnect; a true flag places the green item, and clicking it in
			// onClick disables logging.
			INV.setItem(0, joinYES);
		}
		else{
			INV.setItem(0, joinNO);
		}
		if(PLAYER_DCONNECT==true){
			INV.setItem(1, quitYES);
		}
		else{
			INV.setItem(1, quitNO);
		}
		if(PLAYER_CMD_USE==true){
			INV.setItem(2, cmdYES);
		}
		else{
			INV.setItem(2, cmdNO);
		}
		if(PLAYER_BLOCK_BREAK==true){
			INV.setItem(3, breakYES);
		}
		else{
			INV.setItem(3, breakNO);
		}
		if(PLAYER_BLOCK_PLACE==true){
			INV.setItem(4, placeYES);
		}
		else{
			INV.setItem(4, placeNO);
		}
		if(PLAYER_INTERACT==true){
			INV.setItem(5, interactYES);
		}
		else{
			INV.setItem(5, interactNO);
		}
		if(PLAYER_EGG_THROW==true){
			INV.setItem(6, eggYES);
		}
		else{
			INV.setItem(6, eggNO);
		}
		if(PLAYER_BUCKET_FILL==true){
			INV.setItem(7, bucketYES);
		}
		else{
			INV.setItem(7, bucketNO);
		}
		if(PLAYER_ITEM_DROP==true){
			INV.setItem(8, dropYES);
		}
		else{
			INV.setItem(8, dropNO);
		}
		if(PLAYER_DEATH==true){
			INV.setItem(9, deathYES);
		}
		else{
			INV.setItem(9, deathNO);
		}
		if(PLAYER_GAMEMODE_CHANGE==true){
			INV.setItem(10, gmYES);
		}
		else{
			INV.setItem(10, gmNO);
		}
		if(PLAYER_KICK==true){
			INV.setItem(11, kickYES);
		}
		else{
			INV.setItem(11, kickNO);
		}
		if(PLAYER_FOOD_LEVEL_CHANGE==true){
			INV.setItem(12, foodYES);
		}
		else{
			INV.setItem(12, foodNO);
		}
		if(PLAYER_BED_ENTER==true){
			INV.setItem(13, bedYES);
		}
		else{
			INV.setItem(13, bedNO);
		}
		if(PLAYER_WORLD_CHANGE==true){
			INV.setItem(14, wchangeYES);
		}
		else{
			INV.setItem(14, wchangeNO);
		}

		return INV;
	}
	
	/**
	 * Only prints a console line; nothing is saved here, because each settings click already saved
	 * config.yml and gmute is never persisted.
	 */
	public void onDisable(){
		Bukkit.getConsoleSender().sendMessage(prefix + "§cPlugin disabled");
	}
	
	
	/**
	 * Dispatches /serverwatcher by argument count: none prints the version, exactly one selects a
	 * subcommand, and more than one prints the overview. It returns true on every path, so Bukkit
	 * never shows plugin.yml usage text, even when cmd has another name.
	 */
	public boolean onCommand(CommandSender p, Command cmd, String arg, String[] args) {
		if(cmd.getName().equalsIgnoreCase("serverwatcher")){
			if(args.length==0){
				// The version comes from the plugin description loaded from plugin.yml.
				p.sendMessage(prefix + "§aThis server is using §cServerWatcher §aversion §6" + getDescription().getVersion());
				return true;
			}
			else if(args.length==1){
				//COMMAND /sw cc
				if(args[0].equals("cc")){
					// cc and settings are matched case-sensitively, unlike gmute, perms and clear,
					// so /sw CC falls through to the overview. Permission is checked before
					// anything is broadcast, and the denial text is Messages.nopermission with &
					// codes translated.
					if(!p.hasPermission("ServerWatcher.command.cc")){
						String msg = getConfig().getString("Messages.nopermission");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg)); 
						return true;
					}
					// A hundred empty broadcasts push earlier messages out of every client's
					// visible chat before the notice is shown.
					for(int i = 0; i < 100; i++) {
						Bukkit.broadcastMessage("");
						}
					// [Player] is replaced with the sender's name before the colors are
					// translated, so a template such as "&7[Player] cleared chat" becomes the
					// sender's name followed by gray text.
					String msg = getConfig().getString("Commands.cc");
					msg = msg.replace("[Player]", p.getName());
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
					return true;
				}
				
				else if(args[0].equals("settings")){
					// Permission is checked first, then the sender type, because openInventory
					// needs a Player; after opening, the branch falls through to the final return
					// true.
					if(!p.hasPermission("ServerWatcher.admin")){
						String msg = getConfig().getString("Messages.nopermission");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg)); 
						return true;
					}
					if(!(p instanceof Player)){
						p.sendMessage(prefix + "§cOnly players can use this command");
						return true;
					}
					((Player) p).openInventory(Settings((Player) p));
				}
				
				//COMMAND /sw gmute
				else if(args[0].equalsIgnoreCase("gmute")){
					// Flips gmute and broadcasts Commands.gmute.enabled or Commands.gmute.disabled
					// with [Player] filled in, so everyone sees who changed it. There is no player
					// check, so the console can toggle it too.
					if(!p.hasPermission("ServerWatcher.command.gmute")){
						String msg = getConfig().getString("Messages.nopermission");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg)); 
						return true;
					}
					if(gmute == false){
						gmute = true;
						String gmute_enabled = getConfig().getString("Commands.gmute.enabled");
						gmute_enabled = gmute_enabled.replace("[Player]", p.getName());
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', gmute_enabled));
					}
					else{
						gmute = false;
						String gmute_disabled = getConfig().getString("Commands.gmute.disabled");
						gmute_disabled = gmute_disabled.replace("[Player]", p.getName());
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', gmute_disabled));
					}
				}
				
				//COMMAND /sw perms
				else if(args[0].equalsIgnoreCase("perms")){
					// Prints fixed text that is not read from plugin.yml.
					if(!p.hasPermission("ServerWatcher.command.perms")){
						String msg = getConfig().getString("Messages.nopermission");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg)); 
						return true;
					}
					p.sendMessage(prefix + "§6ServerWatcher §f- §6Permissions Overview");
					p.sendMessage(prefix + "§3/sw cc §8- §aServerWatcher.command.cc");
					p.sendMessage(prefix + "§3/sw gmute §8- §aServerWatcher.command.gmute");
					p.sendMessage(prefix + "§3/sw perms §8- §aServerWatcher.command.perms");
					p.sendMessage(prefix + "§3/sw clear §8- §aServerWatcher.command.clear");
					p.sendMessage(prefix + "§3Bypass Globalmute enabled §8- §aServerWatcher.bypass.gmute");
					p.sendMessage(prefix + "§3Be able to see placed TNT §c(if enabled) §8- §aServerWatcher.notify.LogPlacedTNT");
				}
				
				//COMMAND /sw clear
				else if(args[0].equalsIgnoreCase("clear")){
					// A Player is required because only a player has an inventory to clear; the
					// confirmation text is sent before the inventory is emptied.
					if(!p.hasPermission("ServerWatcher.command.clear")){
						String msg = getConfig().getString("Messages.nopermission");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg)); 
						return true;
					}
					if(!(p instanceof Player)){
						p.sendMessage(prefix + "§cOnly players can use this command");
						return true;
					}
					String msg = getConfig().getString("Messages.ClearInventory");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					((Player) p).getInventory().clear();
				}
				
				//COMMAND OVERVIEW
				else{
					// Any other single argument, including a wrong-case cc or settings, lands
					// here.
					p.sendMessage(prefix + "§6ServerWatcher §f- §6Command Overview");
					p.sendMessage(prefix + "§3/sw cc §8- §aClears chat");
					p.sendMessage(prefix + "§3/sw gmute §8- §aToggles Globalmute");
					p.sendMessage(prefix + "§3/sw perms §8- §aShows permissions");
					p.sendMessage(prefix + "§3/sw clear §8- §aClears your inventory");
				}
			}
			else{
				// Two or more arguments always get the overview, even if the first one is a valid
				// subcommand, as in /sw gmute now.
				p.sendMessage(prefix + "§6ServerWatcher §f- §6Command Overview");
				p.sendMessage(prefix + "§3/sw cc §8- §aClears chat");
				p.sendMessage(prefix + "§3/sw gmute §8- §aToggles Globalmute");
				p.sendMessage(prefix + "§3/sw perms §8- §aShows permissions");
				p.sendMessage(prefix + "§3/sw clear §8- §aClears your inventory");
			}
		}
		return true;
	}
	
	/**
	 * With Log.PlayerConnect true, logs the player's name, world and position on join. X is
	 * printed as the raw double, while Y and Z are block integers, so a player at 12.5, 64.0, -3.2
	 * shows as X:12.5, Y:64, Z: -4.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerConnect")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerConnect] " + color + "Player §6" + p.getName() + color + " connected in world §6"
		+ w + color + " with coordinates §6X:" + p.getLocation().getX() + ", Y:" + p.getLocation().getBlockY() + ", Z: " + p.getLocation().getBlockZ());
		}
	}
	
	/**
	 * Uses the same format as onJoin; the location is the player's last position as the quit event
	 * fires.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerDisconnect")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerDisconnect] " + color + "Player §6" + p.getName() + color + " disconnected in world §6"
		+ w + color + " with coordinates §6X:" + p.getLocation().getX() + ", Y:" + p.getLocation().getBlockY() + ", Z: " + p.getLocation().getBlockZ());
		}
	}
	
	/**
	 * Overloads the command handler above by parameter type. It fires before any player command
	 * runs, including unknown ones, and only logs without cancelling anything.
	 */
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		// getMessage is the whole typed line, including the leading slash and any arguments.
		String cmd = e.getMessage();
		if(getConfig().getBoolean("Log.PlayerCommandUse")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[CommandUse] " + color + "Player §6" + p.getName() + color + " used command §6"
			+ cmd);
		}
	}

	/**
	 * Logs the broken block's type and world, but the coordinates are the breaking player's
	 * position rather than the block's, so they can differ from where the block was.
	 */
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		Material block = e.getBlock().getType();
		String w = e.getBlock().getWorld().getName();
		if(getConfig().getBoolean("Log.BlockBreak")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[BlockBreak] " + color + "Player §6" + p.getName() + color + " broke block §6"
		+ block + color + " in World §6" + w + color + " at §6X: " + p.getLocation().getBlockX() + ", Y: " + p.getLocation().getBlockY() + 
		" Z: " + p.getLocation().getBlockZ());
		}
	}
	
	/**
	 * Runs two independent checks: the normal BlockPlace log, then the TNT alert under
	 * Special.LogPlacedTNT, which runs even when BlockPlace logging is off.
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		//BlockPlaceLog
		Player p = e.getPlayer();
		Material block = e.getBlock().getType();
		String w = e.getBlock().getWorld().getName();
		if(getConfig().getBoolean("Log.BlockPlace")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[BlockPlace] " + color + "Player §6" + p.getName() + color + " placed block §6"
		+ block + color + " in World §6" + w + color + " at §6X: " + p.getLocation().getBlockX() + ", Y: " + p.getLocation().getBlockY() + 
		" Z: " + p.getLocation().getBlockZ());
		}
		//Special - LogPlacedTNT
		if(getConfig().getBoolean("Special.LogPlacedTNT")==true){
			// Only the placed block's type is compared, so only TNT triggers the alert; the
			// placement itself is not cancelled here.
			if(block == Material.TNT){
				// Special.message goes only to the player who placed the block.
				if(getConfig().getBoolean("Special.NotifyPlayerTNTPlaceIsNotAllowed")==true){
					String message = getConfig().getString("Special.message");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				}
				Bukkit.getConsoleSender().sendMessage(prefix + "§4[ATTENTION] " + color + "Player §6" + p.getName() + color + " placed block §6TNT" + color + " in World §6" + w);
				// Each online player holding ServerWatcher.notify.LogPlacedTNT gets five lines
				// with the placer's name, world and block coordinates. That player also hears a
				// sound at their own location when Special.SoundOnSpecial is true.
				for(Player all : Bukkit.getOnlinePlayers()){
					if(all.hasPermission("ServerWatcher.notify.LogPlacedTNT")){
						all.sendMessage(prefix + "§4§lCAREFUL! §cPlayer §6" + p.getName() + " §cplaced a §6TNT Block §c!");
						all.sendMessage(prefix + "§cWorld§8: §3" + w);
						all.sendMessage(prefix + "§cX§8: §3" + p.getLocation().getBlockX());
						all.sendMessage(prefix + "§cY§8: §3" + p.getLocation().getBlockY());
						all.sendMessage(prefix + "§cZ§8: §3" + p.getLocation().getBlockZ());
						//Special - SoundOnSpecial
						if(getConfig().getBoolean("Special.SoundOnSpecial")==true){
							// Volume and pitch are both 1.0.
							all.playSound(all.getLocation(), Sound.ENDERDRAGON_GROWL, 1.0F, 1.0F);
						}
					}
				}
				return;
			}
		}
	}
	
	/**
	 * Logs right-clicks on thirteen listed block types. The list is rebuilt on every interact
	 * event, and the Log.PlayerInteract flag is checked only after the type lookup.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		List<Material> loggedMaterials = new ArrayList<Material>();
		loggedMaterials.add(Material.CHEST);
		loggedMaterials.add(Material.ENDER_CHEST);
		loggedMaterials.add(Material.FURNACE);
		loggedMaterials.add(Material.WOOD_BUTTON);
		loggedMaterials.add(Material.STONE_BUTTON);
		loggedMaterials.add(Material.ANVIL);
		loggedMaterials.add(Material.ENCHANTMENT_TABLE);
		loggedMaterials.add(Material.HOPPER);
		loggedMaterials.add(Material.DROPPER);
		loggedMaterials.add(Material.DISPENSER);
		loggedMaterials.add(Material.TRAP_DOOR);
		loggedMaterials.add(Material.WORKBENCH);
		loggedMaterials.add(Material.FENCE_GATE);
		if((e.getAction()==Action.RIGHT_CLICK_AIR)|(e.getAction()==Action.RIGHT_CLICK_BLOCK)){//getClickedBlock is only set for block clicks
			// Right-clicks in the air pass the outer test but stop here, so only RIGHT_CLICK_BLOCK
			// reaches getClickedBlock.
			if(e.getAction()==Action.RIGHT_CLICK_BLOCK){
				if(loggedMaterials.contains(e.getClickedBlock().getType())){
					if(getConfig().getBoolean("Log.PlayerInteract")==true){
						Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerInteract] " + color + "Player §6" + p.getName() + color + " interaced with §6" + e.getClickedBlock().getType() + color + " in World §6" + w);					}
				}
			}
		}
	}
	
	/**
	 * With Log.PlayerEggThrow true, logs only the player's name and world, without coordinates.
	 */
	@EventHandler
	public void onEgg(PlayerEggThrowEvent e){
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerEggThrow")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerEggThrow] " + color + "Player §6" + p.getName() + color + " throw an egg in world §6"+ w);
		}
	}
	
	/**
	 * getBlockClicked is the block the bucket was used on, and its type is what the log names as
	 * the filling.
	 */
	@EventHandler
	public void onBucket(PlayerBucketFillEvent e){
		Player p = e.getPlayer();
		Material block = e.getBlockClicked().getType();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerBucketFill")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerBucketFill] " + color + "Player §6" + p.getName() + color + " filled a bucket with §6" + block + color + " in world §6" + w);
		}
	}
	
	/**
	 * getItemDrop is the dropped item entity, and its getName is the text that is logged.
	 */
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		String i = e.getItemDrop().getName();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerItemDrop")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerItemDrop] " + color + "Player §6" + p.getName() + color + " dropped item §6" + i + color + " in world §6" + w);
		}
	}
	
	/**
	 * Only deaths with a killing player are handled, since getKiller is null otherwise. The log
	 * line includes the killer's held item type, durability and enchantment map; an unenchanted
	 * item prints the map as {}.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		Player p = e.getEntity();
		Player killer = e.getEntity().getKiller();
		//deaths without a killing player are not logged
		if(killer == null){
			return;
		}
		String w = p.getWorld().getName();
		Material m = killer.getItemInHand().getType();
		int durability = killer.getItemInHand().getDurability();
		Map<Enchantment, Integer> enchantment = killer.getItemInHand().getEnchantments();
		
		// With Log.PlayerDeath on, the vanilla death message is always removed, and
		// Special.BroadcastPlayerDeath also broadcasts Messages.PlayerDeath with [Player] and
		// [Killer] filled in. With the flag off, neither happens and the vanilla message stays.
		if(getConfig().getBoolean("Log.PlayerDeath")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerDeath] " + color + "Player §6" + p.getName() + color + " was slain by §6" + killer.getName() + color + " in world §6"
					+ w + color + " using §6" + m + color + " with durability §6" + durability + color + " with enchantment §6" + enchantment);
			//Special - BroadcastPlayerDeath
			if(getConfig().getBoolean("Special.BroadcastPlayerDeath")==true){
				String msg = getConfig().getString("Messages.PlayerDeath");
				msg = msg.replace("[Player]", p.getName());
				msg = msg.replace("[Killer]", killer.getName());
				e.setDeathMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg)); 
			}
			e.setDeathMessage(null);
		}
	}
	
	/**
	 * The event fires before the change is applied, so getGameMode still returns the old mode
	 * while getNewGameMode is the target, for example SURVIVAL to CREATIVE.
	 */
	@EventHandler
	public void onGameModeChange(PlayerGameModeChangeEvent e){
		Player p = e.getPlayer();
		GameMode oldMode = p.getGameMode();
		GameMode newMode = e.getNewGameMode();
		if(getConfig().getBoolean("Log.GameModeChange")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[GameModeChange] " + color + "Player §6" + p.getName() + color + " changed from gamemode §6" + oldMode + color + " to gamemode §6" + newMode);
		}
	}
	
	/**
	 * Logs the kick reason with the player's world and block coordinates; getReason is the text
	 * shown to the kicked player.
	 */
	@EventHandler
	public void onKick(PlayerKickEvent e){
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		String reason = e.getReason();
		if(getConfig().getBoolean("Log.PlayerKick")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerKick] " + color + "Player §6" + p.getName() + color + " was kicked from server with reason §6" + reason + color + ", he was in world §6" + w
		+ color + " with coordinates §6X: " + p.getLocation().getBlockX() + ", Y: " + p.getLocation().getBlockY() + ", Z: " + p.getLocation().getBlockZ());
		}
	}
	
	/**
	 * The event fires before the new level is applied, so the player's getFoodLevel is the old
	 * value and the event's getFoodLevel the new one, for example old 20 to new 19 while
	 * sprinting.
	 */
	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e){
		// getEntity is cast to Player.
		Player p = (Player) e.getEntity();
		if(getConfig().getBoolean("Log.FoodLevelChange")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[FoodLevelChange] " + color + "Player §6" + p.getName() + color + " changed his foodlevel, old: §6"
		+ p.getFoodLevel() + color + " to new: §6" + e.getFoodLevel());
		}
	}
	
	/**
	 * The bed Block is printed through its toString, and the coordinates are the player's, not the
	 * bed's.
	 */
	@EventHandler
	public void onBedEnter(PlayerBedEnterEvent e){
		Player p = e.getPlayer();
		Block bed = e.getBed();
		if(getConfig().getBoolean("Log.BedEnter")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[BedEnter] " + color + "Player §6" + p.getName() + color + " entered bed §6" + bed + color + " in world §6" + p.getWorld().getName()
		+ color + " at §6X: " + p.getLocation().getBlockX() + ", Y: " + p.getLocation().getBlockY() + " Z: " + p.getLocation().getBlockZ());
		}
	}
	
	/**
	 * The event fires after the move, so p.getWorld is the destination and getFrom is the world
	 * left behind.
	 */
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e){
		Player p = e.getPlayer();
		String neu = p.getWorld().getName();
		String alt = e.getFrom().getName();
		if(getConfig().getBoolean("Log.PlayerWorldChange")==true){
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerWorldChange] " + color + "Player §6" + p.getName() + color + " move from world §6" + alt +
					color + " to world §6" + neu);
		}
	}
	
	/**
	 * While gmute is true, senders without ServerWatcher.bypass.gmute get
	 * Commands.gmute.nochatperm and their message is cancelled. For holders, the event is set
	 * uncancelled, which also overrides a cancel by a handler that ran earlier. When gmute is
	 * false, the event is left untouched.
	 */
	@EventHandler
	public void onChat(PlayerChatEvent e){ 
		Player p = e.getPlayer();
		if(gmute == true){
			if(!p.hasPermission("ServerWatcher.bypass.gmute")){
				String msg = getConfig().getString("Commands.gmute.nochatperm");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
				e.setCancelled(true);
			}
			else{
				e.setCancelled(false);
			}
		}
	}
	
	/**
	 * Acts only on clicks in the settings menu: the click must be inside a window, on a non-air
	 * item, in a chest inventory held by the clicking player and titled exactly as Settings titles
	 * it. Every click in that menu is cancelled, so items cannot be taken out.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e){
		// getWhoClicked is cast to Player, and comparing it with the inventory holder ties the
		// menu to the player it was opened for.
		Player p = (Player) e.getWhoClicked();
		// An OUTSIDE click has no current item, so this test comes before getCurrentItem is
		// dereferenced.
		if(e.getSlotType() != InventoryType.SlotType.OUTSIDE){
			if(e.getCurrentItem().getType() != Material.AIR){
				if(e.getInventory().getHolder() == p && e.getInventory().getType() == InventoryType.CHEST
						&& e.getInventory().getTitle().equals("§8[§cSW§8] §aSettings")){
					e.setCancelled(true);
					// At most one branch matches, because each green and red name differs in its
					// leading color code. A matched branch closes the menu, reports the new state,
					// writes the inverted flag and saves config.yml, so the next event already
					// sees it. If getDisplayName returns null, the first equals call throws, and
					// the catch ends the click quietly.
					try{
					//LOGS
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPlayerConnect")){
						// Clicking the green PlayerConnect item means it was logging, so the flag
						// becomes false; reopening /sw settings then shows the red item in slot 0.
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6PLAYER_CONNECT");
						getConfig().set("Log.PlayerConnect", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cPlayerConnect")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6PLAYER_CONNECT");
						getConfig().set("Log.PlayerConnect", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPlayerDisconnect")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6PLAYER_DISCONNECT");
						getConfig().set("Log.PlayerDisconnect", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cPlayerDisconnect")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6PLAYER_DISCONNECT");
						getConfig().set("Log.PlayerDisconnect", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aCommandUse")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6PLAYER_COMMAND_USE");
						getConfig().set("Log.PlayerCommandUse", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cCommandUse")){
						p.closeInventory();
							p.sendMessage(prefix + "§aNow logging §6PLAYER_COMMAND_USE");
							getConfig().set("Log.PlayerCommandUse", true);
							saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aBlockBreak")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6BLOCK_BREAK");
						getConfig().set("Log.BlockBreak", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cBlockBreak")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6BLOCK_BREAK");
						getConfig().set("Log.BlockBreak", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aBlockPlace")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6BLOCK_PLACE");
						getConfig().set("Log.BlockPlace", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cBlockPlace")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6BLOCK_PLACE");
						getConfig().set("Log.BlockPlace", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPlayerInteract")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6PLAYER_INTERACT");
						getConfig().set("Log.PlayerInteract", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cPlayerInteract")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6PLAYER_INTERACT");
						getConfig().set("Log.PlayerInteract", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aEggThrow")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6EGG_THROW");
						getConfig().set("Log.PlayerEggThrow", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cEggThrow")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6EGG_THROW");
						getConfig().set("Log.PlayerEggThrow", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPlayerBucketFill")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6PLAYER_BUCKET_FILL");
						getConfig().set("Log.PlayerBucketFill", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cPlayerBucketFill")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6PLAYER_BUCKET_FILL");
						getConfig().set("Log.PlayerBucketFill", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPlayerItemDrop")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6PLAYER_ITEM_DROP");
						getConfig().set("Log.PlayerItemDrop", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cPlayerItemDrop")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6PLAYER_ITEM_DROP");
						getConfig().set("Log.PlayerItemDrop", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPlayerDeath")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6PLAYER_DEATH");
						getConfig().set("Log.PlayerDeath", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cPlayerDeath")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6PLAYER_DEATH");
						getConfig().set("Log.PlayerDeath", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aGameModeChange")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6GAMEMODE_CHANGE");
						getConfig().set("Log.GameModeChange", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cGameModeChange")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6GAMEMODE_CHANGE");
						getConfig().set("Log.GameModeChange", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPlayerKick")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6PLAYER_KICK");
						getConfig().set("Log.PlayerKick", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cPlayerKick")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6PLAYER_KICK");
						getConfig().set("Log.PlayerKick", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aFoodLevelChange")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6FOOD_LEVEL_CHANGE");
						getConfig().set("Log.FoodLevelChange", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cFoodLevelChange")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6FOOD_LEVEL_CHANGE");
						getConfig().set("Log.FoodLevelChange", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aBedEnter")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6BED_ENTER");
						getConfig().set("Log.BedEnter", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cBedEnter")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6BED_ENTER");
						getConfig().set("Log.BedEnter", true);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aPlayerWorldChange")){
						p.closeInventory();
						p.sendMessage(prefix + "§cNo longer logging §6PLAYER_WORLD_CHANGE");
						getConfig().set("Log.PlayerWorldChange", false);
						saveConfig();
					}
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cPlayerWorldChange")){
						p.closeInventory();
						p.sendMessage(prefix + "§aNow logging §6PLAYER_WORLD_CHANGE");
						getConfig().set("Log.PlayerWorldChange", true);
						saveConfig();
					}
					}catch(NullPointerException z){ 
						
					}
				}
			}
		}
	}
	
	/**
	 * Copies default values into the loaded config and saves it, so config.yml gains any missing
	 * default keys while values already set are kept.
	 */
	public void loadConfig(){
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}

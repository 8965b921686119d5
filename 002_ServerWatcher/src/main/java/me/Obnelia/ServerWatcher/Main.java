/*
 * Watches player activity on a Bukkit server and reports it to the console, and adds a
 * /serverwatcher command for clearing chat, a global chat mute, a permission list and clearing the
 * sender's inventory. Each event handler reads its own Log.* key from the config on every event
 * and, when it is on, writes one console line built from prefix and color. onEnable reports which
 * keys are on, merges default config values, then registers this class as its own listener. The
 * gmute flag is the only mutable state: onCommand toggles it and onChat reads it to block chat.
 * Messages taken from the config use & color codes, which are translated before sending.
 */
package me.Obnelia.ServerWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor, Listener {
	
	/**
	 * Section-sign codes are already in final in-game form, so unlike the config strings they need
	 * no translation; the trailing §r resets formatting so the text after the prefix starts plain.
	 */
	String prefix = "§8[§cServerWatcher§8] §r";
	/**
	 * Set by a field initializer, so Messages.color is read once when the plugin object is
	 * created, before onEnable and loadConfig run; every log line reuses this cached value rather
	 * than rereading the setting.
	 */
	String color = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.color"));
	/**
	 * Global mute switch, false at startup and never saved, so each restart begins unmuted;
	 * flipped by /sw gmute and checked by onChat.
	 */
	private boolean gmute = false;
	
	@Override
	public void onEnable() {
		
		// Each pair reports one Log.* key in green or red; the handlers below consult the same
		// keys, so this list mirrors what will be logged.
		if(getConfig().getBoolean("Log.PlayerConnect")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerConnect");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerConnect");
		if(getConfig().getBoolean("Log.PlayerDisconnect")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerDisconnect");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerDisonnect");
		if(getConfig().getBoolean("Log.PlayerCommandUse")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerCommandUse");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerCommandUse");
		if(getConfig().getBoolean("Log.BlockBreak")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6BlockBreak");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6BlockBreak");
		if(getConfig().getBoolean("Log.BlockPlace")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6BlockPlace");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6BlockPlace");
		if(getConfig().getBoolean("Log.PlayerInteract")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerInteract");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerInteract");
		if(getConfig().getBoolean("Log.PlayerEggThrow")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerEggThrow");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerEggThrow");
		if(getConfig().getBoolean("Log.PlayerBucketFill")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerBucketFill");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerBucketFill");
		if(getConfig().getBoolean("Log.PlayerItemDrop")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerItemDrop");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerItemDrop");
		if(getConfig().getBoolean("Log.PlayerDeath")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerDeath");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerDeath");
		if(getConfig().getBoolean("Log.GameModeChange")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6GameModeChange");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6GameModeChange");
		if(getConfig().getBoolean("Log.PlayerKick")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6PlayerKick");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6PlayerKick");
		if(getConfig().getBoolean("Log.FoodLevelChange")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6FoodLevelChange");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6FoodLevelChange");
		if(getConfig().getBoolean("Log.BedEnter")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLogging §6BedEnter");
		} else Bukkit.getConsoleSender().sendMessage(prefix + "§cNot logging §6BedEnter");
		// Runs after the status lines above, so those lines reflect the config as loaded before
		// any defaults are written back to disk.
		loadConfig();
		Bukkit.getConsoleSender().sendMessage(prefix + "§aUsing color code: §6" + getConfig().getString("Messages.color"));
		Bukkit.getConsoleSender().sendMessage(prefix + "§aFile config.yml loaded");
		// Registration comes last, so no handler runs before the status lines and the config save
		// are done.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getConsoleSender().sendMessage(prefix + "§aPlugin enabled");
		
	}
	
	@Override
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage(prefix + "§cPlugin disabled");
		
	}
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String arg, String[] args) {
		// Only the serverwatcher command is handled; any other command routed here falls through
		// to the final return with no reply.
		if(cmd.getName().equalsIgnoreCase("serverwatcher")) {
			if(args.length == 0) { // if no input
				p.sendMessage(prefix + "§aThis server is using §cServerWatcher §aversion §6" + getDescription().getVersion());
				return true;
			} else if(args.length == 1) {
				// Matched case-sensitively, unlike the other subcommands: /sw CC lands in the
				// final else and prints the command overview instead of clearing chat.
				if(args[0].equals("cc")) {
					
					if(!p.hasPermission("ServerWatcher.command.cc")) {
						String msg = getConfig().getString("Messages.nopermission");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
						return true;
					}
					// One hundred blank broadcasts push earlier lines out of every client's
					// visible chat area; nothing is deleted, the old lines are only scrolled away.
					for(int i = 0; i < 100; i++) {
						Bukkit.broadcastMessage("");
					}
					String msg = getConfig().getString("Commands.cc");
					// [Player] is the only placeholder; it becomes the sender's name, so a clear
					// run from the console shows the console sender's name.
					msg = msg.replace("[Player]", p.getName());
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
					return true;
					
				} 
				
				
				
				else if(args[0].equalsIgnoreCase("gmute")) {
					
					if(!p.hasPermission("ServerWatcher.command.gmute")) {
						String msg = getConfig().getString("Messages.nopermission");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
						return true;
					}
					// Toggles rather than sets: each call flips the state and broadcasts the
					// matching enabled or disabled text, so two calls in a row restore the
					// original setting.
					if(gmute == false) {
						gmute = true;
						String gmute_enabled = getConfig().getString("Commands.gmute.enabled");
						gmute_enabled = gmute_enabled.replace("[Player]", p.getName());
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', gmute_enabled));
					} else {
						gmute = false;
						String gmute_disabled = getConfig().getString("Commands.gmute.disabled");
						gmute_disabled = gmute_disabled.replace("[Player]", p.getName());
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', gmute_disabled));
					}
				} else if(args[0].equalsIgnoreCase("perms")) {
					
					if(!p.hasPermission("ServerWatcher.command.perms")) {
						String msg = getConfig().getString("Messages.nopermission");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
						return true;
					}
					// Printed from literal strings, not from the plugin description, so it shows
					// exactly these six entries.
					p.sendMessage(prefix + "§6ServerWatcher §f- §6Permissions Overview");
					p.sendMessage(prefix + "§3/sw cc §8- §aServerWatcher.command.cc");
					p.sendMessage(prefix + "§3/sw gmute §8- §aServerWatcher.command.gmute");
					p.sendMessage(prefix + "§3/sw perms §8- §aServerWatcher.command.perms");
					p.sendMessage(prefix + "§3/sw clear §8- §aServerWatcher.command.clear");
					p.sendMessage(prefix + "§3Bypass Globalmute enabled §8- §aServerWatcher.bypass.gmute");
					p.sendMessage(prefix + "§3Be able to see placed TNT §c(if enabled) §8- §aServerWatcher.notify.LogPlacedTNT");
				
				} else if(args[0].equalsIgnoreCase("clear")) {
					
					if(!p.hasPermission("ServerWatcher.command.clear")) {
						String msg = getConfig().getString("Messages.nopermission");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
						return true;
					}
					// Permission is checked before the sender type, so a sender lacking the
					// permission gets the no-permission text even when it is not a player.
					if(!(p instanceof Player)) {
						p.sendMessage(prefix + "§cOnly players can use this command");
						return true;
					}
					// The confirmation is sent before the inventory is cleared; a failure in the
					// message lookup would leave the inventory untouched.
					String msg = getConfig().getString("Messages.ClearInventory");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					((Player) p).getInventory().clear();
					
				} else {
					
					// Reached by any other single argument, for example /sw help, and by the case
					// mismatch of cc.
					p.sendMessage(prefix + "§6ServerWatcher §f- §6Command Overview");
					p.sendMessage(prefix + "§3/sw cc §8- §aClears chat");
					p.sendMessage(prefix + "§3/sw gmute §8- §aToggles Globalmute");
					p.sendMessage(prefix + "§3/sw perms §8- §aShows permissions");
					p.sendMessage(prefix + "§3/sw clear §8- §aClears your inventory");
					
				}
			} else {
				
				// Two or more arguments, such as /sw cc now, never run a subcommand; they only get
				// this overview.
				p.sendMessage(prefix + "§6ServerWatcher §f- §6Command Overview");
				p.sendMessage(prefix + "§3/sw cc §8- §aClears chat");
				p.sendMessage(prefix + "§3/sw gmute §8- §aToggles Globalmute");
				p.sendMessage(prefix + "§3/sw perms §8- §aShows permissions");
				p.sendMessage(prefix + "§3/sw clear §8- §aClears your inventory");
			
			}
		}
		// Returning true in every path means Bukkit never prints the usage text for this command.
		return true;
	}
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerConnect")) {
			// X comes from getX, the exact decimal position, while Y and Z are floored block
			// coordinates, so a join at 10.7, 64.0, -3.2 prints X:10.7, Y:64, Z: -4.
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerConnect] " + color + "Player §6" + p.getName() + color + " connected in world §6" + w + color + " with coordinates §6X:" + p.getLocation().getX() + ", Y:" + p.getLocation().getBlockY() + ", Z: " + p.getLocation().getBlockZ());
		}
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerDisconnect")) {
			// The location is where the player stood when the quit event fired.
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerDisconnect] " + color + "Player §6" + p.getName() + color + " disconnected in world §6" + w + color + " with coordinates §6X:" + p.getLocation().getX() + ", Y:" + p.getLocation().getBlockY() + ", Z: " + p.getLocation().getBlockZ());
		}
		
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		
		Player p = e.getPlayer();
		// The full command text, slash and arguments included, for example /sw gmute; it is only
		// logged, never altered or cancelled.
		String cmd = e.getMessage();
		if(getConfig().getBoolean("Log.PlayerCommandUse")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[CommandUse] " + color + "Player §6" + p.getName() + color + " used command §6" + cmd);
		}
		
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		Player p = e.getPlayer();
		Material block = e.getBlock().getType();
		String w = e.getBlock().getWorld().getName();
		if(getConfig().getBoolean("Log.BlockBreak")) {
			// Coordinates come from the player's location, not the broken block's, so they mark
			// where the player stood, which can be several blocks away from the block.
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[BlockBreak] " + color + "Player §6" + p.getName() + color + " broke block §6" + block + color + " in World §6" + w + color + " at §6X: " + p.getLocation().getBlockX() + ", Y: " + p.getLocation().getBlockY() + " Z: " + p.getLocation().getBlockZ());
		}
		
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		// Read from the placed block, so this is the new block's material, which the TNT check
		// below compares against.
		Material block = e.getBlock().getType();
		String w = e.getBlock().getWorld().getName();
		if(getConfig().getBoolean("Log.BlockPlace")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[BlockPlace] " + color + "Player §6" + p.getName() + color + " placed block §6" + block + color + " in World §6" + w + color + " at §6X: " + p.getLocation().getBlockX() + ", Y: " + p.getLocation().getBlockY() + " Z: " + p.getLocation().getBlockZ());
		}
		// Independent of Log.BlockPlace: with that key off, a TNT placement is still reported
		// through this branch.
		if(getConfig().getBoolean("Special.LogPlacedTNT") && block == Material.TNT) {
			// Only sends text to the placer; nothing in this handler cancels the event.
			if(getConfig().getBoolean("Special.NotifyPlayerTNTPlaceIsNotAllowed")) {
				String message = getConfig().getString("Special.message");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			}
			Bukkit.getConsoleSender().sendMessage(prefix + "§4[ATTENTION] " + color + "Player §6" + p.getName() + color + " placed block §6TNT" + color + " in World §6" + w);
			// Every online player holding ServerWatcher.notify.LogPlacedTNT gets five lines; with
			// SoundOnSpecial on, the sound is played to that recipient at their own location.
			for(Player all : Bukkit.getOnlinePlayers()) {
				if(all.hasPermission("ServerWatcher.notify.LogPlacedTNT")) {
					all.sendMessage(prefix + "§4§lCAREFUL! §cPlayer §6" + p.getName() + " §cplaced a §6TNT Block §c!");
					all.sendMessage(prefix + "§cWorld§8: §3" + w);
					all.sendMessage(prefix + "§cX§8: §3" + p.getLocation().getBlockX());
					all.sendMessage(prefix + "§cY§8: §3" + p.getLocation().getBlockY());
					all.sendMessage(prefix + "§cZ§8: §3" + p.getLocation().getBlockZ());
					if(getConfig().getBoolean("Special.SoundOnSpecial")) {
						all.playSound(all.getLocation(), Sound.ENDERDRAGON_GROWL, 1, 1);
					}
				}
			}
		}
		return;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		// Rebuilt on every interaction event; membership is an exact Material match, so a block
		// whose type is not one of these thirteen values is never logged.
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
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) { // if action is right click
			// Only RIGHT_CLICK_BLOCK reaches the lookup, and for that action the event carries a
			// clicked block, so getClickedBlock has a block to read here.
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(loggedMaterials.contains(e.getClickedBlock().getType())) { // if block is defined in loggedMaterials
					if(getConfig().getBoolean("Log.PlayerInteract")) {
						Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerInteract] " + color + "Player §6" + p.getName() + color + " interaced with §6" + e.getClickedBlock().getType() + color + " in World §6" + w);
					}
				}
			}
		}
	}

	@EventHandler
	public void onEgg(PlayerEggThrowEvent e) {
		
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerEggThrow")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerEggThrow] " + color + "Player §6" + p.getName() + color + " throw an egg in world §6" + w);
		}
		
	}
	
	@EventHandler
	public void onBucket(PlayerBucketFillEvent e) {
		
		Player p = e.getPlayer();
		Material block = e.getBlockClicked().getType();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerBucketFill")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerBucketFill] " + color + "Player §6" + p.getName() + color + " filled a bucket with §6" + block + color + " in world §6" + w);
		}
		
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		
		Player p = e.getPlayer();
		// Taken from the dropped item entity rather than from the item stack's material.
		String i = e.getItemDrop().getName();
		String w = p.getWorld().getName();
		if(getConfig().getBoolean("Log.PlayerItemDrop")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerItemDrop] " + color + "Player §6" + p.getName() + color + " dropped item §6" + i + color + " in world §6" + w);
		}
		
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		
		Player p = e.getEntity();
		Player killer = p.getKiller();
		if(killer == null) { // only deaths caused by a player are logged
			return;
		}
		String w = p.getWorld().getName();
		// The killer's held item at the moment of the death event; an empty hand shows as AIR with
		// durability 0 and an empty enchantment map printed as {}.
		Material m = killer.getItemInHand().getType();
		int durability = killer.getItemInHand().getDurability();
		// Printed through the map's toString, so each entry shows as the enchantment object paired
		// with its level.
		Map<Enchantment, Integer> enchantment = killer.getItemInHand().getEnchantments();
		if(getConfig().getBoolean("Log.PlayerDeath")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerDeath] " + color + "Player §6" + p.getName() + color + " was slain by §6" + killer.getName() + color + " in world §6" + w + color + " using §6" + m + color + " with durability §6" + durability + color + " with enchantment §6" + enchantment);
			// The broadcast is nested under Log.PlayerDeath, so with logging off the custom
			// broadcast never goes out and the normal death message is kept.
			if(getConfig().getBoolean("Special.BroadcastPlayerDeath")) {
				String msg = getConfig().getString("Messages.PlayerDeath");
				msg = msg.replace("[Player]", p.getName());
				msg = msg.replace("[Killer]", killer.getName());
				e.setDeathMessage(null);
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
			// Whenever Log.PlayerDeath is on, the normal death message is cleared, even when
			// BroadcastPlayerDeath is off and no replacement is sent.
			e.setDeathMessage(null);
		}
		
	}
	
	@EventHandler
	public void onGameModeChange(PlayerGameModeChangeEvent e) {
		
		Player p = e.getPlayer();
		// Read while the event is still pending, so the player's current mode is the old one and
		// the event carries the new one, for example SURVIVAL to CREATIVE.
		GameMode oldMode = p.getGameMode();
		GameMode newMode = e.getNewGameMode();
		if(getConfig().getBoolean("Log.GameModeChange")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[GameModeChange] " + color + "Player §6" + p.getName() + color + " changed from gamemode §6" + oldMode + color + " to gamemode §6" + newMode);
		}
		
	}
	
	@EventHandler
	public void onKick(PlayerKickEvent e) {
		
		Player p = e.getPlayer();
		String w = p.getWorld().getName();
		String reason = e.getReason();
		if(getConfig().getBoolean("Log.PlayerKick")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[PlayerKick] " + color + "Player §6" + p.getName() + color + " was kicked from server with reason §6" + reason + color + ", he was in world §6" + w + color + " with coordinates §6X: " + p.getLocation().getBlockX() + ", Y: " + p.getLocation().getBlockY() + ", Z: " + p.getLocation().getBlockZ());
		}
		
	}
	
	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e) {
		
		Player p = (Player) e.getEntity();
		if(getConfig().getBoolean("Log.FoodLevelChange")) {
			// p.getFoodLevel is the level before the change and e.getFoodLevel the level it will
			// take, for example old 20 to new 19 when hunger drops one point.
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[FoodLevelChange] " + color + "Player §6" + p.getName() + color + " changed his foodlevel, old: §6" + p.getFoodLevel() + color + " to new: §6" + e.getFoodLevel());
		}
		
	}
	
	@EventHandler
	public void onBedEnter(PlayerBedEnterEvent e) {
		
		Player p = e.getPlayer();
		// The Block is concatenated through its toString, so the log shows the block object's
		// description rather than a bare material name.
		Block bed = e.getBed();
		if(getConfig().getBoolean("Log.BedEnter")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§7[BedEnter] " + color + "Player §6" + p.getName() + color + " entered bed §6" + bed + color + " in world §6" + p.getWorld().getName() + color + " at §6X: " + p.getLocation().getBlockX() + ", Y: " + p.getLocation().getBlockY() + " Z: " + p.getLocation().getBlockZ());
		}
		
	}
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		// While gmute is off nothing is changed, so any cancellation set by another listener stays
		// as it was.
		if(gmute) {
			if(!p.hasPermission("ServerWatcher.bypass.gmute")) {
				String msg = getConfig().getString("Commands.gmute.nochatperm");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
				e.setCancelled(true);
			} else {
				// Bypass holders are uncancelled explicitly, which also overrides a cancel set by
				// an earlier listener for this chat event.
				e.setCancelled(false);
			}
		}
		
	}
	
	public void loadConfig() {
		
		// copyDefaults(true) merges the plugin's default values into the loaded config, and
		// saveConfig writes the merged result to config.yml while keeping values already set.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
	}
	
}

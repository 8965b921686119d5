// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps a player's state in plain fields and prints menus and sounds as they happen.
 */
public class Player extends CommandSender {

	private Location location;
	private boolean op;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory(this);
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private GameMode gameMode = GameMode.SURVIVAL;
	private int foodLevel = 20;
	private Player killer;
	private Inventory openInventory;
	public final List<Sound> heard = new ArrayList<>();

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node.toLowerCase());
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node.toLowerCase());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	/**
	 * Gives the menu itself, or null before any open or after closeInventory; Bukkit gives a view
	 * here, never null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Shows the menu: its title, then each filled slot with name, lore and durability. */
	public void openInventory(Inventory menu) {
		openInventory = menu;
		System.out.println("* " + getName() + " opens menu " + menu.getTitle());
		for(int slot = 0; slot < menu.getSize(); slot++) {
			ItemStack item = menu.getItem(slot);
			if(item != null) {
				ItemMeta meta = item.getItemMeta();
				System.out.println("  slot " + slot + ": " + meta.getDisplayName() + " " + meta.getLore() + " durability " + item.getDurability());
			}
		}
	}

	public void closeInventory() {
		openInventory = null;
		System.out.println("* " + getName() + " menu closed");
	}

	/**
	 * Only records and prints the sound; location, volume and pitch are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		heard.add(sound);
		System.out.println("* " + getName() + " hears " + sound);
	}
}

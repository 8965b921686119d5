// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final Player holder;
	private final InventoryType type;
	private final String title;
	private final ItemStack[] contents;

	public Inventory(Player holder, InventoryType type, int size, String title) {
		this.holder = holder;
		this.type = type;
		this.title = title;
		contents = new ItemStack[size];
	}

	public Player getHolder() {
		return holder;
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	/** Puts the item into the first empty slot, if there is one. */
	public void addItem(ItemStack item) {
		int slot = Arrays.asList(contents).indexOf(null);
		if(slot >= 0) {
			contents[slot] = item;
		}
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void clear() {
		Arrays.fill(contents, null);
		System.out.println("* " + holder.getName() + "'s " + title + " is now empty");
	}
}

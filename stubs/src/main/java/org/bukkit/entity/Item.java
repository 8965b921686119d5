// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** An item lying in the world; its name is its material. */
public class Item {

	private final ItemStack itemStack;

	public Item(ItemStack itemStack) {
		this.itemStack = itemStack;
	}

	public String getName() {
		return itemStack.getType().name();
	}
}

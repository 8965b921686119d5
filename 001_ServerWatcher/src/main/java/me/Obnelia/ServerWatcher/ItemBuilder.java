package me.Obnelia.ServerWatcher;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the menu items: an ItemStack of one material with a damage value, a display name and one
 * lore line.
 */
public class ItemBuilder {
	
	private ItemStack item;
	private ItemMeta meta;
	
	public ItemBuilder(Material material){
		item = new ItemStack(material);
		meta = item.getItemMeta();
	}
	
	public ItemBuilder durability(byte durability){
		item.setDurability(durability);
		return this;
	}
	
	public ItemBuilder name(String name){
		meta.setDisplayName(name);
		return this;
	}
	
	public ItemBuilder lore(String lore){
		meta.setLore(Arrays.asList(lore));
		return this;
	}
	
	public ItemStack build(){
		item.setItemMeta(meta);
		return item;
	}
}

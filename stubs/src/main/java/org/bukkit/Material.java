// Stand-in for the Bukkit server and API, not Bukkit itself: only what ServerWatcher calls.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, WATER, LAVA, TNT, WOOL, BED_BLOCK, DIAMOND_SWORD, CHEST, ENDER_CHEST, FURNACE, WOOD_BUTTON, STONE_BUTTON, ANVIL,
	ENCHANTMENT_TABLE, HOPPER, DROPPER, DISPENSER, TRAP_DOOR, WORKBENCH, FENCE_GATE
}

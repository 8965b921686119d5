/*
 * Tests the settings menu and world-change logging of the plug-in built under 001, reusing
 * MainTest's loader, prefix and last-message helper. Each test starts a new server over an empty
 * temporary folder and checks Steve's open menu, the messages each sender kept and the config.yml
 * on disk.
 */
package me.Obnelia.ServerWatcher;

import static me.Obnelia.ServerWatcher.MainTest.PREFIX;
import static me.Obnelia.ServerWatcher.MainTest.last;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs that only 001 has: the settings menu, world changes and InventoryManager. */
class SettingsTest {

	@TempDir
	File folder;
	Server server;
	Player steve;

	@BeforeEach
	void start() throws Exception {
		server = MainTest.load(folder);
		steve = server.join("Steve", "world", 0, 64, 0);
		// Needed for /sw settings; without it the command answers no permission and opens nothing,
		// as the third test shows.
		steve.addPermission("ServerWatcher.admin");
	}

	boolean connectLogged(String name) {
		// The name is matched up to its trailing §7, so a log line for Alexa would not count as
		// one for Alex.
		return server.getConsoleSender().received.stream().anyMatch(line -> line.contains("[PlayerConnect] §7Player §6" + name + "§7"));
	}

	@Test
	void menuClickFlipsSavesAndAppliesItsKey() throws Exception {
		server.command(steve, "/sw settings");
		Inventory menu = steve.getOpenInventory();
		assertEquals("§8[§cSW§8] §aSettings", menu.getTitle());
		assertEquals(18, menu.getSize());
		// Durability 13 is the green wool, so every filled slot starts switched on; 15 of the 18
		// slots are filled.
		assertTrue(Arrays.stream(menu.getContents()).filter(Objects::nonNull).allMatch(item -> item.getType() == Material.WOOL && item.getDurability() == 13));
		assertEquals(15, Arrays.stream(menu.getContents()).filter(Objects::nonNull).count());
		// Clicking slot 0 must cancel the event, close the menu and save PlayerConnect as false
		// before the next join.
		assertTrue(server.click(steve, 0).isCancelled());
		assertNull(steve.getOpenInventory());
		assertTrue(Files.readString(folder.toPath().resolve("plugins/ServerWatcher/config.yml")).contains("PlayerConnect: false"));
		server.join("Alex", "world", 0, 64, 0);
		// Alex joined after the click and is not logged, so the flip takes effect without a
		// reload.
		assertFalse(connectLogged("Alex"));
		server.command(steve, "/sw settings");
		ItemStack red = steve.getOpenInventory().getItem(0);
		assertEquals("§cPlayerConnect", red.getItemMeta().getDisplayName());
		assertEquals(14, red.getDurability());
		server.click(steve, 0);
		assertEquals(PREFIX + "§aNow logging §6PLAYER_CONNECT", last(steve));
		server.join("Bob", "world", 0, 64, 0);
		assertTrue(connectLogged("Bob"));
	}

	@Test
	void clickOutsideOrOnEmptySlotIsIgnored() {
		server.command(steve, "/sw settings");
		// A negative slot is a click outside the menu and slot 15 holds AIR; neither is cancelled
		// nor answered.
		assertFalse(server.click(steve, -999).isCancelled());
		assertFalse(server.click(steve, 15).isCancelled());
		assertNotNull(steve.getOpenInventory());
		assertTrue(steve.received.isEmpty());
	}

	@Test
	void settingsWithoutAdminOrFromTheConsoleOpensNoMenu() {
		Player alex = server.join("Alex", "world", 0, 64, 0);
		server.command(alex, "/sw settings");
		assertEquals("§cYou do not have permission to do this.", last(alex));
		assertNull(alex.getOpenInventory());
		server.command(server.getConsoleSender(), "sw settings");
		assertEquals(PREFIX + "§cOnly players can use this command", last(server.getConsoleSender()));
	}

	@Test
	void worldChangeLogsOldAndNewWorld() {
		server.changeWorld(steve, "nether");
		assertTrue(server.getConsoleSender().received.contains(PREFIX + "§7[PlayerWorldChange] §7Player §6Steve§7 move from world §6world§7 to world §6nether"));
	}

	@Test
	void inventoryManagerShowsPlayerConnectReadThroughMainInstance() {
		assertEquals("§aPlayerConnect", InventoryManager.Settings(steve).getItem(0).getItemMeta().getDisplayName());
		// Set in memory only, not saved: the second menu turns red, so Settings reads the config
		// each time it builds.
		Main.getInstance().getConfig().set("Log.PlayerConnect", false);
		assertEquals("§cPlayerConnect", InventoryManager.Settings(steve).getItem(0).getItemMeta().getDisplayName());
	}
}

/*
 * Tests the jobs every build of the plug-in shares, run on whichever Main target/classes holds.
 * Each test starts a new server over an empty temporary folder with Steve and Alex joined in that
 * order. It then plays commands, chat and game events and reads the kept messages, heard sounds
 * and config.yml.
 */
package me.Obnelia.ServerWatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs that both parts have, run on the part's own Main as the stand-in server loads it.
 * 001 compiles this file too (see its pom.xml) and adds its own jobs in SettingsTest.
 */
class MainTest {

	/**
	 * Leads every console line and most replies; the clear and mute notices and the no-permission
	 * answer come without it.
	 */
	static final String PREFIX = "§8[§cServerWatcher§8] §r";

	@TempDir
	File folder;
	Server server;
	Player steve;
	Player alex;

	/** A new stand-in server keeping its data in the folder, with this part's plug-in loaded from target/classes. */
	static Server load(File folder) throws Exception {
		// Building the server makes it the one Bukkit's static calls reach, so a later load
		// replaces it; plugin classes and plugin.yml must already be compiled into target/classes.
		Server server = new Server(folder);
		server.load(new File("target/classes"));
		return server;
	}

	@BeforeEach
	void start() throws Exception {
		server = load(folder);
		// Steve stands at x 1.5, z -2, which the block logs floor to X: 1 and Z: -2.
		steve = server.join("Steve", "world", 1.5, 64, -2);
		alex = server.join("Alex", "world", 0, 64, 0);
	}

	static String last(CommandSender sender) {
		// Throws IndexOutOfBoundsException when the sender has received nothing.
		return sender.received.get(sender.received.size() - 1);
	}

	boolean logged(String tag) {
		// Only a line starting with the prefix and the bracketed tag counts, so a tag named inside
		// another line does not.
		return server.getConsoleSender().received.stream().anyMatch(line -> line.startsWith(PREFIX + "§7[" + tag + "] "));
	}

	Path config() {
		return folder.toPath().resolve("plugins/ServerWatcher/config.yml");
	}

	@Test
	void enableReportsSwitchesWritesDefaultsRegistersHandlersAndDisables() throws Exception {
		List<String> console = server.getConsoleSender().received;
		assertTrue(console.contains(PREFIX + "§aLogging §6BedEnter"));
		assertTrue(console.contains(PREFIX + "§aPlugin enabled"));
		assertTrue(Files.readString(config()).contains("BedEnter: true"));
		assertTrue(logged("PlayerConnect"));
		server.stop();
		assertEquals(PREFIX + "§cPlugin disabled", last(server.getConsoleSender()));
	}

	@Test
	void switchedOffKeyIsReportedKeptOnSaveAndSilencesItsEvent() throws Exception {
		// Written before the second load, so the plug-in starts with only this key in the file.
		Files.writeString(config(), "Log:\n  BlockBreak: false\n");
		server = load(folder);
		server.breakBlock(server.join("Bob", "world", 0, 64, 0), Material.STONE);
		assertTrue(server.getConsoleSender().received.contains(PREFIX + "§cNot logging §6BlockBreak"));
		assertFalse(logged("BlockBreak"));
		String saved = Files.readString(config());
		// Saving keeps the false value and adds the missing default keys, such as BlockPlace, as
		// true.
		assertTrue(saved.contains("BlockBreak: false") && saved.contains("BlockPlace: true"), saved);
	}

	@Test
	void bareCommandShowsVersionFromPluginYml() {
		server.command(steve, "/sw");
		assertEquals(PREFIX + "§aThis server is using §cServerWatcher §aversion §61.0", last(steve));
	}

	@Test
	void ccSendsHundredBlankLinesThenNoticeToEveryone() {
		steve.addPermission("ServerWatcher.command.cc");
		server.command(steve, "/sw cc");
		// Alex gets 100 empty lines first, then exactly one notice without the prefix.
		assertEquals(Collections.nCopies(100, ""), alex.received.subList(0, 100));
		assertEquals(List.of("§7The chat was cleared by §6Steve"), alex.received.subList(100, alex.received.size()));
	}

	@Test
	void subcommandWithoutItsPermissionAnswersNoPermissionOnly() {
		alex.getInventory().addItem(new ItemStack(Material.DIRT));
		for(String word : new String[] {"cc", "gmute", "perms", "clear"}) {
			server.command(alex, "/sw " + word);
			assertEquals("§cYou do not have permission to do this.", last(alex), word);
		}
		// Four words, four replies: none of them ran or sent anything more, and the dirt in slot 0
		// is still there.
		assertEquals(4, alex.received.size());
		assertNotNull(alex.getInventory().getItem(0));
	}

	@Test
	void gmuteCancelsChatWithoutBypassUntilToggledOff() {
		steve.addPermission("ServerWatcher.command.gmute");
		steve.addPermission("ServerWatcher.bypass.gmute");
		server.command(steve, "/sw gmute");
		assertEquals("§cThe global mute was enabled by §6Steve", last(alex));
		server.chat(alex, "hello");
		// Alex lacks the bypass, so he is told the chat is muted and his line reaches nobody,
		// while Steve's passes.
		assertEquals("§cThe chat is muted.", last(alex));
		assertFalse(steve.received.contains("<Alex> hello"));
		server.chat(steve, "hi");
		assertEquals("<Steve> hi", last(alex));
		server.command(steve, "/sw gmute");
		assertEquals("§aThe global mute was disabled by §6Steve", last(alex));
		server.chat(alex, "back");
		assertEquals("<Alex> back", last(steve));
	}

	@Test
	void consoleIsAnsweredAndTheInventoryCommandIsRefusedToIt() {
		CommandSender console = server.getConsoleSender();
		// The console may leave out the slash, and its name, console, appears in the mute notice.
		server.command(console, "sw");
		assertEquals(PREFIX + "§aThis server is using §cServerWatcher §aversion §61.0", last(console));
		server.command(console, "sw gmute");
		assertEquals("§cThe global mute was enabled by §6console", last(alex));
		server.command(console, "sw clear");
		assertEquals(PREFIX + "§cOnly players can use this command", last(console));
	}

	@Test
	void permsListsThePermissions() {
		// As op, Steve holds every node, so perms answers seven lines from the header to the TNT
		// notice.
		steve.setOp(true);
		server.command(steve, "/sw perms");
		assertEquals(7, steve.received.size());
		assertEquals(PREFIX + "§6ServerWatcher §f- §6Permissions Overview", steve.received.get(0));
		assertEquals(PREFIX + "§3Be able to see placed TNT §c(if enabled) §8- §aServerWatcher.notify.LogPlacedTNT", last(steve));
	}

	@Test
	void clearEmptiesOnlyTheSendersInventory() {
		steve.addPermission("ServerWatcher.command.clear");
		steve.getInventory().addItem(new ItemStack(Material.DIRT));
		alex.getInventory().addItem(new ItemStack(Material.DIRT));
		server.command(steve, "/sw clear");
		assertEquals("§aYour inventory was cleared.", last(steve));
		assertTrue(Arrays.stream(steve.getInventory().getContents()).allMatch(Objects::isNull));
		assertNotNull(alex.getInventory().getItem(0));
	}

	@Test
	void unknownWordOrTwoWordsShowTheOverview() {
		server.command(steve, "/sw foo");
		// A second word after cc is not run as cc: both lines give the same five-line overview.
		server.command(steve, "/sw cc now");
		assertEquals(10, steve.received.size());
		assertEquals(PREFIX + "§6ServerWatcher §f- §6Command Overview", steve.received.get(0));
		assertEquals(steve.received.subList(0, 5), steve.received.subList(5, 10));
	}

	@Test
	void eachSwitchedOnEventIsLogged() {
		// A player's /sw goes through the preprocess event first, which is what logs CommandUse.
		server.command(steve, "/sw");
		server.breakBlock(steve, Material.STONE);
		server.placeBlock(steve, Material.STONE);
		server.rightClick(steve, Material.CHEST);
		server.throwEgg(steve);
		server.fillBucket(steve, Material.WATER);
		server.drop(steve, Material.DIRT);
		server.gameMode(steve, GameMode.CREATIVE);
		// Food goes from the default 20 to 19, the numbers the log must show.
		server.food(steve, 19);
		server.enterBed(steve);
		server.kick(alex, "spam");
		server.quit(steve);
		// BlockBreak, game mode, food and kick are checked below by their full text instead of by
		// tag.
		for(String tag : new String[] {"PlayerConnect", "CommandUse", "BlockPlace", "PlayerInteract", "PlayerEggThrow", "PlayerBucketFill",
				"PlayerItemDrop", "BedEnter", "PlayerDisconnect"}) {
			assertTrue(logged(tag), tag);
		}
		String console = String.join("\n", server.getConsoleSender().received);
		// The Y is followed by a space, not a comma, exactly as the log line is written.
		assertTrue(console.contains(PREFIX + "§7[BlockBreak] §7Player §6Steve§7 broke block §6STONE§7 in World §6world§7 at §6X: 1, Y: 64 Z: -2"));
		assertTrue(console.contains("changed from gamemode §6SURVIVAL§7 to gamemode §6CREATIVE"));
		assertTrue(console.contains("changed his foodlevel, old: §620§7 to new: §619"));
		assertTrue(console.contains("was kicked from server with reason §6spam"));
	}

	@Test
	void deathByPlayerIsLoggedWithWeaponAndBroadcastInsteadOfServerMessage() {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.setDurability((short) 12);
		sword.addEnchantment(Enchantment.DAMAGE_ALL, 3);
		steve.setItemInHand(sword);
		server.die(alex, steve);
		// Durability 12 and the enchantments, printed as the map {DAMAGE_ALL=3}, come from the
		// item in Steve's hand.
		assertTrue(server.getConsoleSender().received.contains(PREFIX + "§7[PlayerDeath] §7Player §6Alex§7 was slain by §6Steve§7 in world §6world§7 using "
				+ "§6DIAMOND_SWORD§7 with durability §612§7 with enchantment §6{DAMAGE_ALL=3}"));
		// Steve gets only one line, so the server's own death message no longer reaches him.
		assertEquals(List.of("§6Alex §7was killed by §6Steve"), steve.received);
	}

	@Test
	void deathWithoutKillerKeepsServerMessageAndIsNotLogged() {
		server.die(alex, null);
		// With no killer the server's own message stays and nothing is logged.
		assertEquals(List.of("Alex died"), steve.received);
		assertFalse(logged("PlayerDeath"));
	}

	@Test
	void rightClickInAirOrOnUnlistedBlockIsNotLogged() {
		// Null is a click in the air; stone is a block the interact log does not list.
		server.rightClick(steve, null);
		server.rightClick(steve, Material.STONE);
		assertFalse(logged("PlayerInteract"));
	}

	@Test
	void placedTntWarnsPlacerAndAlertsConsoleAndNotifiedPlayers() {
		alex.addPermission("ServerWatcher.notify.LogPlacedTNT");
		// Alex holds the notify node: he gets the five-line alert and the growl, while Steve, the
		// placer, gets only the warning and no sound.
		server.placeBlock(steve, Material.TNT);
		assertTrue(server.getConsoleSender().received.contains(PREFIX + "§4[ATTENTION] §7Player §6Steve§7 placed block §6TNT§7 in World §6world"));
		assertEquals(List.of("§cPlacing TNT is not allowed here."), steve.received);
		assertEquals(List.of(PREFIX + "§4§lCAREFUL! §cPlayer §6Steve §cplaced a §6TNT Block §c!", PREFIX + "§cWorld§8: §3world", PREFIX + "§cX§8: §31",
				PREFIX + "§cY§8: §364", PREFIX + "§cZ§8: §3-2"), alex.received);
		assertEquals(List.of(Sound.ENDERDRAGON_GROWL), alex.heard);
		assertTrue(steve.heard.isEmpty());
	}
}

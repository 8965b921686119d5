// Stand-in for the Bukkit server's console, not Bukkit itself: loads the plug-in jar named first and plays one action a line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Console {

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				run(server, line.trim().split("\\s+"));
			} catch(RuntimeException e) {
				System.out.println("Cannot do '" + line + "': " + e);
			}
		}
		server.stop();
	}

	private static void run(Server server, String[] words) {
		switch(words[0]) {
			case "" -> { }
			// Players join by a console line here, not over the network as on Bukkit; the world
			// defaults to world and x, y, z to 0, 64, 0.
			case "join" -> server.join(words[1], words.length > 2 ? words[2] : "world", number(words, 3, 0), number(words, 4, 64), number(words, 5, 0));
			case "quit" -> server.quit(server.getPlayer(words[1]));
			case "kick" -> server.kick(server.getPlayer(words[1]), rest(words, 2));
			case "op" -> server.getPlayer(words[1]).setOp(true);
			case "perm" -> server.getPlayer(words[1]).addPermission(words[2]);
			case "die" -> server.die(server.getPlayer(words[1]), null);
			default -> {
				// Unlike Bukkit's console, a first word that is not a command is taken as a player
				// name, not reported as an unknown command.
				if(server.isCommand(words[0])) {
					server.command(server.getConsoleSender(), rest(words, 0));
				} else {
					act(server, server.getPlayer(words[0]), words);
				}
			}
		}
	}

	private static void act(Server server, Player player, String[] words) {
		if(words[1].startsWith("/")) {
			server.command(player, rest(words, 1));
			return;
		}
		switch(words[1]) {
			case "say" -> server.chat(player, rest(words, 2));
			case "break" -> server.breakBlock(player, material(words[2]));
			case "place" -> server.placeBlock(player, material(words[2]));
			case "rightclick" -> server.rightClick(player, words[2].equals("air") ? null : material(words[2]));
			case "egg" -> server.throwEgg(player);
			case "fill" -> server.fillBucket(player, material(words[2]));
			case "drop" -> server.drop(player, material(words[2]));
			case "hold" -> {
				ItemStack item = new ItemStack(material(words[2]));
				item.setDurability((short) number(words, 3, 0));
				if(words.length > 5) {
					item.addEnchantment(Enchantment.valueOf(words[4].toUpperCase()), Integer.parseInt(words[5]));
				}
				player.setItemInHand(item);
				player.getInventory().addItem(item);
			}
			case "kill" -> server.die(server.getPlayer(words[2]), player);
			case "gamemode" -> server.gameMode(player, GameMode.valueOf(words[2].toUpperCase()));
			case "food" -> server.food(player, Integer.parseInt(words[2]));
			case "bed" -> server.enterBed(player);
			case "world" -> server.changeWorld(player, words[2]);
			case "click" -> server.click(player, words[2].equals("outside") ? -999 : Integer.parseInt(words[2]));
			default -> throw new IllegalArgumentException("no such action: " + words[1]);
		}
	}

	private static Material material(String name) {
		return Material.valueOf(name.toUpperCase());
	}

	private static double number(String[] words, int index, double absent) {
		return words.length > index ? Double.parseDouble(words[index]) : absent;
	}

	private static String rest(String[] words, int from) {
		return String.join(" ", Arrays.copyOfRange(words, from, words.length));
	}
}

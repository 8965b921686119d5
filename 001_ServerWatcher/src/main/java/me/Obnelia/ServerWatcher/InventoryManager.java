/*
 * Builds an 18-slot settings inventory whose slot 0 holds green or red wool depending on the
 * Log.PlayerConnect config flag.
 */
package me.Obnelia.ServerWatcher;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryManager implements Listener {

    public static Inventory Settings(Player player) {

        // Bukkit inventory sizes must be multiples of nine, so 18 gives two rows.
        Inventory INV = Bukkit.createInventory(player,18,"§8[§cSW§8] §aSettings");

        // Wool colour is set through the durability data value.
        ItemStack joinYES = new ItemBuilder(Material.WOOL).durability(DyeColor.GREEN.getWoolData()).name("§aPlayerConnect").lore("§aLOGGING").build();
        ItemStack joinNO = new ItemBuilder(Material.WOOL).durability(DyeColor.RED.getWoolData()).name("§cPlayerConnect").lore("§cNOT LOGGING").build();


        // A missing key reads as false, which shows the red item.
        boolean PLAYER_CONNECT = Main.getInstance().getConfig().getBoolean("Log.PlayerConnect");

        if(PLAYER_CONNECT) {
            INV.setItem(0, joinYES);
        } else {
            INV.setItem(0, joinNO);
        }


        return INV;
    }

}

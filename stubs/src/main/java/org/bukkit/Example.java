// Stand-in for a server: runs the plug-in's jobs once.
package org.bukkit;

import java.io.File;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.getServer();
		JavaPlugin plugin = server.getPluginManager().loadPlugin(new File(args[0]));
		plugin.onEnable();
		Player player = new Player("Steve");
		player.setStatistic(Statistic.PLAYER_KILLS, 3);
		player.setStatistic(Statistic.DEATHS, 2);
		server.dispatchCommand(player, "status");
		System.out.println(player.getOpenInventory().getTitle());
		for (int slot = 0; slot < 9; slot++) {
			ItemStack item = player.getOpenInventory().getItem(slot);
			if (item != null) System.out.println(slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
		}
		server.getPluginManager().callEvent(new InventoryClickEvent(player));
		System.out.println("Menu open: " + (player.getOpenInventory() != null));
		plugin.onDisable();
	}
}

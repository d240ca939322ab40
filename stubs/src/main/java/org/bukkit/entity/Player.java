// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final Map<String, Integer> statistics = new HashMap<>();
	private final List<String> messages = new ArrayList<>();
	private boolean op;
	private Inventory openInventory;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public int getStatistic(Statistic statistic) { return getStatistic(statistic, null); }
	public int getStatistic(Statistic statistic, Material material) { return statistics.getOrDefault(statistic + " " + material, 0); }
	public void setStatistic(Statistic statistic, int value) { setStatistic(statistic, null, value); }
	public void setStatistic(Statistic statistic, Material material, int value) { statistics.put(statistic + " " + material, value); }
	public void setOp(boolean op) { this.op = op; }
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { messages.add(message); }
	public List<String> getMessages() { return messages; }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
	public Inventory getOpenInventory() { return openInventory; }
	/**
	 * Leaves getOpenInventory null, unlike Bukkit, where the player's own inventory view opens.
	 */
	public void closeInventory() { openInventory = null; }
}

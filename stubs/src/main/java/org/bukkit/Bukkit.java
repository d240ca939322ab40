// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	private static final Server server = new Server();
	private static final ConsoleCommandSender console = new ConsoleCommandSender();

	public static Server getServer() { return server; }
	public static ConsoleCommandSender getConsoleSender() { return console; }
	/**
	 * Ignores the owner, unlike Bukkit, which keeps it as the holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}

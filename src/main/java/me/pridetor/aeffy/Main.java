/*
 * Builds a one-row statistics menu for a player and handles a config reload command. On enable,
 * the plugin registers itself as its own click listener and writes the default config if none
 * exists. The status command reads Bukkit's per-player statistics, fills templated item names and
 * lore from the config, and opens the menu. The click handler recognises that menu by the same
 * config title, cancels the click and closes it, so the items cannot be taken.
 */
package me.pridetor.aeffy;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public void onEnable() {
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage("§3§l[prideTor] §bDeveloped by Kestrel.");
		getServer().getPluginManager().registerEvents(this, this);
		// The bundled config.yml is written only when none is on disk, so values a server owner
		// edited survive restarts.
		if (!new File(this.getDataFolder(), "config.yml").exists())
        {
            this.saveDefaultConfig();
        }
	}
	

	public void onDisable() {
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage("§3§l[prideTor] §bDeveloped by Kestrel.");
	}
	
	
	public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("status")) {
			// A console sender with no arguments is rejected here. A console sender with arguments
			// skips the menu block and can still reach the reload branch below.
			if(!(s instanceof Player) && args.length==0) {
				s.sendMessage("§4[prideTor] §cExecutavel apenas in-game");
				return true;
			}
			
			if(args.length==0) {
				Player p = (Player)s;
				// The title comes from Menu.Title with & turned into the § colour prefix.
				// onInventoryClick rebuilds the same string to recognise this inventory, so both
				// conversions must stay identical.
				Inventory inv = Bukkit.createInventory(null, 9, getConfig().getString("Menu.Title").replace("&", "§"));
				
				ItemStack miningi  = new ItemStack(Material.DIAMOND_ORE);								//Mining
				ItemMeta miningmeta = miningi.getItemMeta();
				miningmeta.setDisplayName(getConfig().getString("Statistics.Mining.Title")
						.replace("@Player", p.getName()).replace("&", "§"));
				ArrayList<String> loremining = new ArrayList<String>();
				int diamond = p.getStatistic(Statistic.MINE_BLOCK, Material.DIAMOND_ORE);
				int gold = p.getStatistic(Statistic.MINE_BLOCK, Material.GOLD_ORE);
				int iron = p.getStatistic(Statistic.MINE_BLOCK, Material.IRON_ORE);
				int redstone = p.getStatistic(Statistic.MINE_BLOCK, Material.REDSTONE_ORE);
				int emerald = p.getStatistic(Statistic.MINE_BLOCK, Material.EMERALD_ORE);
				int coal = p.getStatistic(Statistic.MINE_BLOCK, Material.COAL_ORE);
				int quartz = p.getStatistic(Statistic.MINE_BLOCK, Material.QUARTZ_ORE);
				// Ores broken across seven ore types are summed and shown through @Quantity. For
				// example, 3 diamond and 10 coal with nothing else gives 13.
				int mining = diamond + gold + iron + redstone + emerald + coal + quartz;
				String minings = Integer.toString(mining);		
				if(mining==0) {loremining.add("§3 ➤" + getConfig().getString("Statistics.Mining.Lore.Message_1").replace("&", "§"));}
				else {loremining.add("§3 ➤" + getConfig().getString("Statistics.Mining.Lore.Message_2").replace("@Quantity", minings).replace("&", "§"));}
				miningmeta.setLore(loremining);
				miningi.setItemMeta(miningmeta);
				// This item fills slot 7. The other items fill slots 1, 3, 4 and 5 of the
				// nine-slot row, and the remaining slots stay empty.
				inv.setItem(7, miningi);
				
				
				ItemStack kdr               = new ItemStack(Material.GOLDEN_APPLE);					
				ItemMeta kdrmeta            = kdr.getItemMeta();										
				kdrmeta.setDisplayName(getConfig().getString("Statistics.KDR.Title")
						.replace("@Player", p.getName()).replace("&", "§"));
				ArrayList<String> lorekdr = new ArrayList<String>();
				// Deaths and player kills are read once here and reused by the death and kill
				// items below.
				int pd = p.getStatistic(Statistic.DEATHS);
				int pk = p.getStatistic(Statistic.PLAYER_KILLS);
				// With no deaths the ratio is just the kill count
				double valor = pd == 0 ? pk : (double) pk / pd;
				// For example, 6 kills and 4 deaths give 1.5. 3 kills and no deaths give "3.0",
				// because Double.toString prints a decimal part.
				String v = Double.toString(valor);
				lorekdr.add("§3 ➤" + getConfig().getString("Statistics.KDR.Lore.Message")
						.replace("@KDR", v).replace("&", "§"));
				kdrmeta.setLore(lorekdr);
				kdr.setItemMeta(kdrmeta);
				inv.setItem(4, kdr);
				
				
																									
				ItemStack death         = new ItemStack(Material.BOW);								//Death Bow
				ItemMeta deathmeta      = death.getItemMeta();
				deathmeta.setDisplayName(getConfig().getString("Statistics.Deaths.Title")
						.replace("@Player", p.getName()).replace("&", "§"));
				ArrayList<String> loredeath = new ArrayList<String>();
				String pds = Integer.toString(pd);
				// Message_1 covers zero, Message_2 covers exactly one, and Message_3 covers any
				// larger count. The kill and mob items below use the same three-way split.
				if(pd==0) {loredeath.add("§3 ➤" + getConfig().getString("Statistics.Deaths.Lore.Message_1").replace("&", "§"));}
				else if(pd==1) {loredeath.add("§3 ➤" + getConfig().getString("Statistics.Deaths.Lore.Message_2").replace("@Quantity", pds).replace("&", "§"));}
				else {loredeath.add("§3 ➤" + getConfig().getString("Statistics.Deaths.Lore.Message_3").replace("@Quantity", pds).replace("&", "§"));}
				deathmeta.setLore(loredeath);
				death.setItemMeta(deathmeta);
				inv.setItem(5, death);
				
				
				ItemStack player        = new ItemStack(Material.DIAMOND_SWORD);					        //Player Sword
				ItemMeta playermeta     = player.getItemMeta();
				playermeta.setDisplayName(getConfig().getString("Statistics.Kills.Title")
						.replace("@Player", p.getName()).replace("&", "§"));
				ArrayList<String> loreplayer = new ArrayList<String>();
				String pks = Integer.toString(pk);
				if(pk==0) {loreplayer.add("§3 ➤" + getConfig().getString("Statistics.Kills.Lore.Message_1").replace("&", "§"));}
				else if(pk==1) {loreplayer.add("§3 ➤" + getConfig().getString("Statistics.Kills.Lore.Message_2").replace("@Quantity", pks).replace("&", "§"));}
				else {loreplayer.add("§3 ➤" + getConfig().getString("Statistics.Kills.Lore.Message_3").replace("@Quantity", pks).replace("&", "§"));}
				playermeta.setLore(loreplayer);
				player.setItemMeta(playermeta);
				inv.setItem(3, player);
			
				
				
				ItemStack mob           = new ItemStack(Material.NETHER_STAR);                          //Mobs Star
				ItemMeta mobmeta        = mob.getItemMeta();
				mobmeta.setDisplayName(getConfig().getString("Statistics.Mobs.Title")
						.replace("@Player", p.getName()).replace("&", "§"));
				ArrayList<String> loremob = new ArrayList<String>();
				int mp = p.getStatistic(Statistic.MOB_KILLS);
				String mps = Integer.toString(mp);
				if(mp==0) {loremob.add("§3 ➤" + getConfig().getString("Statistics.Mobs.Lore.Message_1").replace("&", "§"));}
				else if(mp==1) {loremob.add("§3 ➤" + getConfig().getString("Statistics.Mobs.Lore.Message_2").replace("@Quantity", mps).replace("&", "§"));}
				else {loremob.add("§3 ➤" + getConfig().getString("Statistics.Mobs.Lore.Message_3").replace("@Quantity", mps).replace("&", "§"));}
				mobmeta.setLore(loremob);
				mob.setItemMeta(mobmeta);
				inv.setItem(1, mob);
				
				
				
				p.openInventory(inv);
				return true;
			}
		}
		
		// This check sits outside the status branch, so it runs for any command this method
		// receives with one argument. One argument other than reload, or two or more arguments,
		// returns false, and Bukkit then shows the command's usage.
		if(args.length==1) {
			if(args[0].equalsIgnoreCase("reload")) {
				// Reloading needs exactly one argument, "reload", and the pridetor.admin
				// permission. Without the permission, the sender gets the configured message
				// instead.
				if(s.hasPermission("pridetor.admin")) {
					this.reloadConfig();
					s.sendMessage("§3§l[prideTor] §bConfig.yml reloaded.");
				} else {
					s.sendMessage(getConfig().getString("Statistics.Permission_Message").replace("&", "§"));
				}
				return true;
			}
		}
		return false;
	}
	
	
	
	@EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The match is by title alone, so any inventory whose title equals the configured one is
        // locked too. If a reload changes the title while a menu is open, that menu no longer
        // matches.
        if (event.getInventory().getTitle().equals(getConfig().getString("Menu.Title").replace("&", "§"))) {
        	event.setCancelled(true);
        	// Because the title belongs to the view's top inventory, clicks anywhere in the open
        	// view, including the player's own slots, close the menu.
        	event.getWhoClicked().closeInventory();
        }
	}
}

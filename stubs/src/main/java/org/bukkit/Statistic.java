// Stand-in for the Bukkit API.
package org.bukkit;

public enum Statistic {
	MINE_BLOCK, DEATHS, PLAYER_KILLS, MOB_KILLS
}

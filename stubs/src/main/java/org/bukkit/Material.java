// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	/**
	 * Unlike Bukkit's full enum, the ores here hold ordinals 0 to 6.
	 */
	DIAMOND_ORE, GOLD_ORE, IRON_ORE, REDSTONE_ORE, EMERALD_ORE, COAL_ORE, QUARTZ_ORE, GOLDEN_APPLE, BOW, DIAMOND_SWORD, NETHER_STAR
}

/*
 * Tests a plug-in loaded from the compiled classes on the stub server: enable and disable output,
 * the default config, the status menu of a player's statistics, config reloads and click locking.
 * The plug-in and server are static and shared by all tests, while JUnit makes a new instance per
 * test, so each test gets a fresh player and console buffer. Each test starts with the config
 * deleted, output captured, the plug-in enabled and its config re-read.
 */
package me.pridetor.aeffy;

import static org.bukkit.Statistic.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class MainTest {
	private static final Server server = Bukkit.getServer();
	/**
	 * The stub loader puts the data folder at the parent of target/classes plus the name in
	 * plugin.yml, which gives this path.
	 */
	private static final File config = new File("target/prideTor/config.yml");
	private static JavaPlugin plugin;
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private final Player player = new Player("Alex");

	@BeforeClass
	public static void load() throws Exception {
		plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
	}

	@Before
	public void enable() {
		config.delete();
		System.setOut(new PrintStream(console));
		plugin.onEnable();
		// The plug-in object outlives each test, so re-reading drops any config cached from an
		// earlier test's file.
		plugin.reloadConfig();
	}

	@After
	public void clean() {
		config.delete();
	}

	/**
	 * Runs status again so the menu reflects statistics set since the last call, then returns the
	 * slot's first lore line minus its first six characters.
	 */
	private String lore(int slot) {
		server.dispatchCommand(player, "status");
		return player.getOpenInventory().getItem(slot).getItemMeta().getLore().get(0).substring(6);
	}

	@Test
	public void enableGreetsAndWritesTheDefaultConfigOnlyWhenMissing() throws Exception {
		assertTrue(console.toString().contains("Developed by Kestrel."));
		assertTrue(config.exists());
		Files.write(config.toPath(), "kept".getBytes());
		plugin.onEnable();
		// Four bytes, the length of "kept", show that the second enable left the existing file
		// untouched.
		assertEquals(4, config.length());
	}

	@Test
	public void disablePrintsItsMessage() {
		console.reset();
		plugin.onDisable();
		assertTrue(console.toString().contains("Developed by Kestrel."));
	}

	@Test
	public void consoleMayOnlyReload() {
		server.dispatchCommand(Bukkit.getConsoleSender(), "status");
		server.dispatchCommand(Bukkit.getConsoleSender(), "status reload");
		// (?s) lets .* span line breaks, and the pattern requires the in-game notice to come
		// before the reload notice.
		assertTrue(console.toString().matches("(?s).*in-game.*reloaded.*"));
	}

	@Test
	public void statusOpensTheMenuOfThePlayersStatistics() {
		assertTrue(server.dispatchCommand(player, "status"));
		assertEquals("§3Status", player.getOpenInventory().getTitle());
		for (String expected : "1 NETHER_STAR §bMobs of Alex,3 DIAMOND_SWORD §bKills of Alex,4 GOLDEN_APPLE §bKDR of Alex,5 BOW §bDeaths of Alex,7 DIAMOND_ORE §bMining of Alex".split(",")) {
			// The leading digit gives the slot, e.g. '7' - '0' = 7 for the mining item.
			ItemStack item = player.getOpenInventory().getItem(expected.charAt(0) - '0');
			assertEquals(expected, expected.charAt(0) + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
		}
	}

	@Test
	public void deathsKillsAndMobsTakeTheirMessageForZeroOneAndMore() {
		String[] expected = {"No deaths No kills No mobs", "1 death 1 kill 1 mob", "2 deaths 2 kills 2 mobs"};
		for (int count = 0; count < 3; count++) {
			player.setStatistic(DEATHS, count);
			player.setStatistic(PLAYER_KILLS, count);
			player.setStatistic(MOB_KILLS, count);
			assertEquals(expected[count], lore(5) + " " + lore(3) + " " + lore(1));
		}
	}

	@Test
	public void miningCountsTheSevenOresOnly() {
		assertEquals("No ores mined", lore(7));
		for (Material type : Material.values()) {
			// Each material sets its own bit, and the ores are ordinals 0 to 6, so counting
			// exactly those gives 1+2+...+64 = 127, while any other material adds 128 or more.
			player.setStatistic(MINE_BLOCK, type, 1 << type.ordinal());
		}
		assertEquals("127 ores mined", lore(7));
	}

	@Test
	public void kdrIsTheKillsWithNoDeathsAndTheUnroundedRatioOtherwise() {
		player.setStatistic(PLAYER_KILLS, 1);
		assertEquals("KDR: 1.0", lore(4));
		player.setStatistic(DEATHS, 3);
		// 1 kill over 3 deaths is 1/3, printed with all the digits of the double.
		assertEquals("KDR: 0.3333333333333333", lore(4));
	}

	@Test
	public void reloadReadsTheConfigAgainOnlyWithThePermission() throws Exception {
		Files.write(config.toPath(), "Statistics:\n  Permission_Message: '&cNo'\n".getBytes());
		server.dispatchCommand(player, "status reload");
		player.setOp(true);
		assertTrue(server.dispatchCommand(player, "status reload"));
		assertEquals("[§cNo permission., §3§l[prideTor] §bConfig.yml reloaded.]", player.getMessages().toString());
		// The value comes back raw, with & not turned into §.
		assertEquals("&cNo", plugin.getConfig().getString("Statistics.Permission_Message"));
	}

	@Test
	public void clicksAreLockedInTheMenuOnly() throws Exception {
		server.dispatchCommand(player, "status");
		// The event takes the inventory open when it is built, so it must be created after the
		// menu opens.
		InventoryClickEvent click = new InventoryClickEvent(player);
		server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		assertNull(player.getOpenInventory());
		player.openInventory(Bukkit.createInventory(null, 9, "Chest"));
		click = new InventoryClickEvent(player);
		server.getPluginManager().callEvent(click);
		assertFalse(click.isCancelled());
	}
}

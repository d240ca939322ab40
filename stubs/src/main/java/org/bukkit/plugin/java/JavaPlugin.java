// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URLClassLoader;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public URLClassLoader loader;
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() { }
	public void onDisable() { }
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return dataFolder; }
	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		try (InputStream in = loader.findResource("config.yml").openStream()) {
			// Throws if config.yml exists, while Bukkit's saveDefaultConfig then leaves the file
			// alone.
			Files.copy(in, new File(dataFolder, "config.yml").toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() { config = new FileConfiguration(new File(dataFolder, "config.yml")); }
}

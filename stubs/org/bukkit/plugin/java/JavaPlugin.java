// Plain stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

  private Server server;
  private File dataFolder;
  private FileConfiguration config;

  // Called by the server before onEnable.
  public void initialize(Server server, File dataFolder) {
    this.server = server;
    this.dataFolder = dataFolder;
  }

  public File getDataFolder() {
    return dataFolder;
  }

  public Server getServer() {
    return server;
  }

  // config.yml of the data folder, read once.
  public FileConfiguration getConfig() {
    if (config == null) {
      config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }
    return config;
  }

  // Copies config.yml from the plug-in's classpath into the data folder.
  public void saveDefaultConfig() {
    dataFolder.mkdirs();
    try {
      // Throws if config.yml exists; Bukkit's saveDefaultConfig leaves it alone.
      Files.copy(getClass().getResourceAsStream("/config.yml"),
          new File(dataFolder, "config.yml").toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void onEnable() {
  }
}

// Plain stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

  File getDataFolder();

  FileConfiguration getConfig();

  void saveDefaultConfig();
}

package com.renvebex.spoutcreatures.handler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Simple configuration handler class
 * 
 */
public class ConfigHandler {

  private Plugin plugin;
  private FileConfiguration config;
  private HashMap<Object, List> map; // Stores our skin lists

  public ConfigHandler(Plugin plugin) {
    this.plugin = plugin;
    map = new HashMap<Object, List>();
  }

  /**
   * Returns null for an unknown key. Stored lists are never empty, so a non-null result always has
   * at least one entry.
   */
  public List getKeyFromMap(String key) {
    if (map.containsKey(key)) {
      return map.get(key);
    } else {
      return null;
    }
  }

  /**
   * Flattens every stored list into one. The order follows the HashMap's key order, not the order
   * in the config file.
   */
  public List getValues() {
    List temp = new ArrayList();
    for (Object key : map.keySet()) {
      temp.addAll(map.get(key));
    }
    return temp;
  }

  /**
   * This method loads the config file, creating it if it doesn't exist, and
   * loads the config into memory. It's recommended to run this upon enable and
   * upon reload.
   */
  public void setup() {
    File conf = new File(plugin.getDataFolder(), "config.yml");
    // The default file is written only when none exists, so a user's edited config is never
    // overwritten.
    if (!conf.exists()) {
      plugin.saveDefaultConfig();
    }
    config = plugin.getConfig();
    constructMap();
  }

  /**
   * Parses over configuration file and places the top node info into a map and
   * all child values into an accompanying list. Nulls will be removed from
   * Lists.
   */
  private void constructMap() {
    if (!map.isEmpty()) {
      map.clear();
    }
    // Deep key listing, so nested paths such as "skins.pig.base" become keys of their own.
    Iterator keyIterator = config.getKeys(true).iterator();
    while (keyIterator.hasNext()) {
      Object key = keyIterator.next();
      if (config.get(key.toString()) instanceof List) {
        List temp = removeNullsFromList(config.getList(key.toString()));
        // Lists that are empty after null removal are dropped, so lookups treat them as absent.
        if (!temp.isEmpty()) {
          map.put(key.toString(), temp);
        }
      }
    }
  }

  private List removeNullsFromList(List target) {
    List temp = new ArrayList();
    for (Object value : target) {
      if (value == null) {
        continue;
      }
      temp.add(value);
    }
    return temp;
  }
}

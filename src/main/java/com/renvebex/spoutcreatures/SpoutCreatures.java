/*
 * Enables the plug-in: builds and sets up the ConfigHandler, then registers a CreEntityListener
 * for creature spawns and a single CreWorldListener for both chunk and world loads. The handler
 * lives in a static field read through getHandlerInstance. It is null before onEnable runs, and
 * each later enable replaces it.
 */
package com.renvebex.spoutcreatures;

import com.renvebex.spoutcreatures.handler.ConfigHandler;
import com.renvebex.spoutcreatures.listener.CreEntityListener;
import com.renvebex.spoutcreatures.listener.CreWorldListener;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.SpoutServer;

public class SpoutCreatures extends JavaPlugin {

  private static ConfigHandler handler;

  public static ConfigHandler getHandlerInstance() {
    return handler;
  }

  public SpoutServer getSpoutServer() {
    // Throws ClassCastException when the server is not a SpoutServer.
    return (SpoutServer) getServer();
  }

  @Override
  public void onEnable() {
    // The handler is set up first: CreEntityListener's constructor reads it.
    handler = new ConfigHandler(this);
    handler.setup();
    CreWorldListener worldListener = new CreWorldListener(this);
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvent(Event.Type.CREATURE_SPAWN, new CreEntityListener(this),
        Event.Priority.Normal, this);
    pm.registerEvent(Event.Type.CHUNK_LOAD, worldListener, Event.Priority.Normal, this);
    pm.registerEvent(Event.Type.WORLD_LOAD, worldListener, Event.Priority.Normal, this);
  }
}

// Plain stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.WorldListener;
import org.bukkit.event.world.WorldLoadEvent;

public class PluginManager {

  private Map<Event.Type, List<Listener>> listeners = new HashMap<>();

  /**
   * priority and plugin are ignored, so listeners run in the order they were registered; Bukkit
   * orders them by priority.
   */
  public void registerEvent(Event.Type type, Listener listener, Event.Priority priority,
      Plugin plugin) {
    listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
  }

  // Hands the event to each listener registered for its type.
  public void callEvent(Event event) {
    for (Listener listener : listeners.getOrDefault(event.getType(), new ArrayList<>())) {
      switch (event.getType()) {
      case CREATURE_SPAWN:
        ((EntityListener) listener).onCreatureSpawn((CreatureSpawnEvent) event);
        break;
      case CHUNK_LOAD:
        ((WorldListener) listener).onChunkLoad((ChunkLoadEvent) event);
        break;
      case WORLD_LOAD:
        ((WorldListener) listener).onWorldLoad((WorldLoadEvent) event);
        break;
      }
    }
  }
}

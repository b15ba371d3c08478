// Plain stand-in for Bukkit's WorldLoadEvent.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Event;

public class WorldLoadEvent extends Event {

  private World world;

  public WorldLoadEvent(World world) {
    super(Type.WORLD_LOAD);
    this.world = world;
  }

  public World getWorld() {
    return world;
  }
}

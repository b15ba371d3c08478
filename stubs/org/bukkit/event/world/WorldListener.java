// Plain stand-in for Bukkit's WorldListener.
package org.bukkit.event.world;

import org.bukkit.event.Listener;

public class WorldListener implements Listener {

  public void onChunkLoad(ChunkLoadEvent event) {
  }

  public void onWorldLoad(WorldLoadEvent event) {
  }
}

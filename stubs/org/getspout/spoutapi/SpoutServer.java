// Plain stand-in for Spout's SpoutServer: the server that loads the plug-in.
package org.getspout.spoutapi;

import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.getspout.spoutapi.player.EntitySkinType;
import org.getspout.spoutapi.player.SpoutPlayer;

public class SpoutServer implements Server {

  private PluginManager pluginManager = new PluginManager();
  private BukkitScheduler scheduler = new BukkitScheduler();
  private SpoutPlayer[] onlinePlayers;

  public SpoutServer(SpoutPlayer... onlinePlayers) {
    this.onlinePlayers = onlinePlayers;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  public SpoutPlayer[] getOnlinePlayers() {
    return onlinePlayers;
  }

  // The skin every player sees on the creature.
  public void setEntitySkin(LivingEntity entity, String url, EntitySkinType type) {
    entity.getSkins().put(type, url);
  }
}

/*
 * Replays spawns for living entities that already exist when a chunk or world loads. For each one
 * whose creature type can be recognised, it builds a CreatureSpawnEvent with reason NATURAL and
 * dispatches it through the plugin manager, so creature-spawn listeners handle it like a new
 * spawn.
 */
package com.renvebex.spoutcreatures.listener;

import com.renvebex.spoutcreatures.SpoutCreatures;

import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.WorldListener;
import org.bukkit.event.world.WorldLoadEvent;

public class CreWorldListener extends WorldListener {

  private SpoutCreatures plugin;

  public CreWorldListener(SpoutCreatures instance) {
    plugin = instance;
  }

  @Override
  public void onChunkLoad(ChunkLoadEvent event) {
    for (Entity e : event.getChunk().getEntities()) {
      if (e instanceof LivingEntity) {
        fireCustomCreatureSpawn((LivingEntity) e);
      }
    }
  }

  @Override
  public void onWorldLoad(WorldLoadEvent event) {
    for (LivingEntity e : event.getWorld().getLivingEntities()) {
      fireCustomCreatureSpawn(e);
    }
  }

  private void fireCustomCreatureSpawn(LivingEntity e) {
    // Drops the first five characters of the entity's string form and everything from the first
    // "{" on. For example, "AbcdeZombie{x}" leaves "Zombie". The result must be a name
    // CreatureType.fromName accepts, otherwise the entity is skipped and no event is fired.
    String name = e.toString().substring(5);
    if (name.contains("{")) {
      name = name.split("\\{")[0];
    }
    CreatureType type = CreatureType.fromName(name);
    if (type == null) {
      return;
    }
    CreatureSpawnEvent cse = new CreatureSpawnEvent(e,
        type, e.getLocation(),
        CreatureSpawnEvent.SpawnReason.NATURAL);
    plugin.getServer().getPluginManager().callEvent(cse);
  }

}

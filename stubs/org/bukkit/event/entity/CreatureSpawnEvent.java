// Plain stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {

  private LivingEntity entity;
  private CreatureType creatureType;
  private boolean cancelled;

  /**
   * location and reason are ignored here, unlike Bukkit, whose event keeps and returns them.
   */
  public CreatureSpawnEvent(LivingEntity entity, CreatureType creatureType, Location location,
      SpawnReason reason) {
    super(Type.CREATURE_SPAWN);
    this.entity = entity;
    this.creatureType = creatureType;
  }

  public Entity getEntity() {
    return entity;
  }

  public CreatureType getCreatureType() {
    return creatureType;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }

  public enum SpawnReason {
    NATURAL
  }
}

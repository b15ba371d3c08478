// Plain stand-in for Bukkit's LivingEntity: a creature of one type, named as the server names it,
// with the skins the server set on it.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.getspout.spoutapi.player.EntitySkinType;

public class LivingEntity implements Entity {

  private CreatureType type;
  private Map<EntitySkinType, String> skins = new EnumMap<>(EntitySkinType.class);

  public LivingEntity(CreatureType type) {
    this.type = type;
  }

  /**
   * A new blank Location each call here; Bukkit gives the entity's position.
   */
  public Location getLocation() {
    return new Location();
  }

  public Map<EntitySkinType, String> getSkins() {
    return skins;
  }

  @Override
  public String toString() {
    return "Craft" + type.getName();
  }
}

// Plain stand-in for Bukkit's World: the creatures living in it.
package org.bukkit;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.LivingEntity;

public class World {

  private List<LivingEntity> livingEntities;

  public World(LivingEntity... livingEntities) {
    this.livingEntities = Arrays.asList(livingEntities);
  }

  public List<LivingEntity> getLivingEntities() {
    return livingEntities;
  }
}

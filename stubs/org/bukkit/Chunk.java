// Plain stand-in for Bukkit's Chunk: the entities standing in it.
package org.bukkit;

import org.bukkit.entity.Entity;

public class Chunk {

  private Entity[] entities;

  public Chunk(Entity... entities) {
    this.entities = entities;
  }

  public Entity[] getEntities() {
    return entities;
  }
}

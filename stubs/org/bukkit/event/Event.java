// Plain stand-in for Bukkit's Event.
package org.bukkit.event;

public abstract class Event {

  private Type type;

  protected Event(Type type) {
    this.type = type;
  }

  public Type getType() {
    return type;
  }

  public enum Type {
    CREATURE_SPAWN, CHUNK_LOAD, WORLD_LOAD
  }

  public enum Priority {
    /**
     * Bukkit also has Lowest through Monitor.
     */
    Normal
  }
}

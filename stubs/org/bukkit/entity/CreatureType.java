// Plain stand-in for Bukkit's CreatureType.
package org.bukkit.entity;

public enum CreatureType {
  /**
   * Bukkit's CreatureType has more values than these.
   */
  COW, ENDERMAN, GHAST, PIG, SHEEP, SPIDER, WOLF;

  // "Pig" for PIG
  public String getName() {
    return name().charAt(0) + name().substring(1).toLowerCase();
  }

  public static CreatureType fromName(String name) {
    for (CreatureType type : values()) {
      if (type.getName().equals(name)) {
        return type;
      }
    }
    return null;
  }
}

// Plain stand-in for Spout's SpoutPlayer: a player with the permissions it was given.
package org.getspout.spoutapi.player;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.LivingEntity;

public class SpoutPlayer {

  private boolean op;
  private List<String> permissions;
  private Set<LivingEntity> ownLook = new HashSet<>();

  public SpoutPlayer(boolean op, String... permissions) {
    this.op = op;
    this.permissions = Arrays.asList(permissions);
  }

  /**
   * Exact match only; in Bukkit, ops hold unregistered permissions.
   */
  public boolean hasPermission(String permission) {
    return permissions.contains(permission);
  }

  public boolean isOp() {
    return op;
  }

  // This player sees the creature's own look from now on.
  public void resetEntitySkin(LivingEntity entity) {
    ownLook.add(entity);
  }

  public boolean seesOwnLook(LivingEntity entity) {
    return ownLook.contains(entity);
  }
}

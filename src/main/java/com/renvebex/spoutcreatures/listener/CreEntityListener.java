/*
 * Applies custom Spout skins to creatures when they spawn. onCreatureSpawn defers the work by 20
 * ticks to skinCreature, which looks up the creature's base skin list through ConfigHandler and
 * picks a random index. It sets the default skin and any type-specific extra layer at the matching
 * index, then resets the skin for non-op online players whose permissions disable it. The lists
 * and indexes are instance fields that every call overwrites, so they only ever hold the values
 * for the most recently skinned creature.
 */
package com.renvebex.spoutcreatures.listener;

import com.renvebex.spoutcreatures.SpoutCreatures;
import com.renvebex.spoutcreatures.handler.ConfigHandler;

import java.util.List;
import java.util.Random;

import org.bukkit.entity.CreatureType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityListener;
import org.getspout.spoutapi.SpoutServer;
import org.getspout.spoutapi.player.EntitySkinType;
import org.getspout.spoutapi.player.SpoutPlayer;

public class CreEntityListener extends EntityListener {

  private SpoutCreatures plugin;
  private ConfigHandler config;
  boolean defaultTextures;
  SpoutPlayer[] onlinePlayers;
  SpoutServer server;
  List skinList;
  List altSkinList;
  Random rand = new Random();
  int altIndex = 0;
  /**
   * skinIndex selects the base skin, is reused as the index into each extra-layer list, and is the
   * numeric suffix checked in the per-skin disable permission.
   */
  int skinIndex = 0;

  public CreEntityListener(SpoutCreatures instance) {
    plugin = instance;
    config = SpoutCreatures.getHandlerInstance();
    server = plugin.getSpoutServer();
  }

  @Override
  public void onCreatureSpawn(CreatureSpawnEvent event) {
    if (event.isCancelled()) {
      event.setCancelled(true);
      return;
    }
    // The skin is applied 20 ticks later on the main thread. The task uses the event only for its
    // creature type and entity.
    plugin.getSpoutServer().getScheduler()
        .scheduleSyncDelayedTask(plugin, new Runnable() {
          @Override
          public void run() {
            skinCreature(event.getCreatureType(), (LivingEntity) event.getEntity());
          }
        }, 20);
  } // end onCreatureSpawn

  private void skinCreature(CreatureType ct, LivingEntity le) {
    // The online player list is read when the delayed task runs, so players who join afterwards
    // are not checked against the disable permissions below.
    onlinePlayers = plugin.getSpoutServer().getOnlinePlayers();
    // ConfigHandler keys are full dotted paths that hold non-empty, null-free lists. A type is
    // looked up first as a flat list at skins.<type>, then as a list at skins.<type>.base, and is
    // left unskinned when neither exists. Either list found is non-empty, so the nextInt calls
    // below never get a bound of zero.
    if (config.getKeyFromMap("skins." + ct.getName().toLowerCase()) != null) {
      skinList = config.getKeyFromMap("skins." + ct.getName().toLowerCase());
    } else if (config.getKeyFromMap("skins." + ct.getName().toLowerCase()
        + ".base") != null) {
      skinList = config.getKeyFromMap("skins." + ct.getName().toLowerCase()
          + ".base");
    } else {
      return;
    }

    // With general.original-textures on, the range gets one extra slot meaning keep the vanilla
    // texture. For example, with 3 skins nextInt(4) yields 0 to 3, and 3 returns at the check
    // below, about one spawn in four.
    defaultTextures = plugin.getConfig().getBoolean("general.original-textures");
    if (defaultTextures) {
      skinIndex = rand.nextInt(skinList.size() + 1);
    } else {
      skinIndex = rand.nextInt(skinList.size());
    }

    if (skinIndex == skinList.size()) {
      return;
    }

    // Each listed type sets the base skin and then an extra layer from its own sublist (eyes,
    // mouth, saddle, fur) at the same index. When the sublist is shorter, the index is clamped to
    // its last entry: skinIndex 2 with a one-entry eyes list uses entry 0.
    switch (ct) {
    case ENDERMAN:
      server.setEntitySkin(le, skinList.get(skinIndex).toString(),
          EntitySkinType.DEFAULT);
      altSkinList = config.getKeyFromMap("skins." + ct.getName().toLowerCase()
          + ".eyes");
      if (altSkinList == null) {
        break;
      }
      if (skinIndex >= altSkinList.size()) {
        altIndex = altSkinList.size() - 1;
      } else {
        altIndex = skinIndex;
      }
      server.setEntitySkin(le, altSkinList.get(altIndex).toString(),
          EntitySkinType.ENDERMAN_EYES);
      break;
    case GHAST:
      server.setEntitySkin(le, skinList.get(skinIndex).toString(),
          EntitySkinType.DEFAULT);
      altSkinList = config.getKeyFromMap("skins." + ct.getName().toLowerCase()
          + ".mouth");
      if (altSkinList == null) {
        break;
      }
      if (skinIndex >= altSkinList.size()) {
        altIndex = altSkinList.size() - 1;
      } else {
        altIndex = skinIndex;
      }
      server.setEntitySkin(le, altSkinList.get(altIndex).toString(),
          EntitySkinType.GHAST_MOUTH);
      break;
    case PIG:
      server.setEntitySkin(le, skinList.get(skinIndex).toString(),
          EntitySkinType.DEFAULT);
      altSkinList = config.getKeyFromMap("skins." + ct.getName().toLowerCase()
          + ".saddle");
      if (altSkinList == null) {
        break;
      }
      if (skinIndex >= altSkinList.size()) {
        altIndex = altSkinList.size() - 1;
      } else {
        altIndex = skinIndex;
      }
      server.setEntitySkin(le, altSkinList.get(altIndex).toString(),
          EntitySkinType.PIG_SADDLE);
      break;
    case SHEEP:
      server.setEntitySkin(le, skinList.get(skinIndex).toString(),
          EntitySkinType.DEFAULT);
      altSkinList = config.getKeyFromMap("skins." + ct.getName().toLowerCase()
          + ".fur");
      if (altSkinList == null) {
        break;
      }
      if (skinIndex >= altSkinList.size()) {
        altIndex = altSkinList.size() - 1;
      } else {
        altIndex = skinIndex;
      }
      server.setEntitySkin(le, altSkinList.get(altIndex).toString(),
          EntitySkinType.SHEEP_FUR);
      break;
    case SPIDER:
      server.setEntitySkin(le, skinList.get(skinIndex).toString(),
          EntitySkinType.DEFAULT);
      altSkinList = config.getKeyFromMap("skins." + ct.getName().toLowerCase()
          + ".eyes");
      if (altSkinList == null) {
        break;
      }
      if (skinIndex >= altSkinList.size()) {
        altIndex = altSkinList.size() - 1;
      } else {
        altIndex = skinIndex;
      }
      server.setEntitySkin(le, altSkinList.get(altIndex).toString(),
          EntitySkinType.SPIDER_EYES);
      break;
    // Wolves get two extra layers, angry and tamed. Each is optional and looked up on its own, so
    // a missing angry list does not skip the tamed one.
    case WOLF:
      server.setEntitySkin(le, skinList.get(skinIndex).toString(),
          EntitySkinType.DEFAULT);
      altSkinList = config.getKeyFromMap("skins." + ct.getName().toLowerCase()
          + ".angry");
      if (altSkinList != null) {
        if (skinIndex >= altSkinList.size()) {
          altIndex = altSkinList.size() - 1;
        } else {
          altIndex = skinIndex;
        }
        server.setEntitySkin(le, altSkinList.get(altIndex).toString(),
            EntitySkinType.WOLF_ANGRY);
      }

      altSkinList = config.getKeyFromMap("skins." + ct.getName().toLowerCase()
          + ".tamed");
      if (altSkinList == null) {
        break;
      }
      if (skinIndex >= altSkinList.size()) {
        altIndex = altSkinList.size() - 1;
      } else {
        altIndex = skinIndex;
      }
      server.setEntitySkin(le, altSkinList.get(altIndex).toString(),
          EntitySkinType.WOLF_TAMED);
      break;
    // Types without a case here get only the base skin.
    default:
      server.setEntitySkin(le, skinList.get(skinIndex).toString(),
          EntitySkinType.DEFAULT);
      break;
    }
    // Loop through all online players and disable skins that are turned off for
    // them.
    for (SpoutPlayer p : onlinePlayers) {
      // A player is matched by the blanket node, a per-type node, or a node for this exact skin
      // index, such as spc.disable.pig.2. Operators keep the custom skin even when they hold such
      // a node.
      if (p.hasPermission("spc.disable.*")
          || p.hasPermission("spc.disable." + ct.getName().toLowerCase())
          || p.hasPermission("spc.disable." + ct.getName().toLowerCase() + "."
              + skinIndex)) {
        if (!p.isOp()) {
          p.resetEntitySkin(le);
        }
      }
    }
  }
} // end class

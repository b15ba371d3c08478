// Plain stand-in for Spout's EntitySkinType.
package org.getspout.spoutapi.player;

public enum EntitySkinType {
  DEFAULT, ENDERMAN_EYES, GHAST_MOUTH, PIG_SADDLE, SHEEP_FUR, SPIDER_EYES, WOLF_ANGRY, WOLF_TAMED
}

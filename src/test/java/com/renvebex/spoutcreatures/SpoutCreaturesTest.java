/*
 * Drives the plug-in end to end on the stub server. enable writes an optional config.yml into a
 * temporary data folder and enables a fresh plug-in. spawn fires a CreatureSpawnEvent and advances
 * the scheduler. Each test then reads the skins the stub recorded on the creature, or what the
 * players see. The tests expect skins only once 20 ticks have passed. The server field holds the
 * server of the last enable, so enable must run before spawn.
 */
package com.renvebex.spoutcreatures;

import static org.bukkit.entity.CreatureType.*;
import static org.getspout.spoutapi.player.EntitySkinType.*;
import static org.junit.Assert.*;

import com.renvebex.spoutcreatures.handler.ConfigHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.getspout.spoutapi.SpoutServer;
import org.getspout.spoutapi.player.EntitySkinType;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpoutCreaturesTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private SpoutServer server;

  // Enables the plug-in on a new server, with the given config.yml unless it is null.
  private File enable(String config, SpoutPlayer... players) throws Exception {
    File data = new File(folder.getRoot(), "plugins/SpoutCreatures");
    // With null nothing is written, so the first test can only find a config.yml that the plug-in
    // saved itself.
    if (config != null) {
      data.mkdirs();
      Files.write(new File(data, "config.yml").toPath(), config.getBytes("UTF-8"));
    }
    server = new SpoutServer(players);
    SpoutCreatures plugin = new SpoutCreatures();
    // Stands for the server's loading step and must come before onEnable, which reaches the plugin
    // manager through getServer.
    plugin.initialize(server, data);
    plugin.onEnable();
    return data;
  }

  // Spawns a creature as the server would, then advances the server that many ticks.
  private LivingEntity spawn(CreatureType type, boolean cancelled, int ticks) {
    LivingEntity creature = new LivingEntity(type);
    CreatureSpawnEvent event = new CreatureSpawnEvent(creature, type, creature.getLocation(),
        CreatureSpawnEvent.SpawnReason.NATURAL);
    // The stub manager still dispatches a cancelled event, so the cancelled cow in the second test
    // shows that the listener itself skips it.
    event.setCancelled(cancelled);
    server.getPluginManager().callEvent(event);
    server.getScheduler().advance(ticks);
    return creature;
  }

  @Test
  public void enableSavesTheDefaultConfigOnlyWhenNoneExists() throws Exception {
    // The folder starts empty, so config.yml must be the bundled default, and that default must
    // hold skins.pig.saddle.
    File config = new File(enable(null), "config.yml");
    assertTrue(config.exists());
    assertNotNull(SpoutCreatures.getHandlerInstance().getKeyFromMap("skins.pig.saddle"));

    String mine = "skins:\n  cow: [mine]\n";
    Files.write(config.toPath(), mine.getBytes("UTF-8"));
    // The second enable finds config.yml already present: the file must come back unchanged, and
    // the handler must read the user's cow entry.
    enable(null);
    assertEquals(mine, new String(Files.readAllBytes(config.toPath()), "UTF-8"));
    assertEquals(Arrays.asList("mine"),
        SpoutCreatures.getHandlerInstance().getKeyFromMap("skins.cow"));
  }

  @Test
  public void spawnSkinsListedCreatures20TicksLater() throws Exception {
    // The cow list sits directly under its name and the sheep list under base; both forms are
    // expected to set the DEFAULT skin.
    enable("skins:\n  cow: [c]\n  sheep:\n    base: [s]\n");
    // After 19 ticks the skin is not set yet; the single extra tick below brings it.
    LivingEntity cow = spawn(COW, false, 19);
    assertTrue(cow.getSkins().isEmpty());
    server.getScheduler().advance(1);
    assertEquals("c", cow.getSkins().get(DEFAULT));

    assertEquals("s", spawn(SHEEP, false, 20).getSkins().get(DEFAULT));
    // wolf has no entry in this config, so it stays bare.
    assertTrue(spawn(WOLF, false, 20).getSkins().isEmpty());
    assertTrue(spawn(COW, true, 20).getSkins().isEmpty());
  }

  @Test
  public void alternateSkinFollowsBaseIndexAndStopsAtItsLastEntry() throws Exception {
    // Three base skins but only two saddle ones: b0 pairs with s0, b1 with s1, and b2 also gets s1
    // because the saddle index stops at the list's last entry.
    enable("skins:\n  pig:\n    base: [b0, b1, b2]\n    saddle: [s0, s1]\n");
    // Skins are picked at random: enough pigs to reach every index.
    for (int i = 0; i < 30; i++) {
      Map<EntitySkinType, String> skins = spawn(PIG, false, 20).getSkins();
      assertEquals(skins.get(DEFAULT).equals("b0") ? "s0" : "s1", skins.get(PIG_SADDLE));
    }
  }

  @Test
  public void wolfGetsItsTamedSkinWithoutAnAngryList() throws Exception {
    // There is no angry list, yet the tamed skin must still be set, so a missing alternate list
    // must not block the others.
    enable("skins:\n  wolf:\n    base: [b]\n    tamed: [t]\n");
    Map<EntitySkinType, String> skins = spawn(WOLF, false, 20).getSkins();
    assertEquals("b", skins.get(DEFAULT));
    assertEquals("t", skins.get(WOLF_TAMED));
  }

  @Test
  public void disablePermissionsShowNonOpsTheOwnLook() throws Exception {
    // The first three non-ops each hold a permission covering this cow: the wildcard, the type, or
    // the type with skin index 0. The fourth holds none and the fifth is an op, so neither of
    // those two should see the creature's own look.
    SpoutPlayer[] players = {new SpoutPlayer(false, "spc.disable.*"),
        new SpoutPlayer(false, "spc.disable.cow"), new SpoutPlayer(false, "spc.disable.cow.0"),
        new SpoutPlayer(false), new SpoutPlayer(true, "spc.disable.*")};
    enable("skins:\n  cow: [c]\n", players);
    LivingEntity cow = spawn(COW, false, 20);
    for (int i = 0; i < players.length; i++) {
      assertEquals(i < 3, players[i].seesOwnLook(cow));
    }
  }

  @Test
  public void creaturesInLoadedChunksAndWorldsGetSkins() throws Exception {
    enable("skins:\n  cow: [c]\n");
    LivingEntity inChunk = new LivingEntity(COW);
    LivingEntity inWorld = new LivingEntity(COW);
    // Its toString reads CraftPlayer, the stubs' naming for a player, so the chunk also holds a
    // player-like entity; no assertion checks it.
    LivingEntity player = new LivingEntity(COW) {
      public String toString() {
        return "CraftPlayer";
      }
    };
    server.getPluginManager().callEvent(new ChunkLoadEvent(new Chunk(inChunk, player)));
    server.getPluginManager().callEvent(new WorldLoadEvent(new World(inWorld)));
    // One advance of 20 ticks is enough for the creatures of both load events.
    server.getScheduler().advance(20);
    assertEquals("c", inChunk.getSkins().get(DEFAULT));
    assertEquals("c", inWorld.getSkins().get(DEFAULT));
  }

  @Test
  public void handlerDropsNullsAndListsLeftEmpty() throws Exception {
    // cow's null entry is dropped, and pig's list, left empty, is dropped as a whole, so
    // getKeyFromMap gives null for it.
    enable("skins:\n  cow: [c, null]\n  pig: [null]\n  wolf:\n    base: [w]\n");
    ConfigHandler handler = SpoutCreatures.getHandlerInstance();
    assertEquals(Arrays.asList("c"), handler.getKeyFromMap("skins.cow"));
    assertNull(handler.getKeyFromMap("skins.pig"));
    // getValues should gather the skins of every creature, base lists included; it is sorted so
    // the assertion does not depend on order.
    List values = handler.getValues();
    Collections.sort(values);
    assertEquals(Arrays.asList("c", "w"), values);
  }
}

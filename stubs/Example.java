// Example: does the server's part. Loads the plug-in named by plugin.yml, as a server would,
// loads a chunk holding one creature for each name given and prints the skins each one got.
import java.io.File;
import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spoutapi.SpoutServer;
import org.yaml.snakeyaml.Yaml;

public class Example {

  public static void main(String[] args) throws Exception {
    Map description = new Yaml().load(Example.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
        .getDeclaredConstructor().newInstance();
    SpoutServer server = new SpoutServer();
    plugin.initialize(server, new File("plugins", (String) description.get("name")));
    plugin.onEnable();

    LivingEntity[] creatures = new LivingEntity[args.length];
    for (int i = 0; i < args.length; i++) {
      creatures[i] = new LivingEntity(CreatureType.fromName(args[i]));
    }
    server.getPluginManager().callEvent(new ChunkLoadEvent(new Chunk(creatures)));
    server.getScheduler().advance(20);
    for (LivingEntity creature : creatures) {
      System.out.println(creature + " " + creature.getSkins());
    }
  }
}

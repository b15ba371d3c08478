// Plain stand-in for Bukkit's FileConfiguration: a YAML file read through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

  private Map values = new LinkedHashMap(); // every path, nested ones dotted

  public FileConfiguration(File file) {
    try (InputStream in = new FileInputStream(file)) {
      addPaths("", new Yaml().load(in));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private void addPaths(String prefix, Map section) {
    for (Object key : section.keySet()) {
      Object value = section.get(key);
      values.put(prefix + key, value);
      if (value instanceof Map) {
        addPaths(prefix + key + ".", (Map) value);
      }
    }
  }

  /**
   * deep is ignored here and every path, nested ones included, is returned; Bukkit gives only
   * top-level keys for false.
   */
  public Set getKeys(boolean deep) {
    return values.keySet();
  }

  public Object get(String path) {
    return values.get(path);
  }

  public List getList(String path) {
    return (List) values.get(path);
  }

  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(values.get(path));
  }
}

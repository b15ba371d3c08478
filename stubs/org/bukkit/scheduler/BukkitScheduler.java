// Plain stand-in for Bukkit's BukkitScheduler: a task runs once the server has been advanced
// past its delay.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

  private long tick;
  private List<Object[]> tasks = new ArrayList<>(); // {Runnable, tick it is due}

  /**
   * Returns no task id, unlike Bukkit's.
   */
  public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
    tasks.add(new Object[] {task, tick + delay});
  }

  public void advance(long ticks) {
    tick += ticks;
    for (Object[] task : new ArrayList<>(tasks)) {
      if ((Long) task[1] <= tick) {
        tasks.remove(task);
        ((Runnable) task[0]).run();
      }
    }
  }
}

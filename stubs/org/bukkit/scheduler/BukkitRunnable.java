// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Here run() happens on a new thread, not Bukkit's main thread.
     */
    public void runTaskLater(JavaPlugin plugin, long delay) {
        new Thread(() -> {
            try {
                Thread.sleep(delay * 50);
            } catch (InterruptedException e) {
                return;
            }
            run();
        }).start();
    }
}

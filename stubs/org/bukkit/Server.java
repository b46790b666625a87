// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.event.Listener;

public interface Server {
    PluginManager getPluginManager();

    interface PluginManager {
        /**
         * Bukkit takes a Plugin, not Object.
         */
        void registerEvents(Listener listener, Object plugin);
    }
}

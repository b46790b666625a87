// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    // Set by the server before onEnable.
    public File dataFolder;

    public abstract void onEnable();

    public File getDataFolder() {
        return dataFolder;
    }

    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        if (file.exists() && !replace)
            return;
        try (InputStream in = getClass().getResourceAsStream("/" + resourcePath)) {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /**
     * Reads config.yml afresh on each call; Bukkit loads it once and returns the same object until
     * reloadConfig.
     */
    public FileConfiguration getConfig() {
        FileConfiguration config = new YamlConfiguration();
        try {
            config.load(new File(dataFolder, "config.yml"));
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        return config;
    }

    public Command getCommand(String name) {
        return Bukkit.commands.get(name);
    }

    public Server getServer() {
        return () -> (listener, plugin) -> Bukkit.listeners.add(listener);
    }
}

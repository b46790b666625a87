package ru.garnoro.promocode;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;


public class Users {
    private static File usersfile;
    private static FileConfiguration userscfg;

    private static File getPlayerFile() {
        return usersfile;
    }

    /**
     * On first run the bundled users.yml is copied into the data folder, then loaded. A load
     * failure stops the start, so the file is not overwritten.
     */
    public static void create() {
        usersfile = new File(Main.getInstance().getDataFolder().getAbsolutePath(), "users.yml");
        if (!usersfile.exists()) {
            usersfile.getParentFile().mkdirs();
            Main.getInstance().saveResource("users.yml", false);
        }
        userscfg = new YamlConfiguration();
        try {
            userscfg.load(usersfile);
        } catch (IOException | InvalidConfigurationException e) {
            throw new RuntimeException(e);
        }
    }


    public static FileConfiguration get() {
        return userscfg;
    }

    /**
     * Rewrites the whole file from memory and rethrows a failed write.
     */
    public static void save() {

            try {
                get().save(getPlayerFile());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

    }
}

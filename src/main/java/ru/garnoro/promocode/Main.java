/*
 * Loads the plugin's text messages, reward commands and the list of player names that already
 * redeemed the code into static fields, which the command handler and join listener read directly.
 * On enable, the default config is saved before it is read, and users.yml is created and loaded
 * before the redeemed list is taken from it. setUser keeps the in-memory list and the file in
 * step.
 */
package ru.garnoro.promocode;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {

    private static Main instance;
    public static Main getInstance(){
        return instance;
    }

    @Override
    public void onEnable() {
        // The instance must be set first, because Users.create and sendOneTimes reach the plugin
        // through getInstance.
        instance = this;
        saveDefaultConfig();
        // This must run before loadUsers, which reads the configuration that create loads.
        Users.create();
        loadConfig(getConfig());
        loadUsers();

        getCommand("promo").setExecutor(new PromoCmd());
        getServer().getPluginManager().registerEvents(new PromoListener(), this);
    }

    /**
     * Turns '&' colour codes into the server's colour codes, so "&aHi" shows "Hi" in green.
     */
    public static String replacer(String what) {
        return ChatColor.translateAlternateColorCodes('&', what);
    }

    public static String title;
    public static String subtitle;
    public static String code;
    public static String message;
    public static String player_contains;
    public static String use;
    public static String cod_ne_veren;
    public static String welcome_msg;
    public static ArrayList<String> price;
    /**
     * Matching uses List.contains on player names, so it is exact and case-sensitive.
     */
    public static ArrayList<String> used_users;


    public static void loadConfig(FileConfiguration cfg){
        price = (ArrayList<String>) cfg.getStringList("price");

        title = replacer(cfg.getString("title"));
        subtitle = replacer(cfg.getString("subtitle"));
        code = replacer(cfg.getString("code"));
        message = replacer(cfg.getString("message"));
        player_contains = replacer(cfg.getString("player_contains"));
        use = replacer(cfg.getString("use"));
        cod_ne_veren = replacer(cfg.getString("cod_ne_veren"));
        welcome_msg = replacer(cfg.getString("welcome_msg"));
    }

    public static void loadUsers(){
        used_users = (ArrayList<String>) Users.get().getStringList("users");
    }


    /**
     * Appends the name in memory, then rewrites the whole list to users.yml. It does not check for
     * duplicates; callers check contains first.
     */
    public static void setUser(String user){
        used_users.add(user);
        Users.get().set("users", used_users);
        Users.save();
    }

    // Sends the message to the player after an 8-tick delay
    public static void sendOneTimes(String message, Player p) {
        new BukkitRunnable() {
            @Override
            public void run() {
                p.sendMessage(message);
            }
        }.runTaskLater(getInstance(), 8L);
    }

}

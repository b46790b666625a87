// Bukkit API stand-in, with the server's start and console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static final Map<String, Command> commands = new HashMap<>();
    public static final List<Listener> listeners = new ArrayList<>();

    public static CommandSender getConsoleSender() {
        return message -> System.out.println(message);
    }

    /**
     * Unknown commands are only printed with a [server runs] prefix, not run, and return false.
     */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) {
            System.out.println("[server runs] " + commandLine);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Bukkit has no main; here it enables the plugin named in plugin.yml, then reads stdin lines
     * as console commands, joins or player commands.
     */
    public static void main(String[] args) throws Exception {
        commands.clear();
        listeners.clear();
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put((String) name, new Command());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name"));
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ", 2);
            if (line.startsWith("/"))
                dispatchCommand(getConsoleSender(), line.substring(1));
            else if (words[0].equals("join")) {
                for (Listener listener : listeners)
                    for (Method method : listener.getClass().getMethods())
                        if (method.isAnnotationPresent(EventHandler.class))
                            method.invoke(listener, new PlayerJoinEvent(new Player(words[1])));
            } else if (words[1].startsWith("/"))
                dispatchCommand(new Player(words[0]), words[1].substring(1));
        }
    }
}

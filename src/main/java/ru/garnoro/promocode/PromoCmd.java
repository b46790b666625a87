/*
 * Handles /promo for players. Exactly one argument tries to redeem the code once per player name,
 * and any other argument count shows usage. On an exact match, the name is saved first. The player
 * then gets a message and a title, and each price line runs as a console command, with %player%
 * replaced by the name throughout.
 */
package ru.garnoro.promocode;

import static ru.garnoro.promocode.Main.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PromoCmd implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players");
            return true;
        }
        Player p = (Player) sender;
        switch (args.length) {

            case 0:
                p.sendMessage(use);
            break;


            case 1:

                // This check runs before the code comparison, so a player who already redeemed
                // gets player_contains even when they enter a wrong code.
                if (used_users.contains(p.getName())) {
                    p.sendMessage(player_contains);
                    return true;
                }

                if(code.equals(args[0])){
                    // Saving comes before the rewards, so if the save throws, no reward commands
                    // run.
                    setUser(p.getName());

                    p.sendMessage(message.replace("%player%", p.getName()));
                    TitleAPI.sendTitle(p, 10, 40, 10, title.replace("%player%", p.getName()),
                            subtitle.replace("%player%", p.getName()));

                    for(String s : price){
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.replace("%player%", p.getName()));
                    }
                }else{
                    p.sendMessage(cod_ne_veren);
                }
                break;


            default:
                p.sendMessage(use);
            break;


        }


        // Always returning true keeps Bukkit from printing the command's usage line.
        return true;
    }
}

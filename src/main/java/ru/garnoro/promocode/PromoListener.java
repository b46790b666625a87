/*
 * Greets joining players who have not redeemed the code, replacing %player% and sending the
 * message 8 ticks later through sendOneTimes.
 */
package ru.garnoro.promocode;

import static ru.garnoro.promocode.Main.*;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PromoListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        if(!used_users.contains(e.getPlayer().getName()))
            sendOneTimes(welcome_msg.replace("%player%", e.getPlayer().getName()), e.getPlayer());
    }

}

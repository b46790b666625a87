/*
 * Passes title, subtitle and fade timings to Player.sendTitle, reordered to match that method's
 * argument order.
 */
package ru.garnoro.promocode;

import org.bukkit.entity.Player;

public class TitleAPI {
    public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }
}

/*
 * Runs the PromoCode plugin end to end on the stub server, feeding lines to System.in and
 * comparing what is printed on System.out. Each test goes through start, which boots the server
 * with a temporary plugins folder, and data, which resolves files in the plugin's data folder
 * there. State lives in users.yml under that folder, so a second start in the same test sees what
 * the first one wrote, and the restart test depends on this.
 */
package ru.garnoro.promocode;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PromoCodeTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String start(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(out, true));
        Bukkit.main(new String[] {plugins.getRoot().getPath()});
        // The pause lets output from threads that are still running, such as those BukkitRunnable
        // starts, reach the buffer before System.out is restored.
        Thread.sleep(600);
        System.setOut(console);
        return out.toString();
    }

    private Path data(String name) {
        return plugins.getRoot().toPath().resolve("PromoCode").resolve(name);
    }

    @Test
    public void enableWritesDefaultFiles() throws Exception {
        start();
        assertTrue(Files.exists(data("config.yml")));
        assertEquals("users: []\n", Files.readString(data("users.yml")));
        Files.writeString(data("users.yml"), "[");
        // When users.yml is not valid YAML, start-up is expected to throw rather than fall back to
        // an empty list.
        assertThrows(Exception.class, () -> Bukkit.main(new String[] {plugins.getRoot().getPath()}));
    }

    @Test
    public void playerRedeemsCode() throws Exception {
        assertEquals("[Steve] §aThank you, Steve!\n[Steve title] §6Promo code / §eEnjoy, Steve!\n"
                + "[server runs] give Steve diamond 1\n", start("Steve /promo GIFT"));
        assertEquals("users:\n- Steve\n", Files.readString(data("users.yml")));
    }

    @Test
    public void wrongCodeUsageAndConsoleAnswers() throws Exception {
        assertEquals("[Steve] §cWrong code.\n[Steve] §eUsage: /promo <code>\n[Steve] §eUsage: /promo <code>\n"
                + "Only players\n", start("Steve /promo gift", "Steve /promo", "Steve /promo GIFT now", "/promo GIFT"));
    }

    @Test
    public void redeemedPlayerIsRefusedAfterRestart() throws Exception {
        start("Steve /promo GIFT");
        assertEquals("[Steve] §cAlready redeemed.\n".repeat(2), start("Steve /promo GIFT", "Steve /promo x"));
    }

    @Test
    public void welcomeOnlyPlayersWhoHaveNotRedeemed() throws Exception {
        assertTrue(start("Steve /promo GIFT", "join Steve", "join Alex")
                .endsWith("diamond 1\n[Alex] §eWelcome, Alex!\n"));
    }
}

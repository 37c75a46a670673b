/*
 * Starts the game once with no inputs and checks the loader's report: both entrypoints, the number
 * of applied mixins, how many entries each registry got from mods, the payload type counts and the
 * two config files written on start. The second test opens the creative inventory and checks that
 * the mod's tab lists its items in the order its collector adds them and that clicking a card puts
 * it in the hotbar.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @TempDir
    Path gameDir;

    @Test
    void startRunsBothEntrypointsAppliesEveryMixinRegistersTheContentAndWritesTheConfigs() throws Exception {
        String output = Session.run(gameDir);

        assertTrue(output.contains("Entrypoint main: neon-white net.bralebex.neonwhite.NeonWhite"), output);
        assertTrue(output.contains("Entrypoint client: neon-white net.bralebex.neonwhite.client.NeonWhiteClient"), output);
        // Lines starting "Mixin applied: " are counted exactly, so adding or removing a mixin
        // changes the expected 29.
        assertEquals(29, output.lines().filter(line -> line.startsWith("Mixin applied: ")).count(), output);
        // The total entry count may be any number; only the count from mods is fixed, and the
        // trailing \n makes it the whole number on that line.
        assertTrue(output.matches("(?s).*Registry minecraft:block: \\d+ entries, 6 from mods\n.*"), output);
        assertTrue(output.matches("(?s).*Registry minecraft:item: \\d+ entries, 15 from mods\n.*"), output);
        assertTrue(output.matches("(?s).*Registry minecraft:block_entity_type: \\d+ entries, 3 from mods\n.*"), output);
        assertTrue(output.matches("(?s).*Registry minecraft:particle_type: \\d+ entries, 11 from mods\n.*"), output);
        assertTrue(output.contains("Payload types: 19 server-to-client, 14 client-to-server"), output);
        assertTrue(Files.exists(gameDir.resolve("config/neon-white-options.json")));
        assertTrue(Files.exists(gameDir.resolve("config/neon-white-music-volume.json")));
    }

    @Test
    void creativeInventoryShowsTheModsTabInItsCollectorsOrderAndAClickedCardLandsInTheHotbar() throws Exception {
        String output = Session.run(gameDir, "/gamemode creative", "key inventory", "screen", "click neon-white:elevate_card", "close", "status");

        String screen = Session.after(output, "screen");
        assertTrue(screen.contains("[tab] 'Neon White' icon neon-white:elevate_card selected"), output);
        // The collector's order (blocks, cards, eggs), not the registration order (cards, blocks, eggs).
        assertEquals("card_block destructible_wall explosive_barrel glass_water start_position exit_gate elevate_card godspeed_card "
                + "purify_card stomp_card fireball_card dominion_card ammo_card demon_balloon_spawn_egg demon_barnacle_spawn_egg",
                String.join(" ", screen.lines().filter(line -> line.startsWith("[item] neon-white:")).map(line -> line.substring(18)).toList()), output);
        // The clicked card arrives in slot 0 as one card with 9 ammo.
        assertTrue(Session.after(output, "status").contains("[status] server   slot 0: neon-white:elevate_card x1 {neon-white:ammo=9}"), output);
    }
}

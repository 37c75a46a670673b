/*
 * Tests either give cards in a free session or, through playLevel, build and start a small level
 * and then play it. playLevel adds the start block, the exit gate and a use aimed at the gate to
 * the caller's setup. It passes these, together with the play inputs, to
 * Session.saveAndStartLevel, whose command array goes to Session.run. Assertions read the output
 * after a command, or from its first or last occurrence when the command repeats.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The card jobs (fire, elevate, godspeed, ammo card, pickup) driven at the console. */
class CardJobsTest {
    @TempDir
    Path gameDir;

    /** The setup, then a level from the start block at 0 0 0 to the exit gate at 0 0 8 saved and started, then the play inputs. */
    private static String[] playLevel(List<String> setup, String... play) {
        // The setup is copied into a new list, so the caller's list, which may be an immutable
        // List.of, is never modified.
        List<String> build = new ArrayList<>(setup);
        // The tp puts the player 1.5 blocks before the gate with yaw 0 and pitch 20, so the
        // following use is aimed at the gate, whose screen opens on use as BlockJobsTest checks.
        build.addAll(List.of("/setblock 0 0 0 neon-white:start_position", "/setblock 0 0 8 neon-white:exit_gate", "/tp 0.5 0 6.5 0 20", "use"));
        return Session.saveAndStartLevel(build, "Cards", "neon-white:cards", "2 2 9", play);
    }

    @Test
    void fireSpendsAmmoAndAnEmptyCardGivesWayToTheOtherHand() throws Exception {
        // Godspeed is in slot 0 and elevate in slot 1: one shot, then 14 ticks of held fire.
        String output = Session.run(gameDir, "/give Player neon-white:godspeed_card", "/give Player neon-white:elevate_card",
                "attack", "tick 10", "attack hold", "tick 14", "attack release", "status");

        String first = Session.after(output, "attack");
        assertTrue(first.contains("[entity] spawned neon-white:bullet"), output);
        assertTrue(first.contains("[sound] neon-white:fire_godspeed_bullet"), output);
        String held = Session.after(output, "tick 14");
        assertTrue(held.contains("[s2c] select_slot 1"), output);
        // With limit -1, the split counts occurrences: there must be exactly two godspeed shots
        // during the hold, beside the select_slot 1.
        assertEquals(2, held.split("\\[sound\\] neon-white:fire_godspeed_bullet", -1).length - 1, output);
        String status = Session.after(output, "status");
        assertTrue(status.contains("health 20.0 slot 1") && status.contains("slot 1: neon-white:elevate_card"), output);
        assertFalse(status.contains("godspeed_card"), output);
    }

    @Test
    void fireDoesNothingWhileBulletsAreOff() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // The options file is written before Session.run starts the game, so bullets are off for
        // the whole session.
        Files.writeString(gameDir.resolve("config/neon-white-options.json"), "{\"bulletsEnabled\": false}");
        String output = Session.run(gameDir, "/give Player neon-white:elevate_card", "attack", "status");

        assertTrue(Session.after(output, "attack").contains("[c2s] neon-white:fire_card"), output);
        assertFalse(Session.after(output, "attack").contains("[entity] spawned"), output);
        // The card still shows ammo 9, so the attack spent nothing.
        assertTrue(Session.after(output, "status").contains("elevate_card x1 {neon-white:ammo=9}"), output);
    }

    @Test
    void elevateDoubleJumpsAndSpendsBackupCopiesFirst() throws Exception {
        String output = Session.run(gameDir, "/give Player neon-white:elevate_card 3", "use", "status", "tick 30", "use",
                "tick 31", "use", "status");

        String jump = Session.after(output, "use");
        assertTrue(jump.contains("[sound] neon-white:ability_elevate"), output);
        // One use must show exactly twelve client smoke particles and a straight-up velocity of
        // 0.425.
        assertEquals(12, jump.split("\\[particle\\] neon-white:ability_smoke \\(client", -1).length - 1, output);
        String status = Session.after(output, "status");
        assertTrue(status.contains("velocity 0.000 0.425 0.000"), output);
        assertTrue(status.contains("slot 0: neon-white:elevate_card") && status.contains("slot 1: neon-white:elevate_card"), output);
        assertTrue(output.contains("[s2c] select_slot 1"), output);
        // lastIndexOf picks the final status; the earlier status still lists the cards, so a
        // search of the whole output would find them.
        assertFalse(output.substring(output.lastIndexOf("> status")).contains("elevate_card"), output);
    }

    @Test
    void godspeedDashesThroughAnEnemyAndBreaksTheWall() throws Exception {
        String output = Session.run(gameDir, playLevel(List.of("/setblock 0 2 2 minecraft:stone", "/summon neon-white:demon_barnacle 0.5 1 2.5",
                "/setblock 0 0 4 neon-white:destructible_wall", "/setblock 0 1 4 neon-white:destructible_wall"),
                "/give Player neon-white:godspeed_card", "use", "status", "tick 2"));

        // This setup gives no godspeed card, so the first matching give is the one in the play
        // inputs, and the slice starts there.
        String dash = output.substring(output.indexOf("> /give Player neon-white:godspeed_card"));
        assertTrue(dash.contains("[c2s] neon-white:use_card"), output);
        assertTrue(dash.contains("[entity] removed neon-white:demon_barnacle"), output);
        assertTrue(dash.contains("0.000 1.750 yaw 360.0"), output);
        // (?s) lets .* cross line breaks, so the godspeed line may sit anywhere in the slice.
        assertTrue(dash.matches("(?s).*\\[neon-white:godspeed \\S+ -0\\.0235].*"), output);
        assertTrue(dash.contains("[event] [server] block_break Block{neon-white:destructible_wall} at 0 0 4"), output);
    }

    @Test
    void pickedUpAmmoCardAddsAMagazineToTheHeldCard() throws Exception {
        String output = Session.run(gameDir, "/give Player neon-white:elevate_card", "/give Player neon-white:ammo_card", "attack",
                "key 2", "key drop", "tick 3", "key 1", "tick 5", "status");

        // No pickup shows within 3 ticks of the drop; it shows only after key 1 and 5 more ticks.
        assertFalse(Session.after(output, "tick 3").contains("[entity] removed minecraft:item"), output);
        String pickup = Session.after(output, "tick 5");
        assertTrue(pickup.contains("[entity] removed minecraft:item"), output);
        assertTrue(pickup.contains("[sound] neon-white:ammo_collect"), output);
        // 17 equals the 9 an unfired elevate card shows in fireDoesNothingWhileBulletsAreOff, less
        // the one shot fired here, plus 9.
        assertTrue(Session.after(output, "status").contains("slot 0: neon-white:elevate_card x1 {neon-white:ammo=17"), output);
    }

    @Test
    void cardBlocksFillTheActiveAndBackupSlotsInNeonMode() throws Exception {
        // Three card blocks are filled during setup, from different pitches and hotbar keys. After
        // the level starts, slots 0 to 2 must hold the cards with the listed ammo.
        String output = Session.run(gameDir, playLevel(List.of("/setblock 0 0 1 neon-white:card_block", "/setblock 0 1 1 neon-white:card_block",
                "/setblock 1 0 0 neon-white:card_block", "/give Player neon-white:elevate_card 2", "/give Player neon-white:godspeed_card",
                "/tp 0.5 0 3.5 180 29", "use", "/tp 0.5 0 3.5 180 3", "key 2", "use", "/tp 1.5 0 3.5 180 20.5", "key 3", "use"),
                "status", "key 1", "tick 2", "key 2"));

        String status = output.substring(output.lastIndexOf("> status"));
        assertTrue(status.contains("mode adventure"), output);
        assertTrue(status.contains("slot 0: neon-white:elevate_card x1 {neon-white:ammo=18"), output);
        assertTrue(status.contains("slot 1: neon-white:godspeed_card x1 {neon-white:ammo=4"), output);
        assertTrue(status.contains("slot 2: neon-white:elevate_card x1 {neon-white:ammo=9"), output);
        assertTrue(Session.after(output, "click Start Level", "key 1").contains("[sound] neon-white:equip_elevate"), output);
        assertTrue(Session.after(output, "click Start Level", "key 1", "key 2").contains("[sound] neon-white:equip_godspeed"), output);
    }
}

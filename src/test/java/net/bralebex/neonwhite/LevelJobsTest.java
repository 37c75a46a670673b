/*
 * Drives levels through the exit gate's screen: building a gate and start block, saving the box as
 * a level, loading it at another gate, playing it in neon mode, finishing, resetting and
 * cancelling. BUILD holds the shared building inputs and play wraps them with
 * Session.saveAndStartLevel, so each play test begins inside a running level. Screens are read
 * with the "screen" input, and buttons and fields are addressed by label or by index such as #14.
 * One test reruns the same game directory under another player's name to check who may change a
 * saved level.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Levels through the exit gate screen: save, load, play, finish, cancel and reset, neon mode rules. */
class LevelJobsTest {
    /** A gate at 0 0 2 with a start block at 3 0 1, the gate's screen open; saved as neon:test/one over the box 0 0 0 .. 5 3 5. */
    private static final List<String> BUILD = List.of("/give Player neon-white:elevate_card",
            "/setblock 0 0 2 neon-white:exit_gate", "/setblock 3 0 1 neon-white:start_position", "look 0 30", "use");

    /** The level built, saved and started, then the play inputs. */
    private static String[] play(String... inputs) {
        return Session.saveAndStartLevel(BUILD, "My Level", "neon:test/one", "5 3 5", inputs);
    }

    /**
     * A new directory per test, so saved level files never carry over.
     */
    @TempDir
    Path gameDir;

    @Test
    void saveChecksTheFieldsThenWritesTheLevelAndLoadsIt() throws Exception {
        // Save is tried three times, each failure read with "screen": with every field empty, with
        // only name and id, then with the box 5 3 5 but no start block; placing the start block
        // lets the fourth try succeed.
        String output = Session.run(gameDir, "/gamemode creative", "/setblock 0 0 2 neon-white:exit_gate", "look 0 30", "use", "click Save",
                "click #14", "screen", "type Level Name My Level", "type Level ID neon:test/one", "click #14", "screen",
                "type #10 5", "type #11 3", "type #12 5", "click #9", "click #14", "screen", "/setblock 3 0 1 neon-white:start_position", "click #14");

        // Splitting on the echoed "> screen" line puts the text after the nth screen input in
        // screens[n], and screens[0] is everything before the first.
        String[] screens = output.split("> screen\n");
        assertTrue(screens[1].contains("'Fill in all fields'"), output);
        assertTrue(screens[2].contains("'The exit gate is not inside the level area'"), output);
        assertTrue(screens[3].contains("'The level needs a start position'"), output);
        String saved = Session.after(output, "/setblock 3 0 1 neon-white:start_position", "click #14");
        assertTrue(saved.contains("cornerOne=[0, 0, 0], cornerTwo=[5, 3, 5], atmosphere=2, overrideScores=false"), output);
        assertTrue(saved.contains("LevelActionResultPayload[load=false, success=true, failureReason=0]"), output);
        assertTrue(saved.contains("LevelInfoPayload[hasLevel=true, levelName=My Level, author=Player, scores=[]]"), output);
        // The id neon:test/one is stored as neonlevels/neon/test/one.neonLevel, the namespace and
        // each path part as folders.
        assertTrue(Files.isRegularFile(gameDir.resolve("neonlevels/neon/test/one.neonLevel")), output);

        // Another player may load the level at a gate of their own, but neither change that gate nor save over the level.
        String other = Session.run(List.of("--gameDir", gameDir.toString(), "--name", "Bob"), "/setblock 0 0 2 neon-white:exit_gate", "look 0 30", "use",
                "click Load", "type Level ID neon:test/one", "click #15", "use", "click Save", "type Level Name Mine",
                "type #10 5", "type #11 3", "type #12 5", "click #14");
        // Bob's load at his own gate succeeds and still names Player as author.
        assertTrue(Session.after(other, "click #15").contains("LevelInfoPayload[hasLevel=true, levelName=My Level, author=Player"), other);
        // Typing into a field appends to what it holds, so a changed name would read "My
        // LevelMine"; neither that nor any action result may appear.
        String refused = Session.after(other, "type #12 5", "click #14");
        assertFalse(refused.contains("level_action_result") || refused.contains("LevelName:\"My LevelMine\""), other);
    }

    @Test
    void loadPlacesTheLevelAtTheGatesOffsetAndShowsItsInfo() throws Exception {
        // BUILD comes from List.of and cannot grow, so it is copied into an ArrayList first.
        List<String> inputs = new ArrayList<>(BUILD);
        inputs.addAll(List.of(Session.saveLevel("My Level", "neon:test/one", "5 3 5")));
        // The second gate at 10 0 2 is ten blocks east of the first, so the loaded level is placed
        // shifted by 10 in x.
        inputs.addAll(List.of("/setblock 10 0 2 neon-white:exit_gate", "/tp 10.5 0 0.5 0 30", "use", "click Load",
                "type Level ID neon:test/one", "click #15", "look -71.6 19.5", "status", "look 0 30", "use", "screen", "close",
                "/tp 0.5 0 0.5 0 30", "use", "click Save", "type Level Name Two", "click #14",      // saved again at the first gate
                "/tp 10.5 0 0.5 0 30", "use", "click Play", "click Start Level", "look 90 0", "move forward 12"));
        String output = Session.run(gameDir, inputs.toArray(String[]::new));

        // The load at the second gate reports success.
        assertTrue(Session.after(output, "click #15").contains("LevelActionResultPayload[load=true, success=true, failureReason=0]"), output);
        // The start block 3 0 1 moves to 13 0 1; from 10.5 0 0.5 it is 3 east and 1 south, and yaw
        // -71.6 points along 0.949 east, 0.316 south, a ratio of one third, with pitch 19.5
        // lowering the sight onto it.
        assertTrue(Session.after(output, "status").contains("[status] crosshair block 13 0 1"), output);
        String screen = Session.after(output, "screen");
        // The info screen shows the level's name and author.
        assertTrue(screen.contains("'My Level'") && screen.contains("'By Player'"), output);
        // The run at the second gate plays the level as last saved, and its score keeps that save.
        assertTrue(Session.after(output, "move forward 12").contains("LevelInfoPayload[hasLevel=true, levelName=My LevelTwo, author=Player, scores=[LevelScore"), output);
    }

    @Test
    void playStartsNeonModeAtTheStartAndFinishingRecordsTheScore() throws Exception {
        // From the start at 3.5 0 1.5, yaw 90 faces west, so twelve blocks forward carries the
        // player to the gate at 0 0 2.
        String output = Session.run(gameDir, play("status", "look 90 0", "move forward 12", "status", "screen"));

        String start = Session.after(output, "click Start Level");
        // Game event 3 is the game mode change, and 2.0 is adventure.
        assertTrue(start.contains("[s2c] game_state 3 2.0"), output);
        assertTrue(start.contains("[sound] neon-white:level_start master"), output);
        String playing = Session.after(output, "click Start Level", "status");
        // The run puts the player at the start block's centre in adventure, without the elevate
        // card and with the neon gravity modifier listed.
        assertTrue(playing.contains("[status] server Player pos 3.500 0.000 1.500") && playing.contains("mode adventure"), output);
        assertFalse(playing.contains("slot 0: neon-white:elevate_card"), output);
        assertTrue(playing.contains("[neon-white:neon_gravity"), output);

        String finish = Session.after(output, "move forward 12");
        // Any time in milliseconds is accepted, but exactly one score by Player must be recorded.
        assertTrue(finish.matches("(?s).*LevelInfoPayload\\[hasLevel=true, levelName=My Level, author=Player, scores=\\[LevelScore\\[player=Player, timeMillis=\\d+]]].*"), output);
        assertTrue(finish.contains("[sound] neon-white:level_end master"), output);
        assertTrue(finish.contains("[screen] net.bralebex.neonwhite.blocks.screen.ExitGateBlockScreen"), output);
        String back = Session.after(output, "move forward 12", "status");
        // After the finish the player is back in survival with the card in slot 0.
        assertTrue(back.contains("mode survival") && back.contains("slot 0: neon-white:elevate_card"), output);
        // The gate's screen lists the score as rank, name and a time of the form 00:00.000.
        assertTrue(Session.after(output, "move forward 12", "screen").matches("(?s).*'#1 Player'.*'\\d\\d:\\d\\d\\.\\d\\d\\d'.*"), output);
    }

    @Test
    void swapResetsTheRunAndXCancelsIt() throws Exception {
        // The player walks three blocks before the swap, so the reset visibly moves them back.
        String output = Session.run(gameDir, play("look 90 0", "move forward 3", "key swap", "status", "key key.neon-white.cancel_level"));

        String reset = Session.after(output, "key swap");
        // The level start sound plays again at the start block, and the server places the player
        // at 3.500 0.000 1.500.
        assertTrue(reset.contains("[sound] neon-white:level_start master (client at 3.50 0.00 1.50"), output);
        assertTrue(Session.after(output, "status").contains("[status] server Player pos 3.500 0.000 1.500"), output);
        String cancel = Session.after(output, "key key.neon-white.cancel_level");
        assertTrue(cancel.contains("[c2s] neon-white:cancel_level"), output);
        // The cancel sends its packet, turns neon mode off and sets the game mode back, 0.0 being
        // survival.
        assertTrue(cancel.contains("SetNeonModeClientPayload[neonMode=false]") && cancel.contains("[s2c] game_state 3 0.0"), output);
        assertTrue(cancel.contains("[screen] net.bralebex.neonwhite.blocks.screen.ExitGateBlockScreen"), output);
        // The reset adds the level's chunk ticket again; it is held once and released by the cancel.
        assertTrue(output.contains("[quit] chunk tickets 0 -> 0"), output);
    }

    @Test
    void aPlainJumpLandsWithoutDamage() throws Exception {
        // Outside any level, the jump and twenty ticks of landing leave the health at 20.0.
        String output = Session.run(gameDir, "tick 2", "jump", "tick 20", "status");

        assertTrue(Session.after(output, "status").contains("mode survival health 20.0"), output);
    }

    @Test
    void neonModeKeepsTheHotbarToTheHandsAndBlocksTheInventoryAndFallDamage() throws Exception {
        // Both falls start at y 20: the first in neon mode, the second after the cancel and the
        // gate screen's close.
        String output = Session.run(gameDir, play("key inventory", "key 5", "status", "key drop", "status", "/tp 3.5 20 1.5", "tick 60",
                "key key.neon-white.cancel_level", "close", "/tp 0.5 20 0.5", "tick 60", "status"));

        // The inventory key opens no screen in neon mode.
        assertFalse(Session.after(output, "key inventory").contains("[screen]"), output);
        // Hotbar key 5 leaves the selection on slot 0.
        assertTrue(Session.after(output, "key 5", "status").contains("mode adventure health 20.0 slot 0 "), output);
        assertFalse(Session.after(output, "key drop").contains("[entity] spawned"), output);
        String afterDrop = Session.after(output, "key drop", "status");
        // Drop spawns no item entity, and the status afterwards shows slot 1 selected.
        assertTrue(afterDrop.contains("health 20.0 slot 1"), output);
        // The fall in neon mode left the health full; the same fall after leaving it hurts.
        String end = output.substring(output.lastIndexOf("> status"));
        assertTrue(end.contains("mode survival health 4.0"), output);
    }
}

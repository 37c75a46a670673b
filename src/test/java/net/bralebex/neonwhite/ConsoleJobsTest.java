/*
 * Each test starts a fresh game in its own temporary directory through Session.run, feeds it
 * console inputs in order and then searches the returned log for the lines the mod prints:
 * payloads sent to the client, sounds, chat and particles. Session.after narrows the log to the
 * text that follows a given input, so each assertion sees only what that input caused.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs driven as a player types them at the start command's console. */
class ConsoleJobsTest {
    /**
     * A new directory for every test, so the options file written in one test never reaches
     * another.
     */
    @TempDir
    Path gameDir;

    @Test
    void joinSendsTheOptionsAndStartsTheWindAndWaterLoops() throws Exception {
        // With no inputs, the log holds only what joining the world produces.
        String output = Session.run(gameDir);

        assertTrue(output.contains("[s2c] neon-white:send_options_config_settings SendOptionsConfigSettingsPayload[bulletsEnabled=true, physicsEnabled=false]"), output);
        assertTrue(output.contains("[sound] neon-white:wind ambient"), output);
        assertTrue(output.contains("[sound] neon-white:water_loop ambient"), output);
    }

    @Test
    void physicsAlwaysOnGivesTheClientTheNeonJump() throws Exception {
        // The config directory must exist before writeString, and the file must be there before
        // the run so the game reads customPhysicsAlwaysOn at start.
        java.nio.file.Files.createDirectories(gameDir.resolve("config"));
        java.nio.file.Files.writeString(gameDir.resolve("config/neon-white-options.json"), "{\"customPhysicsAlwaysOn\": true}");
        String output = Session.run(gameDir, "tick 2", "jump", "status");

        String status = Session.after(output, "status");
        // The y of 0.355 in the next check is the same value as this jump strength.
        assertTrue(status.contains("[status] client   attribute.name.generic.jump_strength = 0.355 [neon-white:neon_jump_strength"), output);
        assertTrue(status.contains("[status] client Player pos 0.500 0.355 "), output);
    }

    @Test
    void atmosphereCommandSwitchesTheSkyAndStartsTheMusic() throws Exception {
        String output = Session.run(gameDir, "/atmosphere dusty", "/atmosphere Dusty2", "tab /atmosphere d");

        String dusty = Session.after(output, "/atmosphere dusty");
        assertTrue(dusty.contains("[chat] Switched Atmosphere"), output);
        assertTrue(dusty.contains("[s2c] neon-white:set_atmosphere SetAtmospherePayload[atmosphere=2]"), output);
        assertTrue(dusty.contains("[sound] neon-white:music/track_2 master"), output);
        // The second name differs in case and digit; with (?s) the dot crosses lines, so the check
        // fails if any chat, s2c or sound line follows that command at all.
        assertFalse(Session.after(output, "/atmosphere Dusty2").matches("(?s).*\\[(chat|s2c|sound)\\].*"), output);
        // "tab" asks for completions of the partial command, and "-> dusty" is the suggestion
        // line.
        assertTrue(Session.after(output, "tab /atmosphere d").contains("-> dusty"), output);
    }

    @Test
    void exitGateWithNoEnemiesUnlocksWithSoundAndParticles() throws Exception {
        // No demons are summoned, so placing the gate is enough for it to unlock.
        String output = Session.run(gameDir, "/setblock 1 0 1 neon-white:exit_gate");

        String placed = Session.after(output, "/setblock 1 0 1 neon-white:exit_gate");
        assertTrue(placed.contains("[sound] neon-white:exit_gate_unlock block"), output);
        assertTrue(placed.contains("[particle] neon-white:exit_gate_unlock"), output);
    }
}

/*
 * Covers three behaviours: during a fireball-card dash a feature of the player's renderer has its
 * render cancelled, a card block gives its card as a plain item when neon mode is off, and a
 * purify bomb thrown straight up goes off on its own at age 40. Each test runs one console session
 * and reads the log after chosen inputs.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What was still missing: the hidden riptide effect, the plain card give outside neon mode, the unlanded bomb. */
class LeftoverJobsTest {
    @TempDir
    Path gameDir;

    @Test
    void fireballDashSkipsTheRiptideFeatureSeenInThirdPerson() throws Exception {
        String output = Session.run(gameDir, "/gamemode creative", "/give Player neon-white:fireball_card",
                "key key.togglePerspective", "look 90 0", "use", "frame", "tick 20", "frame");

        // A feature of the player's renderer has its render cancelled during the dash, and no longer after it.
        String feature = "(?s).*\\[render] entity minecraft:player by \\S+ > feature \\S+";
        // The frame right after "use" falls inside the dash.
        assertTrue(Session.after(output, "use", "frame").matches(feature + " > render cancelled: .*"), output);
        String after = Session.after(output, "tick 20", "frame");
        // Twenty ticks later the dash is over and the same feature renders with its normal line.
        assertTrue(after.matches(feature + ": .*"), output);
        assertFalse(after.contains("render cancelled"), output);
    }

    @Test
    void cardBlockGivesItsCardPlainlyOutsideNeonMode() throws Exception {
        // The card block at 1 0 5 is filled with the elevate card while building; in play, moving
        // to 1.5 0 4.5 brings the player next to it.
        String output = Session.run(gameDir, Session.saveAndStartLevel(List.of("/setblock 1 0 5 neon-white:card_block",
                "/give Player neon-white:elevate_card", "/tp 1.5 0 7.5 180 29", "use", "/setblock 0 0 0 neon-white:start_position",
                "/setblock 0 0 8 neon-white:exit_gate", "/tp 0.5 0 6.5 0 20", "use"), "Cards", "neon-white:cards", "2 2 9",
                "tick 10", "/tp 0.5 0 6.5 0 20", "use", "click Start Level", "tick 10", "/tp 1.5 0 4.5", "status"));

        // Neon mode is reported off, so the card taken next lands in slot 0 as a plain card with
        // its ammo while the player stays in survival.
        assertTrue(output.contains("SetNeonModeServerPayload[neonMode=false"), output);
        assertTrue(Session.after(output, "/tp 1.5 0 4.5").contains("[sound] neon-white:equip_elevate"), output);
        String status = Session.after(output, "status");
        assertTrue(status.contains("[status] server Player pos 1.500 0.000 4.500"), output);
        assertTrue(status.contains("mode survival"), output);
        assertTrue(status.contains("[status] server   slot 0: neon-white:elevate_card x1 {neon-white:ammo=9"), output);
    }

    @Test
    void purifyBombThrownIntoTheAirDetonatesAtAgeForty() throws Exception {
        String output = Session.run(gameDir, "/gamemode creative", "/give Player neon-white:purify_card", "look 0 -90", "use",
                "tick 39", "tick 1");

        // After 39 ticks there is no explosion yet; the single tick after, the 40th, sets it off.
        assertFalse(Session.after(output, "tick 39").contains("neon-white:explode"), output);
        String blast = Session.after(output, "tick 1");
        assertTrue(blast.contains("[s2c] neon-white:explode ExplodePayload[x=0.5"), output);
        assertTrue(blast.contains("[sound] minecraft:entity.generic.explode block (server"), output);
    }
}

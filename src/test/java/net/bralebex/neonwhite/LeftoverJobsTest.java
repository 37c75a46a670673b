package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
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

        String feature = "[render] entity minecraft:player by class_1007 > feature class_998";
        assertTrue(Session.after(output, "frame").contains(feature + " > render cancelled: nothing"), output);
        String after = output.substring(output.lastIndexOf("> frame"));
        assertTrue(after.contains(feature + ": nothing"), output);
        assertFalse(after.contains("render cancelled"), output);
    }

    @Test
    void cardBlockGivesItsCardPlainlyOutsideNeonMode() throws Exception {
        String output = Session.run(gameDir, "/setblock 1 0 5 neon-white:card_block", "/give Player neon-white:elevate_card",
                "/tp 1.5 0 7.5 180 29", "use", "/setblock 0 0 0 neon-white:start_position", "/setblock 0 0 8 neon-white:exit_gate",
                "/tp 0.5 0 6.5 0 20", "use", "type #4 Cards", "type #5 neon-white:cards", "click #2", "type #10 2",
                "type #11 2", "type #12 9", "click #14", "use", "click #1", "click #3", "tick 10", "/tp 0.5 0 6.5 0 20",
                "use", "click #3", "tick 10", "/tp 1.5 0 4.5", "status");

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

        assertFalse(Session.after(output, "tick 39").contains("neon-white:explode"), output);
        String blast = Session.after(output, "tick 1");
        assertTrue(blast.contains("[s2c] neon-white:explode ExplodePayload[x=0.5"), output);
        assertTrue(blast.contains("[sound] minecraft:entity.generic.explode block (server"), output);
    }
}

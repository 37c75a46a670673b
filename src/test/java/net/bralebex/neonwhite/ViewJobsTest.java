/*
 * Each test starts the game in its own process over an empty game folder, feeds it inputs through
 * Session and checks the frame, HUD, status, screen and packet lines it prints. Tests that need
 * neon mode add LEVEL after any setup inputs, then save and start it with saveAndStartLevel, so
 * lines printed before "click Start Level" come from normal play and lines after it from inside
 * the level. Session.after picks out the lines that follow a chosen input.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the player sees and hears (sky, lightning, tint, water overlay and sound) and the neon mode blast, sprint and menu rules. */
class ViewJobsTest {
    /** A level from the start block at 0 0 0 to the exit gate at 0 0 8, the gate's screen open. */
    private static final List<String> LEVEL = List.of("/setblock 0 0 0 neon-white:start_position", "/setblock 0 0 8 neon-white:exit_gate",
            "/tp 0.5 0 6.5 0 20", "use");

    /**
     * JUnit gives each test method a new empty folder, so worlds and saved levels from one test
     * never reach another.
     */
    @TempDir
    Path gameDir;

    @Test
    void neonSkyStaysBrightAtNightWithoutLightningFlashTintedAndCloudless() throws Exception {
        // The same lightning bolt is summoned twice, once before /atmosphere stormy and once
        // after, so the two frames compare the plain sky with the neon sky under the same strike.
        String output = Session.run(gameDir, "tick 12000", "/summon minecraft:lightning_bolt 3 0 3", "frame", "/atmosphere stormy",
                "/summon minecraft:lightning_bolt 3 0 3", "frame");

        // after stops at the next input, so this holds only the first frame, which is printed
        // before the atmosphere changes.
        String vanilla = Session.after(output, "frame");
        assertTrue(vanilla.contains("[frame] sky brightness 0.200 lightmap sky 1.000 lightning flash true"), output);
        assertTrue(vanilla.contains("[frame] clouds: position_color"), output);
        // lastIndexOf finds the second frame and keeps everything from it to the end of the
        // output.
        String stormy = output.substring(output.lastIndexOf("> frame"));
        assertTrue(stormy.contains("[frame] sky brightness 1.000 lightmap sky 1.000 lightning flash false"), output);
        assertTrue(stormy.contains("[frame] sky: 6x position_tex_color neon-white:textures/sky/neon_sky_stormy.png"), output);
        assertTrue(stormy.contains("[frame] clouds: none"), output);
        // DST_COLOR with ZERO multiplies what is already drawn by the quad's colour, so the world
        // is darkened toward #6B758C.
        assertTrue(stormy.contains("[frame] over world: position_color color #FF6B758C blend DST_COLOR*ZERO"), output);
    }

    @Test
    void glassWaterFadesTheOverlayAndTheWaterSoundIn() throws Exception {
        // Three ticks, then five more, give one frame part way into the fade and one after it has
        // finished, as the overlay alpha and loop volume show.
        String output = Session.run(gameDir, "/setblock 0 -1 0 neon-white:glass_water", "tick 3", "frame", "tick 5", "frame");

        String half = Session.after(output, "frame");
        assertTrue(half.contains("[hud] texture 'neon-white:textures/misc/water_overlay.png uv(0.0, 0.0) region 854x480' at (0, 0) size 854x480 color #80FFFFFF"), output);
        assertTrue(half.contains("neon-white:water_loop 0.20"), output);
        String full = output.substring(output.lastIndexOf("> frame"));
        // The line ends right after the size, so no colour is printed, unlike the #80FFFFFF (alpha
        // 128 of 255) in the first frame.
        assertTrue(full.contains("water_overlay.png uv(0.0, 0.0) region 854x480' at (0, 0) size 854x480\n"), output);
        assertTrue(full.contains("neon-white:water_loop 0.35"), output);
    }

    @Test
    void neonModeTurnsSprintOff() throws Exception {
        List<String> build = new ArrayList<>(List.of("sprint on", "move forward 2", "status", "sprint off"));
        build.addAll(LEVEL);
        String output = Session.run(gameDir, Session.saveAndStartLevel(build, "Sprint", "neon-white:sprint", "2 2 9",
                "sprint on", "move forward 3", "status"));

        // The first status comes before any level, in survival with sprint on; the second comes
        // after Start Level, where the mode is adventure and sprint on has not taken effect.
        assertTrue(Session.after(output, "status").contains("mode survival health 20.0 slot 0 sprinting true"), output);
        assertTrue(Session.after(output, "click Start Level", "status").contains("mode adventure health 20.0 slot 0 sprinting false"), output);
    }

    @Test
    void aCraftingTableOpensItsMenuOutsideNeonModeOnly() throws Exception {
        // With the pitch at 30 the player looks down at the table two blocks ahead, so use hits
        // it; close shuts its menu before the level is built.
        List<String> build = new ArrayList<>(List.of("/setblock 0 0 2 minecraft:crafting_table", "look 0 30", "use", "close"));
        build.addAll(LEVEL);
        String output = Session.run(gameDir, Session.saveAndStartLevel(build, "Menus", "neon-white:menus", "2 2 9", "/tp 0.5 0 0.5 0 30", "use"));

        assertTrue(Session.after(output, "look 0 30", "use").contains("[screen] net.minecraft.class_479"), output);
        String inLevel = Session.after(output, "/tp 0.5 0 0.5 0 30", "use");
        // Inside the level the use still reaches the server as a packet aimed at the table, but no
        // screen line follows.
        assertTrue(inLevel.contains("[c2s] use_item_on main_hand 0 0 2 north"), output);
        assertFalse(inLevel.contains("[screen]"), output);
    }

    @Test
    void inNeonModeTheBarrelBlastLeavesHealthFullAndTheAirDragIsEightyFiveHundredths() throws Exception {
        String output = Session.run(gameDir, Session.saveAndStartLevel(LEVEL, "Blast", "neon-white:blast", "2 2 9",
                "/setblock 0 0 2 neon-white:explosive_barrel", "look 0 30", "attack", "tick 1", "status", "tick 1", "status"));

        // The two status lines are one tick apart; each input is searched for after the one before
        // it, so second is the later one.
        String first = Session.after(output, "tick 1", "status");
        String second = Session.after(output, "tick 1", "status", "tick 1", "status");
        assertTrue(first.contains("mode adventure health 20.0") && second.contains("mode adventure health 20.0"), output);
        // From one to the next, the blast's air drag keeps 0.8475 * 0.845 of the horizontal speed (vanilla keeps 0.91 * 0.91).
        double kept = Session.velocity(second, "client")[2] / Session.velocity(first, "client")[2];
        // 0.8475 * 0.845 is about 0.716, so the 0.01 tolerance still rejects the vanilla ratio of
        // about 0.828.
        assertEquals(0.8475 * 0.845, kept, 0.01, output);
    }
}

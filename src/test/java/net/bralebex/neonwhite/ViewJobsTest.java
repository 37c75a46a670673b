package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the player sees and hears (sky, lightning, tint, water overlay and sound) and the neon mode blast and sprint rules. */
class ViewJobsTest {
    @TempDir
    Path gameDir;

    @Test
    void neonSkyStaysBrightAtNightWithoutLightningFlashTintedAndCloudless() throws Exception {
        String output = Session.run(gameDir, "tick 12000", "/summon minecraft:lightning_bolt 3 0 3", "frame", "/atmosphere stormy",
                "/summon minecraft:lightning_bolt 3 0 3", "frame");

        String vanilla = Session.after(output, "frame");
        assertTrue(vanilla.contains("[frame] sky brightness 0.200 lightmap sky 1.000 lightning flash true"), output);
        assertTrue(vanilla.contains("[frame] clouds: position_color"), output);
        String stormy = output.substring(output.lastIndexOf("> frame"));
        assertTrue(stormy.contains("[frame] sky brightness 1.000 lightmap sky 1.000 lightning flash false"), output);
        assertTrue(stormy.contains("[frame] sky: 6x position_tex_color neon-white:textures/sky/neon_sky_stormy.png"), output);
        assertTrue(stormy.contains("[frame] clouds: none"), output);
        assertTrue(stormy.contains("[frame] over world: position_color color #FF6B758C blend DST_COLOR*ZERO"), output);
    }

    @Test
    void glassWaterFadesTheOverlayAndTheWaterSoundIn() throws Exception {
        String output = Session.run(gameDir, "/setblock 0 -1 0 neon-white:glass_water", "tick 3", "frame", "tick 5", "frame");

        String half = Session.after(output, "frame");
        assertTrue(half.contains("[hud] texture 'neon-white:textures/misc/water_overlay.png uv(0.0, 0.0) region 854x480' at (0, 0) size 854x480 color #80FFFFFF"), output);
        assertTrue(half.contains("neon-white:water_loop 0.20"), output);
        String full = output.substring(output.lastIndexOf("> frame"));
        assertTrue(full.contains("water_overlay.png uv(0.0, 0.0) region 854x480' at (0, 0) size 854x480\n"), output);
        assertTrue(full.contains("neon-white:water_loop 0.35"), output);
    }

    @Test
    void inNeonModeTheBarrelBlastLeavesHealthFullAndTheAirDragIsEightyFiveHundredths() throws Exception {
        String output = Session.run(gameDir, "sprint on", "move forward 2", "status", "sprint off",
                "/setblock 0 0 2 neon-white:explosive_barrel", "/setblock 0 0 0 neon-white:start_position", "/setblock 0 0 8 neon-white:exit_gate",
                "/tp 0.5 0 6.5 0 20", "use", "type #4 Blast", "type #5 neon-white:blast", "click #2", "type #10 2", "type #11 2", "type #12 9",
                "click #14", "use", "click #1", "click #3", "sprint on", "move forward 3", "status", "sprint off", "look 0 30", "attack",
                "tick 1", "status", "tick 1", "status");

        assertTrue(Session.after(output, "status").contains("mode survival health 20.0 slot 0 sprinting true"), output);
        String[] statuses = output.split("> status\n");
        assertTrue(statuses[2].contains("mode adventure health 20.0 slot 0 sprinting false"), output);
        // Two ticks in the air between these: 0.8475 * 0.845 of the horizontal speed is kept (vanilla keeps 0.91 * 0.91).
        assertTrue(statuses[3].contains("[status] client Player pos 0.500 0.650 0.992 velocity 0.000 0.614 -0.278"), output);
        assertTrue(statuses[4].contains("velocity 0.000 0.544 -0.199 yaw 0.0 pitch 30.0 onGround false mode adventure health 20.0"), output);
    }
}

/*
 * Each test starts a session in its own temporary game directory, some after first writing a
 * config file there. It then checks what the client prints for frames, post-effect chains, sounds,
 * option changes and particles. The fov helper pulls the field of view out of a frame's printout,
 * so two frames can be compared.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client's view and sound, driven at the console: atmosphere frames, music volume, particles. */
class ClientJobsTest {
    @TempDir
    Path gameDir;

    @Test
    void atmosphereSetsFogContrastAndFovBoostWhileFalling() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Custom physics is forced on through the options file before the session starts.
        Files.writeString(gameDir.resolve("config/neon-white-options.json"), "{\"bulletsEnabled\": true, \"customPhysicsAlwaysOn\": true}");
        // The first frame is taken standing still; the player is then dropped from y 40 and falls
        // for 10 ticks before the second frame.
        String output = Session.run(gameDir, "frame", "/atmosphere stormy", "/tp 0.5 40 0.5", "tick 10", "frame");

        String still = Session.after(output, "frame");
        assertTrue(still.contains("[frame] post effect none"), output);
        String stormy = Session.after(output, "tick 10", "frame");
        // Falling adds an FOV boost of at most 20%.
        double fov = fov(still), fallingFov = fov(stormy);
        // For example, a still FOV of 70 allows a falling FOV above 70 and up to 84.
        assertTrue(fallingFov > fov && fallingFov <= fov * 1.2, output);
        assertTrue(stormy.contains("[frame] fog color 0.169 0.169 0.169 distance 34.6..86.4"), output);
        assertTrue(stormy.contains("[frame] post effect neon-white:shaders/post/neon_contrast.json {NeonContrast=0.25}"), output);
    }

    @Test
    void resourceReloadDropsTheContrastChainAndTheNextFrameBuildsItAgain() throws Exception {
        String output = Session.run(gameDir, "/atmosphere dusty", "frame", "key f3+t", "frame");

        String chain = "neon-white:shaders/post/neon_contrast.json";
        assertTrue(Session.after(output, "frame").contains("[post] built " + chain), output);
        assertTrue(Session.after(output, "key f3+t").contains("[post] closed " + chain), output);
        // The third check shows the chain is built again on the first frame after the reload
        // closed it.
        assertTrue(Session.after(output, "key f3+t", "frame").contains("[post] built " + chain), output);
    }

    private static double fov(String frame) {
        // The capture is the text after "[frame] fov " up to the line end. With no such line,
        // replaceFirst returns the text unchanged and parseDouble throws, which fails the test.
        return Double.parseDouble(frame.replaceFirst("(?s).*\\[frame] fov (\\S+)\n.*", "$1"));
    }

    @Test
    void musicPlaysPerAtmosphereAndTheSliderWritesTheVolumeFile() throws Exception {
        String output = Session.run(gameDir, "/atmosphere pink", "/atmosphere pink", "options sound", "slide soundCategory.neon-white.music 0.4");

        assertTrue(Session.after(output, "/atmosphere pink").contains("[sound] neon-white:music/track_4 master (NeonMusicSoundInstance)"), output);
        // The same atmosphere again lets the playing track play on, with no second copy.
        assertFalse(Session.after(output, "/atmosphere pink", "/atmosphere pink").contains("[sound] neon-white:music"), output);
        // The slider prints an option line and also writes the volume file, whose volume field
        // must read back through Gson as 0.4.
        assertTrue(Session.after(output, "slide soundCategory.neon-white.music 0.4").contains("[option] soundCategory.neon-white.music = 0.4"), output);
        String file = Files.readString(gameDir.resolve("config/neon-white-music-volume.json"));
        assertEquals(0.4, JsonParser.parseString(file).getAsJsonObject().get("volume").getAsDouble(), file);
    }

    @Test
    void particleFactoriesMakeTheModsParticles() throws Exception {
        // The session places a gate, summons a barnacle at 3 5 3, then steps onto glass water and
        // uses an elevate card, so four particle types show up in one run.
        String output = Session.run(gameDir, "/setblock 0 0 3 neon-white:exit_gate", "/summon neon-white:demon_barnacle 3 5 3", "tick 3",
                "/setblock 0 -1 -2 neon-white:glass_water", "/tp 0.5 0 -1.5", "/give Player neon-white:elevate_card", "use");

        assertTrue(output.contains("[particle] neon-white:exit_gate_unlock (client at 0.50 1.50 3.50 velocity 0.00 90.00 0.00 made ExitGateUnlockParticle for 15 ticks)"), output);
        assertTrue(Session.after(output, "tick 3").contains("[particle] neon-white:barnacle_death (client at 3.00 4.75 3.00"), output);
        assertTrue(Session.after(output, "tick 3").contains("made BarnacleDeathParticle for 20 ticks"), output);
        assertTrue(Session.after(output, "/tp 0.5 0 -1.5").contains("made SplashParticle for 8 ticks"), output);
        assertTrue(Session.after(output, "use").contains("velocity 0.33 -0.15 0.00 made AbilitySmokeParticle for 5 ticks"), output);
    }
}

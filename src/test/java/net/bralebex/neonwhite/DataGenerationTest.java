/*
 * Runs the game with a --datagen output directory instead of console inputs, then reads the
 * generated JSON to check that the model provider ran and wrote a blockstate, a block model and an
 * item model under the mod's asset folder.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    @TempDir
    Path dir;

    @Test
    void datagenWritesTheBlockAndItemModels() throws Exception {
        // This Session.run takes the raw argument list; the game and output directories are
        // siblings under the one temp directory.
        String output = Session.run(List.of("--gameDir", dir.resolve("game").toString(), "--datagen", dir.resolve("out").toString()));

        assertTrue(output.contains("net.bralebex.neonwhite.datagen.ModModelProvider"), output);
        Path assets = dir.resolve("out/assets/neon-white");
        assertTrue(Files.readString(assets.resolve("blockstates/exit_gate.json")).contains("neon-white:block/exit_gate"));
        assertTrue(Files.readString(assets.resolve("models/block/glass_water.json")).contains("minecraft:block/cube_all"));
        assertTrue(Files.readString(assets.resolve("models/item/elevate_card.json")).contains("neon-white:item/elevate_card"));
    }
}

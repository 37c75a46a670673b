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
        assertEquals(29, output.lines().filter(line -> line.startsWith("Mixin applied: ")).count(), output);
        assertTrue(output.matches("(?s).*Registry minecraft:block: \\d+ entries, 6 from mods\n.*"), output);
        assertTrue(output.matches("(?s).*Registry minecraft:item: \\d+ entries, 15 from mods\n.*"), output);
        assertTrue(output.matches("(?s).*Registry minecraft:block_entity_type: \\d+ entries, 3 from mods\n.*"), output);
        assertTrue(output.matches("(?s).*Registry minecraft:particle_type: \\d+ entries, 11 from mods\n.*"), output);
        assertTrue(output.contains("Payload types: 19 server-to-client, 14 client-to-server"), output);
        assertTrue(Files.exists(gameDir.resolve("config/neon-white-options.json")));
        assertTrue(Files.exists(gameDir.resolve("config/neon-white-music-volume.json")));
    }
}

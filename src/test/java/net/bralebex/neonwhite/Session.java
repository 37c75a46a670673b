package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the game as its start command does, in a fresh process with the given game folder, types
 * the inputs one a line, and returns everything it printed.
 */
final class Session {
    private Session() {}

    static String run(Path gameDir, String... inputs) throws Exception {
        return run(List.of("--gameDir", gameDir.toString()), inputs);
    }

    static String run(List<String> options, String... inputs) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.Launcher"));
        command.addAll(options);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (Writer input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line : inputs)
                input.write(line + "\n");
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(2, TimeUnit.MINUTES), output);
        return output;
    }

    /** The lines printed after the given input, up to the next input. */
    static String after(String output, String input) {
        String rest = output.substring(output.indexOf("> " + input + "\n") + input.length() + 3);
        int next = rest.indexOf("\n> ");
        return next < 0 ? rest : rest.substring(0, next + 1);
    }

}

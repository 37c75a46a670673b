package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // Starts the same JVM with the test's own classpath, so the game runs with the mod code
        // under test rather than any installed copy.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.Launcher"));
        command.addAll(options);
        // Error output is merged into standard output, so crash traces land in the returned text
        // and one read drains both streams.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Every input is written and the stream closed before any output is read; closing ends the
        // game's standard input after the last line.
        try (Writer input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line : inputs)
                input.write(line + "\n");
        }
        // readAllBytes returns only once the process closes its output, so this read comes before
        // waitFor.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A run longer than two minutes fails the test, with everything printed so far as the
        // message.
        assertTrue(process.waitFor(2, TimeUnit.MINUTES), output);
        return output;
    }

    /**
     * The lines printed after the last of the given inputs, up to the next input; each input is
     * looked for after the one before it, so {@code after(output, "key 2", "use")} is the first use
     * after key 2.
     */
    static String after(String output, String... inputs) {
        int from = 0;
        for (String input : inputs) {
            // The game echoes each input as "> input" on its own line; the search starts after the
            // previous match, so repeated inputs are found in order.
            int at = output.indexOf("> " + input + "\n", from);
            assertTrue(at >= 0, "no input '" + input + "' in order " + List.of(inputs) + " in:\n" + output);
            // Skips "> ", the input and the newline: for "use" that is 3 + 3 = 6 characters.
            from = at + input.length() + 3;
        }
        String rest = output.substring(from);
        int next = rest.indexOf("\n> ");
        // The result keeps the newline before the next prompt; with no later prompt it runs to the
        // end of the output.
        return next < 0 ? rest : rest.substring(0, next + 1);
    }

    /** The id the game gave the entity of this type whose spawn the lines show. */
    static String spawnedId(String printed, String type) {
        // Pattern.quote makes characters such as ':' in the type match literally; only the first
        // spawn found counts.
        Matcher matcher = Pattern.compile("\\[entity] spawned " + Pattern.quote(type) + " id (\\d+)").matcher(printed);
        assertTrue(matcher.find(), "no " + type + " spawned in:\n" + printed);
        return matcher.group(1);
    }

    /** The velocity in the first "[status] <side> Player" line of the lines. */
    static double[] velocity(String printed, String side) {
        // side goes into the pattern unquoted; the position is skipped and only the three velocity
        // numbers are captured.
        Matcher matcher = Pattern.compile("\\[status] " + side + " Player pos \\S+ \\S+ \\S+ velocity (\\S+) (\\S+) (\\S+)").matcher(printed);
        assertTrue(matcher.find(), "no " + side + " status in:\n" + printed);
        return new double[] {Double.parseDouble(matcher.group(1)), Double.parseDouble(matcher.group(2)), Double.parseDouble(matcher.group(3))};
    }

    /**
     * The inputs that, with an exit gate's screen open, save the level from 0 0 0 to the far corner
     * ("x y z") under the given name and id. The Save button is clicked by index: the Save tab
     * before it has the same label.
     */
    static String[] saveLevel(String name, String id, String corner) {
        // corner must hold three space-separated values, or reading xyz[1] or xyz[2] throws.
        String[] xyz = corner.split(" ");
        return new String[] {"click Save", "type Level Name " + name, "type Level ID " + id,
                "type #10 " + xyz[0], "type #11 " + xyz[1], "type #12 " + xyz[2], "click #14"};
    }

    /**
     * The build inputs (ending with the exit gate's screen open), then those saving the level as
     * {@link #saveLevel} does, using the gate again, showing its screen and starting the level, then
     * the given play inputs.
     */
    static String[] saveAndStartLevel(List<String> build, String name, String id, String corner, String... play) {
        List<String> inputs = new ArrayList<>(build);
        inputs.addAll(List.of(saveLevel(name, id, corner)));
        inputs.addAll(List.of("use", "screen", "click Play", "click Start Level"));
        inputs.addAll(List.of(play));
        return inputs.toArray(String[]::new);
    }
}

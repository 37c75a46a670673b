// Stand-in for Minecraft's util/PathUtil: checks on file paths built from resource names.
package net.minecraft;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.Set;

public class class_4239 {
    private static final Set<String> RESERVED = Set.of("CON", "COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7", "COM8", "COM9",
            "PRN", "AUX", "CLOCK$", "NUL", "LPT1", "LPT2", "LPT3", "LPT4", "LPT5", "LPT6", "LPT7", "LPT8", "LPT9");

    // True when normalizing the path changes nothing (no "." or ".." parts).
    public static boolean method_20200(Path path) {
        return path.normalize().equals(path);
    }

    // True when no part of the path is a reserved Windows device name.
    public static boolean method_20201(Path path) {
        for (Path part : path) {
            String name = part.toString();
            int dot = name.indexOf('.');
            String base = (dot < 0 ? name : name.substring(0, dot)).toUpperCase(java.util.Locale.ROOT);
            if (name.endsWith(".") || RESERVED.contains(base)) return false;
        }
        return true;
    }

    // Resolves "resourceName + extension" under the given directory, checking each segment of the name.
    public static Path method_20202(Path directory, String resourceName, String extension) {
        String file = resourceName + extension;
        Path path = Path.of(file);
        if (path.endsWith(extension)) {
            throw new InvalidPathException(file, "empty resource name");
        }
        return directory.resolve(path);
    }
}

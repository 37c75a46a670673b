package net.bralebex.neonwhite.level;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_151;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2960;
import net.minecraft.class_4239;
import net.minecraft.class_7871;

/**
 * Persists {@link NeonLevel} recordings (structure and scores) as {@value FILE_EXTENSION} files below a
 * "neonlevels" folder directly in the game directory.
 *
 * <p>The level id mirrors the directory layout, e.g. {@code neonwhite:foo} maps to
 * {@code <game directory>/neonlevels/neonwhite/foo.neonLevel}.
 */
public final class NeonLevelStorage {
    /** The level directory, a top-level folder directly below the game directory. */
    public static final String LEVELS_DIRECTORY = "neonlevels";

    /** The file extension of the level files. */
    public static final String FILE_EXTENSION = ".neonLevel";

    private NeonLevelStorage() {
    }

    /** The root of the level directory ({@code <game directory>/neonlevels}). */
    public static Path getLevelsRoot() {
        // Normalised, so the prefix check in getLevelPath compares clean paths.
        return FabricLoader.getInstance().getGameDir().resolve(LEVELS_DIRECTORY).normalize();
    }

    /**
     * The on-disk location of the level with the given id – derived strictly from the level id.
     *
     * @throws class_151 if the id contains a "//" sequence or does not resolve to a valid path inside the
     *                   level directory
     */
    public static Path getLevelPath(class_2960 id) {
        // Rejected ahead of the check below, since an empty path segment would otherwise resolve
        // to the folder itself.
        if (id.method_12832().contains("//")) {
            throw new class_151("Invalid level path: " + id);
        }
        try {
            Path root = getLevelsRoot();
            // The namespace becomes a folder of its own, separate from the path of the id.
            Path namespacePath = root.resolve(id.method_12836());
            // throws InvalidPathException for path segments that are not allowed
            Path path = class_4239.method_20202(namespacePath, id.method_12832(), FILE_EXTENSION);
            // Rejects anything that resolves outside the root, along with paths the game thinks
            // unnormal or unsafe.
            if (!path.startsWith(root) || !class_4239.method_20200(path) || !class_4239.method_20201(path)) {
                throw new class_151("Invalid level path: " + path);
            }
            return path;
        } catch (InvalidPathException e) {
            throw new class_151("Invalid level path: " + id, e);
        }
    }

    /**
     * Writes the level (structure, scores, ...) to disk. Creates all missing directories.
     *
     * @return true if the level was written successfully, false otherwise
     */
    public static boolean save(NeonLevel level) {
        Path path;
        try {
            path = getLevelPath(level.getLevelId());
        } catch (class_151 e) {
            return false;
        }
        // The level is saved even if its folder is not created yet; only a path with no parent
        // fails.
        Path parent = path.getParent();
        if (parent == null) {
            return false;
        }
        try {
            Files.createDirectories(parent);
            // Written compressed; load reads it back in compressed form.
            class_2507.method_30614(level.writeNbt(), path);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads a level from disk. The block lookup is required to rebuild the structure template.
     *
     * @return the level, or an empty optional if the id is invalid or the file could not be read
     */
    public static Optional<NeonLevel> load(class_2960 id, class_7871<class_2248> blockLookup) {
        Path path;
        try {
            path = getLevelPath(id);
        } catch (class_151 e) {
            return Optional.empty();
        }
        try {
            // Read with no size limit on the NBT.
            class_2487 nbt = class_2507.method_30613(path, class_2505.method_53898());
            return Optional.of(NeonLevel.fromNbt(id, nbt, blockLookup));
        } catch (IOException e) {
            return Optional.empty();
        }
    }
}

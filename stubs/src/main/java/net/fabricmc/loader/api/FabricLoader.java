// Stand-in for Fabric Loader's FabricLoader: the mod asks it for the session's game and config folders.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** The session's game folder (the {@code --gameDir} option, {@code run/} by default). */
    Path getGameDir();

    /** {@code <gameDir>/config}, created if missing. */
    Path getConfigDir();
}

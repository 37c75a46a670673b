// Stand-in for Fabric API's FabricDataOutput: where one mod's generated data is written.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.Objects;

public final class FabricDataOutput {
    private final String modId;
    private final Path path;
    private final boolean strictValidation;

    public FabricDataOutput(String modId, Path path, boolean strictValidation) {
        this.modId = Objects.requireNonNull(modId, "modId");
        this.path = Objects.requireNonNull(path, "path");
        this.strictValidation = strictValidation;
    }

    /** The root directory generated files go under. */
    public Path getPath() {
        return path;
    }
}

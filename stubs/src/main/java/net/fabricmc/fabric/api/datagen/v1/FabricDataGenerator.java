// Stand-in for Fabric API's FabricDataGenerator: holds the packs and providers a mod's datagen entrypoint sets up.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Built by the host's data generation run for one mod and passed to
 * {@link DataGeneratorEntrypoint#onInitializeDataGenerator}; afterwards the host reads
 * {@link #getPacks()} and runs each pack's providers.
 */
public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(String modId, Path outputPath, boolean strictValidation) {
        this.output = new FabricDataOutput(modId, outputPath, strictValidation);
    }

    /** A new pack writing to this generator's output. */
    public Pack createPack() {
        Pack pack = new Pack(output);
        packs.add(pack);
        return pack;
    }

    public List<Pack> getPacks() {
        return List.copyOf(packs);
    }

    public static final class Pack {
        private final FabricDataOutput output;
        private final List<Object> providers = new ArrayList<>();

        private Pack(FabricDataOutput output) {
            this.output = output;
        }

        /** Creates the provider for this pack's output right away, keeps it, and returns it. */
        public <T> T addProvider(Factory<T> factory) {
            // Any non-null object is kept as a provider in this stub; Fabric's Pack takes only
            // DataProvider types.
            T provider = Objects.requireNonNull(factory.create(output), "factory returned null");
            providers.add(provider);
            return provider;
        }

        /** Providers in the order they were added. */
        public List<Object> getProviders() {
            return List.copyOf(providers);
        }

        @FunctionalInterface
        public interface Factory<T> {
            T create(FabricDataOutput output);
        }
    }
}

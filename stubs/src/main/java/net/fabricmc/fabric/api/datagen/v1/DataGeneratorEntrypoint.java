// Stand-in for Fabric API's DataGeneratorEntrypoint: the entrypoint through which a mod adds data generation providers.
package net.fabricmc.fabric.api.datagen.v1;

@FunctionalInterface
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}

/*
 * Data-generation entrypoint that creates a single pack and registers only the model provider on
 * it.
 */
package net.bralebex.neonwhite.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.bralebex.neonwhite.datagen.ModModelProvider;

@Environment(EnvType.CLIENT)
public class NeonWhiteDataGenerator implements DataGeneratorEntrypoint {
  @Override
  public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
    FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

    // The constructor reference lets Fabric instantiate the provider with the pack's output when
    // generation runs.
    pack.addProvider(ModModelProvider::new);
  }
}

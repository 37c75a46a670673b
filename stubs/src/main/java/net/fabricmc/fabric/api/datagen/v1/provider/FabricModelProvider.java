// Stand-in for Fabric API's FabricModelProvider: base class for a mod's block state and item model generation.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.Objects;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

/**
 * Subclasses describe their models through Minecraft's generators: the host's datagen run
 * creates a BlockStateModelGenerator ({@code class_4910}) and an ItemModelGenerator
 * ({@code class_4915}), passes them to the two methods, and writes what they collect under
 * {@link #getOutput()}.
 */
public abstract class FabricModelProvider {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = Objects.requireNonNull(output, "output");
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    public FabricDataOutput getOutput() {
        return output;
    }

    public String getName() {
        return "Model Definitions";
    }
}

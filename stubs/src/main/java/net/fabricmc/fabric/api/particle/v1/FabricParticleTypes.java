// Stand-in for Fabric API's FabricParticleTypes: creates particle types (registration is left to the mod).
package net.fabricmc.fabric.api.particle.v1;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class FabricParticleTypes {
    private FabricParticleTypes() {
    }

    /** A parameterless particle type that is not forced to spawn. */
    public static class_2400 simple() {
        return simple(false);
    }

    /** A parameterless particle type; {@code alwaysSpawn} makes it ignore the particle setting/distance limits. */
    public static class_2400 simple(boolean alwaysSpawn) {
        return new class_2400(alwaysSpawn) {
        };
    }

    /** A particle type whose effects carry data, saved with {@code codec} and sent with {@code packetCodec}. */
    public static <T extends class_2394> class_2396<T> complex(boolean alwaysSpawn, MapCodec<T> codec, class_9139<? super class_9129, T> packetCodec) {
        // Ignores codec and packetCodec; Fabric's type returns them as its codecs.
        return new class_2396<T>(alwaysSpawn) {
        };
    }
}

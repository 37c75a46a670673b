/*
 * A payload keyed by the path set_atmosphere in the neon-white namespace, with atmosphere as its
 * single component.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Carries an atmosphere index as a fixed four-byte int.
 */
public record SetAtmospherePayload(int atmosphere)  implements class_8710 {
    public static final class_8710.class_9154<SetAtmospherePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "set_atmosphere"));
    /**
     * Nothing here checks the range of atmosphere, so any int, negative values included, passes
     * through the codec unchanged.
     */
    public static final class_9139<class_9129, SetAtmospherePayload> CODEC = class_9139.method_56434(
            class_9135.field_49675, SetAtmospherePayload::atmosphere,
            SetAtmospherePayload::new
    );

    /**
     * Returns the shared static ID, the same for every instance.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

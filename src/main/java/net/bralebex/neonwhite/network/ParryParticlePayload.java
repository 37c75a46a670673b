/*
 * Carries an x, y, z position as three doubles under the path parry_particle in the neon-white
 * namespace.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ParryParticlePayload(double x, double y, double z) implements class_8710 {
    public static final class_8710.class_9154<ParryParticlePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "parry_particle"));
    /**
     * Same layout as PopParticlePayload, with three coordinates through class_9135.field_48553.
     * Only the id separates the two.
     */
    public static final class_9139<class_9129, ParryParticlePayload> CODEC = class_9139.method_56436(
            class_9135.field_48553, ParryParticlePayload::x,
            class_9135.field_48553, ParryParticlePayload::y,
            class_9135.field_48553, ParryParticlePayload::z,
            ParryParticlePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

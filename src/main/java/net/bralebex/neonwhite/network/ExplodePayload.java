/*
 * Carries an x, y, z position as doubles plus a useRocketParticles flag, under the path explode in
 * the neon-white namespace.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ExplodePayload(double x, double y, double z, boolean useRocketParticles)  implements class_8710 {
    public static final class_8710.class_9154<ExplodePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "explode"));
    /**
     * Four codec-and-accessor pairs, one per component in declaration order, feed the
     * four-argument constructor. The three coordinates share one codec.
     */
    public static final class_9139<class_9129, ExplodePayload> CODEC = class_9139.method_56905(
            class_9135.field_48553, ExplodePayload::x,
            class_9135.field_48553, ExplodePayload::y,
            class_9135.field_48553, ExplodePayload::z,
            class_9135.field_48547, ExplodePayload::useRocketParticles,
            ExplodePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

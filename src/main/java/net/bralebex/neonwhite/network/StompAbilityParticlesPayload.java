/*
 * Carries a point in space as three doubles under the identifier
 * neon-white:stomp_ability_particles.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record StompAbilityParticlesPayload(double x, double y, double z) implements class_8710 {

    public static final class_8710.class_9154<StompAbilityParticlesPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "stomp_ability_particles"));

    /**
     * Coordinates are written in x, y, z order with the same double codec each time, so the order
     * of these pairs must stay aligned with the constructor's parameter order or the axes get
     * swapped silently.
     */
    public static final class_9139<class_9129, StompAbilityParticlesPayload> CODEC = class_9139.method_56436(
            class_9135.field_48553, StompAbilityParticlesPayload::x,
            class_9135.field_48553, StompAbilityParticlesPayload::y,
            class_9135.field_48553, StompAbilityParticlesPayload::z,
            StompAbilityParticlesPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

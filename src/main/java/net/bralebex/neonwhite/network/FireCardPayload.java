/*
 * Carries one boolean, forceShoot, under the path fire_card in the neon-white namespace.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record FireCardPayload(boolean forceShoot)  implements class_8710 {
    public static final class_8710.class_9154<FireCardPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "fire_card"));
    /**
     * forceShoot goes through class_9135.field_48547, the codec that every boolean component in
     * these payloads uses.
     */
    public static final class_9139<class_9129, FireCardPayload> CODEC = class_9139.method_56434(
            class_9135.field_48547, FireCardPayload::forceShoot,
            FireCardPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

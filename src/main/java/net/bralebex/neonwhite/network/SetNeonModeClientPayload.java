/*
 * Wraps one boolean, neonMode, as a custom payload identified by neon-white:set_neon_mode_client.
 * CODEC encodes that single flag and rebuilds the record from it, and method_56479 hands back ID
 * so the payload can be matched to its codec.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetNeonModeClientPayload(boolean neonMode) implements class_8710 {

    public static final class_8710.class_9154<SetNeonModeClientPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "set_neon_mode_client"));

    public static final class_9139<class_9129, SetNeonModeClientPayload> CODEC = class_9139.method_56434(
            class_9135.field_48547, SetNeonModeClientPayload::neonMode,
            SetNeonModeClientPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * Carries a neon-mode flag together with a position as a custom payload under the identifier
 * neon-white:set_neon_mode_server, with method_56479 returning ID for matching.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetNeonModeServerPayload(boolean neonMode, class_2338 pos) implements class_8710 {

    public static final class_8710.class_9154<SetNeonModeServerPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "set_neon_mode_server"));

    /**
     * Fields go on the wire in the listed order, the flag first and then pos, and the record
     * constructor receives them in that same order.
     */
    public static final class_9139<class_9129, SetNeonModeServerPayload> CODEC = class_9139.method_56435(
            class_9135.field_48547, SetNeonModeServerPayload::neonMode,
            class_2338.field_48404, SetNeonModeServerPayload::pos,
            SetNeonModeServerPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

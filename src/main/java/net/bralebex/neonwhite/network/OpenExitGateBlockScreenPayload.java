/*
 * Carries a class_2338 and a player name string under the path open_exit_gate_block_screen in the
 * neon-white namespace.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OpenExitGateBlockScreenPayload(class_2338 pos, String targetPlayerName) implements class_8710 {
    public static final class_8710.class_9154<OpenExitGateBlockScreenPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "open_exit_gate_block_screen"));
    /**
     * The codec order matches the component order: pos through class_2338.field_48404, then
     * targetPlayerName through class_9135.field_48554, then the two-argument constructor.
     */
    public static final class_9139<class_9129, OpenExitGateBlockScreenPayload> CODEC = class_9139.method_56435(
            class_2338.field_48404, OpenExitGateBlockScreenPayload::pos,
            class_9135.field_48554, OpenExitGateBlockScreenPayload::targetPlayerName,
            OpenExitGateBlockScreenPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

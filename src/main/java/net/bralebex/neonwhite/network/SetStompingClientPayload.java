/*
 * Carries two booleans, stomping and stompLanded, as a custom payload identified by
 * neon-white:set_stomping_client.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetStompingClientPayload(boolean stomping, boolean stompLanded) implements class_8710 {

    public static final class_8710.class_9154<SetStompingClientPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "set_stomping_client"));

    /**
     * Both values use the same boolean codec, so only their order tells them apart: stomping is
     * written and read first, stompLanded second.
     */
    public static final class_9139<class_9129, SetStompingClientPayload> CODEC = class_9139.method_56435(
            class_9135.field_48547, SetStompingClientPayload::stomping,
            class_9135.field_48547, SetStompingClientPayload::stompLanded,
            SetStompingClientPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

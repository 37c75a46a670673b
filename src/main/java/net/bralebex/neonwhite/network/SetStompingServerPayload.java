/*
 * Holds the same two stomp flags as the client record but under its own identifier,
 * neon-white:set_stomping_server, so the two records differ by ID even though their wire layout is
 * identical.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetStompingServerPayload(boolean stomping, boolean stompLanded) implements class_8710 {

    public static final class_8710.class_9154<SetStompingServerPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "set_stomping_server"));

    /**
     * Swapping these two entries would not change the encoded bytes, only which flag each decoded
     * value lands in.
     */
    public static final class_9139<class_9129, SetStompingServerPayload> CODEC = class_9139.method_56435(
            class_9135.field_48547, SetStompingServerPayload::stomping,
            class_9135.field_48547, SetStompingServerPayload::stompLanded,
            SetStompingServerPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * Empty payload identified by neon-white:use_card; its arrival is the whole message.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UseCardPayload() implements class_8710 {

    public static final class_8710.class_9154<UseCardPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "use_card"));

    /**
     * Nothing is encoded; decoding hands back this one preconstructed instance.
     */
    public static final class_9139<class_9129, UseCardPayload> CODEC = class_9139.method_56431(
            new UseCardPayload()
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * An empty payload under the path extend_reach_client in the neon-white namespace. It has no
 * components, so its id is all it carries.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ExtendReachClientPayload()  implements class_8710 {
    public static final class_8710.class_9154<ExtendReachClientPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "extend_reach_client"));
    /**
     * Built around one fixed instance, which equals any other instance because the record has no
     * components.
     */
    public static final class_9139<class_9129, ExtendReachClientPayload> CODEC = class_9139.method_56431(new ExtendReachClientPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

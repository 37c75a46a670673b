/*
 * A componentless payload keyed by extend_reach_server in the neon-white namespace. Its id is
 * distinct from extend_reach_client even though the two have the same shape.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ExtendReachServerPayload()  implements class_8710 {
    public static final class_8710.class_9154<ExtendReachServerPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "extend_reach_server"));
    /**
     * The codec is built from a single pre-made instance rather than from fields, because there
     * are none.
     */
    public static final class_9139<class_9129, ExtendReachServerPayload> CODEC = class_9139.method_56431(new ExtendReachServerPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

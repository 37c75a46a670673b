/*
 * An empty payload identified by the path cancel_level in the neon-white namespace. It has no
 * components, so its id is all it conveys.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record CancelLevelPayload()  implements class_8710 {
    public static final class_8710.class_9154<CancelLevelPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "cancel_level"));
    public static final class_9139<class_9129, CancelLevelPayload> CODEC = class_9139.method_56431(new CancelLevelPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

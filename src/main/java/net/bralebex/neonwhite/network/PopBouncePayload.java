/*
 * A componentless payload keyed by pop_bounce in the neon-white namespace. Any two instances are
 * equal, so one shared instance backs the codec.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PopBouncePayload()  implements class_8710 {
    public static final class_8710.class_9154<PopBouncePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "pop_bounce"));
    public static final class_9139<class_9129, PopBouncePayload> CODEC = class_9139.method_56431(new PopBouncePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

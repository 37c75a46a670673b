/*
 * Sends a single position under the identifier neon-white:start_level. CODEC writes nothing but
 * that position and builds the record straight from it, and method_56479 returns ID so the payload
 * can be matched to the codec.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record StartLevelPayload(class_2338 pos) implements class_8710 {

    public static final class_8710.class_9154<StartLevelPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "start_level"));

    public static final class_9139<class_9129, StartLevelPayload> CODEC = class_9139.method_56434(
            class_2338.field_48404, StartLevelPayload::pos,
            StartLevelPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * An empty payload whose id path, play_grapple_looped_sound_payload, is all it carries. Unlike
 * every other path in these payloads, this one ends in _payload.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PlayGrappleLoopedSoundPayload()  implements class_8710 {
    public static final class_8710.class_9154<PlayGrappleLoopedSoundPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "play_grapple_looped_sound_payload"));
    /**
     * Built from one fixed instance, because the record has no fields to encode.
     */
    public static final class_9139<class_9129, PlayGrappleLoopedSoundPayload> CODEC = class_9139.method_56431(new PlayGrappleLoopedSoundPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

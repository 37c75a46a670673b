/*
 * Signals an event that has no data, under the identifier neon-white:update_start_time.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UpdateStartTimePayload() implements class_8710 {

    public static final class_8710.class_9154<UpdateStartTimePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "update_start_time"));

    /**
     * The unit codec puts no bytes in the buffer and yields the instance given here on decode,
     * which loses nothing because the record has no components.
     */
    public static final class_9139<class_9129, UpdateStartTimePayload> CODEC = class_9139.method_56431(
            new UpdateStartTimePayload()
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

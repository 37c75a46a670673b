/*
 * Sends the settings of a gate at pos, namely two name strings, two corner positions, an int
 * atmosphere and an overrideScores flag, under neon-white:update_exit_gate_block. CODEC pairs a
 * hand-written write with a matching read, and the two must visit the seven fields in one fixed
 * order.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateExitGateBlockPayload(class_2338 pos, String levelName, String levelId, class_2338 cornerOne, class_2338 cornerTwo,
                                         int atmosphere, boolean overrideScores) implements class_8710 {

    public static final class_8710.class_9154<UpdateExitGateBlockPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "update_exit_gate_block"));

    public static final class_9139<class_9129, UpdateExitGateBlockPayload> CODEC = class_9139.method_56437(
            (buf, value) -> write(buf, value),
            (buf) -> read(buf)
    );

    /**
     * This order is the wire format: pos, levelName, levelId, cornerOne, cornerTwo, atmosphere,
     * overrideScores. Moving or inserting a line here without the same change in read shifts every
     * later field.
     */
    private static void write(class_9129 buf, UpdateExitGateBlockPayload value) {
        class_2338.field_48404.encode(buf, value.pos());
        class_9135.field_48554.encode(buf, value.levelName());
        class_9135.field_48554.encode(buf, value.levelId());
        class_2338.field_48404.encode(buf, value.cornerOne());
        class_2338.field_48404.encode(buf, value.cornerTwo());
        class_9135.field_49675.encode(buf, value.atmosphere());
        class_9135.field_48547.encode(buf, value.overrideScores());
    }

    /**
     * Java evaluates constructor arguments left to right, so these decodes run in the order write
     * used; swapping the two string lines or the corner lines would still decode without error but
     * fill the wrong components.
     */
    private static UpdateExitGateBlockPayload read(class_9129 buf) {
        return new UpdateExitGateBlockPayload(
                class_2338.field_48404.decode(buf),
                class_9135.field_48554.decode(buf),
                class_9135.field_48554.decode(buf),
                class_2338.field_48404.decode(buf),
                class_2338.field_48404.decode(buf),
                class_9135.field_49675.decode(buf),
                class_9135.field_48547.decode(buf)
        );
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

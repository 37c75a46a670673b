package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Reports the outcome of a level load or save; failureReason holds one of the REASON constants,
 * and REASON_NONE is used when nothing failed or the failure has no reason of its own.
 */
public record LevelActionResultPayload(boolean load, boolean success, int failureReason) implements class_8710 {
    public static final int REASON_NONE = 0;
    public static final int REASON_MISSING_START = 1;

    public static final class_8710.class_9154<LevelActionResultPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "level_action_result"));
    public static final class_9139<class_9129, LevelActionResultPayload> CODEC = class_9139.method_56436(
            class_9135.field_48547, LevelActionResultPayload::load,
            class_9135.field_48547, LevelActionResultPayload::success,
            class_9135.field_48550, LevelActionResultPayload::failureReason,
            LevelActionResultPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

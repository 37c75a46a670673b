/*
 * Carries a class_2338 and a long score under the path send_latest_score in the neon-white
 * namespace.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SendLatestScorePayload(class_2338 pos, long score)  implements class_8710 {
    public static final class_8710.class_9154<SendLatestScorePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "send_latest_score"));
    /**
     * pos goes first through class_2338.field_48404, then score through class_9135.field_48551,
     * matching the parameter order the constructor expects.
     */
    public static final class_9139<class_9129, SendLatestScorePayload> CODEC = class_9139.method_56435(
            class_2338.field_48404, SendLatestScorePayload::pos,
            class_9135.field_48551, SendLatestScorePayload::score,
            SendLatestScorePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

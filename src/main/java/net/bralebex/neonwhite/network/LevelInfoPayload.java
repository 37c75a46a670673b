/*
 * Carries a hasLevel flag, a level name, an author and a list of LevelScore entries under the path
 * level_info in the neon-white namespace.
 */
package net.bralebex.neonwhite.network;

import java.util.List;

import net.bralebex.neonwhite.level.LevelScore;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record LevelInfoPayload(boolean hasLevel, String levelName, String author, List<LevelScore> scores) implements class_8710 {
    public static final class_8710.class_9154<LevelInfoPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "level_info"));
    /**
     * All four components are part of the codec whatever hasLevel holds. scores uses a codec
     * derived from LevelScore.PACKET_CODEC through method_56433 and class_9135.method_56363(), so
     * the list's wire form depends on LevelScore's codec. Both strings use class_9135.field_48554.
     */
    public static final class_9139<class_9129, LevelInfoPayload> CODEC = class_9139.method_56905(
            class_9135.field_48547, LevelInfoPayload::hasLevel,
            class_9135.field_48554, LevelInfoPayload::levelName,
            class_9135.field_48554, LevelInfoPayload::author,
            LevelScore.PACKET_CODEC.method_56433(class_9135.method_56363()), LevelInfoPayload::scores,
            LevelInfoPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * Carries a hit point as three doubles, plus a packed block position, a block state id and a
 * direction ordinal. A hand-written codec moves these fields, and two helpers turn the packed
 * values back into a class_2338 and a class_2350.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record BulletHitPayload(double x, double y, double z, long blockPosEncoded, int blockStateId, int directionOrdinal) implements class_8710 {
    public static final class_8710.class_9154<BulletHitPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "bullet_hit"));

    /**
     * decode must read fields in the same order encode writes them: x, y, z, the packed position,
     * the state id, then the direction ordinal. Changing one side alone shifts every later field.
     */
    public static final class_9139<class_9129, BulletHitPayload> CODEC = new class_9139<>() {
        @Override
        public BulletHitPayload decode(class_9129 buf) {
            return new BulletHitPayload(
                    buf.readDouble(), buf.readDouble(), buf.readDouble(),
                    buf.method_10792(),
                    buf.method_10816(),
                    buf.readInt()
            );
        }

        @Override
        public void encode(class_9129 buf, BulletHitPayload value) {
            buf.method_52940(value.x()); buf.method_52940(value.y()); buf.method_52940(value.z());
            buf.method_10791(value.blockPosEncoded());
            buf.method_10804(value.blockStateId());
            buf.method_52997(value.directionOrdinal());
        }
    };

    public class_2338 blockPos() {
        return class_2338.method_10092(blockPosEncoded);
    }

    public class_2350 direction() {
        // Indexes class_2350.values() directly, so an ordinal below 0, or not below the number of
        // constants, throws ArrayIndexOutOfBoundsException.
        return class_2350.values()[directionOrdinal];
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * Holds one player's completion time in milliseconds and converts it for the network and for
 * saving. PACKET_CODEC writes player, then timeMillis, and rebuilds the record through the
 * constructor. toNbt and fromNbt share the Player and TimeMillis keys, so those keys must stay in
 * step.
 */
package net.bralebex.neonwhite.level;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2487;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record LevelScore(String player, long timeMillis) {
    public static final class_9139<ByteBuf, LevelScore> PACKET_CODEC = class_9139.method_56435(
            class_9135.field_48554, LevelScore::player,
            class_9135.field_48551, LevelScore::timeMillis,
            LevelScore::new);

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Player", this.player);
        nbt.method_10544("TimeMillis", this.timeMillis);
        return nbt;
    }

    public static LevelScore fromNbt(class_2487 nbt) {
        return new LevelScore(nbt.method_10558("Player"), nbt.method_10537("TimeMillis"));
    }
}

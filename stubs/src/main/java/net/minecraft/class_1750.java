// Stand-in for Minecraft's item/ItemPlacementContext: the player placing a block, used for the placed state's facing.
package net.minecraft;

public class class_1750 {
    private final class_1657 player;

    public class_1750(class_1657 player) {
        this.player = player;
    }

    /** getPlayer */
    public class_1657 method_8036() {
        return player;
    }

    /** getHorizontalPlayerFacing: the horizontal direction closest to where the player looks. */
    public class_2350 method_8042() {
        // No player gives south here; the real context gives north.
        double yaw = Math.toRadians(player == null ? 0.0 : player.method_36454());
        double lookX = -Math.sin(yaw);
        double lookZ = Math.cos(yaw);
        class_2350 best = null;
        double bestDot = -Double.MAX_VALUE;
        for (class_2350 d : class_2350.values()) {
            if (d.method_10164() != 0) continue;
            double dot = d.method_10148() * lookX + d.method_10165() * lookZ;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }
}

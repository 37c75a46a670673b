// Stand-in for Fabric API's PlayerLookup: finds the server players that can see a chunk or an entity.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * "Tracking" is modelled as: players in the same server world whose chunk is within the view
 * distance (square, in chunks) of the target chunk. The view distance defaults to the vanilla
 * server default of 10 chunks; the host sets its own with {@link #setViewDistance(int)}.
 */
public final class PlayerLookup {
    private static volatile int viewDistance = 10;

    private PlayerLookup() {
    }

    /** Host hook (not part of the Fabric API surface): the server's view distance in chunks. */
    public static void setViewDistance(int chunks) {
        if (chunks < 0) {
            throw new IllegalArgumentException("view distance must not be negative: " + chunks);
        }
        viewDistance = chunks;
    }

    /** Players that have the chunk at {@code pos} in view. */
    public static Collection<class_3222> tracking(class_3218 world, class_1923 pos) {
        class_2338 start = pos.method_8323();
        return near(world, start.method_10263() >> 4, start.method_10260() >> 4, null);
    }

    /** Players, other than the entity itself, that have the entity's chunk in view. */
    public static Collection<class_3222> tracking(class_1297 entity) {
        if (!(entity.method_37908() instanceof class_3218 world)) {
            throw new IllegalArgumentException("Only supported on server worlds");
        }
        class_2338 pos = entity.method_24515();
        return near(world, pos.method_10263() >> 4, pos.method_10260() >> 4, entity);
    }

    private static List<class_3222> near(class_3218 world, int chunkX, int chunkZ, class_1297 exclude) {
        int range = viewDistance;
        List<class_3222> result = new ArrayList<>();
        // Counts players by chunk distance only; Fabric asks the world's chunk manager and entity
        // tracker which players really track the target.
        for (Object candidate : world.method_18456()) {
            if (candidate instanceof class_3222 player && player != exclude) {
                class_2338 playerPos = player.method_24515();
                int dx = Math.abs((playerPos.method_10263() >> 4) - chunkX);
                int dz = Math.abs((playerPos.method_10260() >> 4) - chunkZ);
                if (dx <= range && dz <= range) {
                    result.add(player);
                }
            }
        }
        return result;
    }
}

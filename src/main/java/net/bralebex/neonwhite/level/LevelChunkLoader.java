package net.bralebex.neonwhite.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3230;
import net.minecraft.class_4208;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps the chunks of a running level loaded with a level ticket, keyed by the level's exit gate position, and runs
 * a callback once all of those chunks are loaded.
 */
public final class LevelChunkLoader {
    /**
     * The ticket is keyed by chunk position and compared by its packed long value.
     */
    private static final class_3230<class_1923> LEVEL_TICKET =
            class_3230.method_14291("neon_white_level", Comparator.comparingLong(class_1923::method_8324));
    // ticket radius passed when adding and removing the level tickets
    private static final int TICKET_RADIUS = 2;

    /**
     * Per level, the chunks that currently hold a ticket, so release can remove exactly what start
     * added.
     */
    private static final Map<class_4208, Set<class_1923>> FORCED = new HashMap<>();
    /**
     * Per level, at most one callback waiting for its chunks to load.
     */
    private static final Map<class_4208, Pending> PENDING = new HashMap<>();

    private LevelChunkLoader() {
    }

    private record Pending(class_3218 world, Set<class_1923> chunks, Runnable onReady) {
    }

    /**
     * Adds a ticket for every chunk, then runs the callback at once if all are loaded, otherwise
     * on a later server tick.
     */
    public static void startLevel(class_3218 world, class_2338 exitGatePos, Set<class_1923> chunks, Runnable onReady) {
        class_4208 key = class_4208.method_19443(world.method_27983(), exitGatePos);
        // Restarting a level drops any earlier waiting callback, so only the newest one ever runs.
        PENDING.remove(key);
        for (class_1923 cp : chunks) {
            world.method_14178().method_17297(LEVEL_TICKET, cp, TICKET_RADIUS, cp);
        }
        // Chunks accumulate across restarts; duplicates collapse in the set, and all are released
        // together.
        FORCED.computeIfAbsent(key, k -> new HashSet<>()).addAll(chunks);

        if (isReady(world, chunks)) {
            onReady.run();
        } else {
            // the chunks are not loaded yet – run the callback on the server tick in which they all are
            PENDING.put(key, new Pending(world, chunks, onReady));
        }
    }

    /**
     * Drops a pending callback of the level and removes the tickets of all chunks forced for it.
     */
    public static void releaseLevel(class_3218 world, class_2338 exitGatePos) {
        // The key combines dimension and exit gate position, so the same position in another
        // dimension is a separate level.
        class_4208 key = class_4208.method_19443(world.method_27983(), exitGatePos);
        PENDING.remove(key);

        // Without an earlier start there are no tickets to remove and nothing happens.
        Set<class_1923> chunks = FORCED.remove(key);
        if (chunks != null) {
            for (class_1923 cp : chunks) {
                world.method_14178().method_17300(LEVEL_TICKET, cp, TICKET_RADIUS, cp);
            }
        }
    }

    /**
     * Polls every waiting level and runs the callbacks whose chunks have all loaded.
     */
    public static void onServerTick(MinecraftServer server) {
        if (PENDING.isEmpty()) {
            return;
        }
        /* we need a list in order to remove them from the map */
        List<class_4208> ready = new ArrayList<>();
        for (Map.Entry<class_4208, Pending> entry : PENDING.entrySet()) {
            if (isReady(entry.getValue().world(), entry.getValue().chunks())) {
                ready.add(entry.getKey());
            }
        }
        // Callbacks run after iteration ends, so a callback that starts or releases a level cannot
        // disturb the loop.
        for (class_4208 key : ready) {
            Pending pending = PENDING.remove(key);
            // An earlier callback in this loop may already have released this level.
            if (pending != null) {
                pending.onReady().run();
            }
        }
    }

    /**
     * An empty chunk set counts as ready.
     */
    private static boolean isReady(class_3218 world, Set<class_1923> chunks) {
        for (class_1923 cp : chunks) {
            if (!world.method_37118(cp.method_8323())) {
                return false;
            }
        }
        return true;
    }
}

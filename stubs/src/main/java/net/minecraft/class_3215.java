// Stand-in for Minecraft's ServerChunkManager: holds chunk tickets; a chunk is loaded while a ticket or a player is near it.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3215 {
    /** How far, in chunks, players keep chunks loaded. */
    public static final int PLAYER_LOAD_RADIUS = 10;

    private record Ticket(class_3230<?> type, int chunkX, int chunkZ, int radius, Object argument) {
    }

    private final class_3218 world;
    private final Set<Ticket> tickets = new LinkedHashSet<>();

    public class_3215(class_3218 world) {
        this.world = world;
    }

    /** addTicket: keeps the chunks within radius of pos loaded; the same ticket added again is held once. */
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
        class_2338 start = pos.method_8323();
        tickets.add(new Ticket(type, start.method_10263() >> 4, start.method_10260() >> 4, radius, argument));
    }

    /** removeTicket: drops the ticket added with the same type, chunk, radius and argument. */
    public <T> void method_17300(class_3230<T> type, class_1923 pos, int radius, T argument) {
        class_2338 start = pos.method_8323();
        tickets.remove(new Ticket(type, start.method_10263() >> 4, start.method_10260() >> 4, radius, argument));
    }

    /** Number of tickets held (host hook). */
    public int getTicketCount() {
        return tickets.size();
    }

    /** Whether the chunk is loaded: inside a ticket's radius or near a player of the world. */
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        for (Ticket t : tickets) {
            // Covers a whole square of chunks at once, with no ticket levels as the game uses.
            if (Math.max(Math.abs(t.chunkX() - chunkX), Math.abs(t.chunkZ() - chunkZ)) <= t.radius()) return true;
        }
        for (class_1657 player : world.method_18456()) {
            int px = (int) Math.floor(player.method_23317()) >> 4;
            int pz = (int) Math.floor(player.method_23321()) >> 4;
            if (Math.max(Math.abs(px - chunkX), Math.abs(pz - chunkZ)) <= PLAYER_LOAD_RADIUS) return true;
        }
        return false;
    }
}

// Stand-in for Minecraft's server/PlayerManager: the players connected to the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_3324 {
    private final net.minecraft.server.MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(net.minecraft.server.MinecraftServer server) {
        this.server = server;
    }

    /**
     * A read-only view here; Minecraft's PlayerManager hands out its own mutable list.
     */
    public List<class_3222> method_14571() { return Collections.unmodifiableList(players); }

    public void addPlayer(class_3222 player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.playerName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}

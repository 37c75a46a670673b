// Stand-in for Minecraft's server/PlayerManager: the players connected to the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final net.minecraft.server.MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(net.minecraft.server.MinecraftServer server) {
        this.server = server;
    }

    public net.minecraft.server.MinecraftServer method_14561() { return server; }

    public List<class_3222> method_14571() { return Collections.unmodifiableList(players); }

    public void addPlayer(class_3222 player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public void method_14611(class_3222 player) { players.remove(player); }

    public int method_14574() { return players.size(); }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.playerName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public void method_14581(class_2596<?> packet) {
        for (class_3222 player : players) {
            if (player.field_13987 != null) {
                player.field_13987.method_14364(packet);
            }
        }
    }
}

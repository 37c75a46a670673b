// Stand-in for Minecraft's server/world/ServerWorld: the server side world with its server, players, chunk tickets and particle sending.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 implements class_5281 {
    private final net.minecraft.server.MinecraftServer server;
    private final class_3215 chunkManager;
    private final long seed;

    public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> registryKey, class_5455 registryManager, long seed) {
        super(false, registryKey, registryManager, seed);
        this.server = server;
        this.seed = seed;
        this.chunkManager = new class_3215(this);
    }

    public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> registryKey, class_5455 registryManager) {
        this(server, registryKey, registryManager, 0L);
    }

    /** tick: one server tick of this world. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // The shouldKeepTicking argument is ignored, unlike the game, which passes it on so that a
        // late tick can cut its work short.
        tickWorld();
    }

    @Override
    public net.minecraft.server.MinecraftServer method_8503() {
        return server;
    }

    @Override
    public long method_8412() {
        return seed;
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (entity instanceof class_3222 player) players.add(player);
        }
        return players;
    }

    /** getChunkManager */
    public class_3215 method_14178() {
        return chunkManager;
    }

    /** shouldTickEntity: whether the chunk holding pos is loaded. */
    public boolean method_37118(class_2338 pos) {
        return chunkManager.isChunkLoaded(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /**
     * spawnParticles for one player: sent (recorded) when the player is within 32 blocks, or 512
     * when forced. Returns whether it was sent.
     */
    public boolean method_14166(class_3222 viewer, class_2394 particle, boolean force, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        if (viewer.method_37908() != this) return false;
        double dx = viewer.method_23317() - x;
        double dy = viewer.method_23318() - y;
        double dz = viewer.method_23321() - z;
        double distSq = dx * dx + dy * dy + dz * dz;
        double limit = force ? 512.0 : 32.0;
        if (distSq >= limit * limit) return false;
        recordEvent(String.format("particle %s x%d at %.2f %.2f %.2f spread %.2f %.2f %.2f speed %.2f to player %d", particle.method_10295(), count, x, y, z, deltaX, deltaY, deltaZ, speed, viewer.method_5628()));
        if (viewer.field_13987 != null) {
            viewer.field_13987.method_14364(new class_2675(particle, force, x, y, z, (float) deltaX, (float) deltaY, (float) deltaZ, (float) speed, count));
        }
        return true;
    }

    @Override
    public void method_8421(class_1297 entity, byte status) {
        // Every player in this world gets the status packet, unlike the game, which sends it only
        // to players tracking the entity.
        for (class_3222 player : method_18456()) {
            if (player.field_13987 != null) {
                player.field_13987.method_14364(new class_2663(entity.method_5628(), status));
            }
        }
    }
}

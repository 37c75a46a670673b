// Stand-in for Minecraft's server/command/ServerCommandSource: the entity, permission level, server and feedback output of a command.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 implements class_8839<class_2168>, class_2172 {
    private final class_1297 entity;
    private final int level;
    private final net.minecraft.server.MinecraftServer server;
    private final Consumer<class_2561> output;

    /** Feedback goes to the output (the player's chat on the host side). */
    public class_2168(class_1297 entity, int level, net.minecraft.server.MinecraftServer server, Consumer<class_2561> output) {
        this.entity = entity;
        this.level = level;
        this.server = server;
        this.output = output;
    }

    @Override
    public boolean method_9259(int level) { return this.level >= level; }

    public class_1297 method_9228() { return entity; }

    public class_3222 method_44023() {
        return entity instanceof class_3222 player ? player : null;
    }

    public net.minecraft.server.MinecraftServer method_9211() { return server; }

    public class_3218 method_9225() {
        return entity != null && entity.method_37908() instanceof class_3218 world ? world : null;
    }

    /**
     * Ignores broadcastToOps, which in the game also sends the message to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (output != null) {
            output.accept(feedback.get());
        }
    }
}

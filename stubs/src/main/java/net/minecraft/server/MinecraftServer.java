// Stand-in for Minecraft's server/MinecraftServer: the player manager, a task queue run on the next tick, and the tick count.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final class_3324 playerManager;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final List<class_3218> worlds = new ArrayList<>();
    private int ticks;

    public MinecraftServer() {
        this.playerManager = new class_3324(this);
    }

    public class_3324 method_3760() { return playerManager; }

    public void addWorld(class_3218 world) { worlds.add(world); }

    /** Queues the task; it runs at the start of the next tick, on the server thread. */
    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One server tick: counts it and runs the tasks queued before it. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        this.runTasks();
    }

    public void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}

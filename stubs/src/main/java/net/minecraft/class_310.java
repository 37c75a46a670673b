// Stand-in for Minecraft's client/MinecraftClient: the client singleton; ticks input, screens, particles, sounds and renders frames.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Builds the client's managers and renderers, loads resources, then each tick runs queued tasks,
 * the GUI, game mode, input, the player and particles.
 */
public class class_310 implements Executor {
    private static class_310 field_1700;
    public static final boolean field_1703 = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("mac");

    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Deque<String> profilerPath = new ArrayDeque<>();
    private final class_3695 profiler = new class_3695() {
        @Override
        public void method_15396(String location) {
            profilerPath.push(location);
        }

        @Override
        public void method_15407() {
            if (profilerPath.isEmpty()) {
                throw new IllegalStateException("Profiler pop without push");
            }
            profilerPath.pop();
        }
    };
    private final class_1041 window;
    private final class_276 framebuffer;
    /** The resource namespaces: the game's own and each loaded mod's id. */
    private final class_3300 resourceManager = () -> {
        Set<String> namespaces = new java.util.LinkedHashSet<>(Set.of("minecraft"));
        net.fabricmc.loader.impl.FabricLoaderImpl.INSTANCE.getMods().forEach(mod -> namespaces.add(mod.id()));
        return namespaces;
    };
    private final class_1060 textureManager = new class_1060();
    private final class_1092 bakedModelManager = new class_1092(textureManager);
    private final class_1144 soundManager = new class_1144();
    private final class_776 blockRenderManager;
    private final class_918 itemRenderer;
    private final class_4599 bufferBuilders = new class_4599();
    /** Its clock is the game time in milliseconds (a frame is rendered at the current tick). */
    private final class_9779 renderTickCounter = new class_9779(20.0f, 0L);
    /**
     * Nothing in this stub sets this, so the client always ticks as unpaused.
     */
    private boolean paused;
    private class_1297 cameraEntity;
    private class_634 networkHandler;

    public class_638 field_1687;
    public final class_315 field_1690;
    public class_1297 field_1692;
    public final class_702 field_1713;
    public class_746 field_1724;
    private int field_1752;
    public class_437 field_1755;
    public class_636 field_1761;
    public class_239 field_1765;
    public int field_1771;
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773;
    public final class_761 field_1769;
    public final class_898 field_1731;
    public final class_824 field_27741 = new class_824();
    public final class_329 field_1705;

    public class_310(int width, int height) {
        field_1700 = this;
        this.window = new class_1041(width, height);
        this.framebuffer = new class_276(width, height);
        this.field_1690 = new class_315(this);
        this.field_1713 = new class_702(null);
        this.blockRenderManager = new class_776(bakedModelManager);
        this.itemRenderer = new class_918(textureManager, bakedModelManager);
        this.field_1731 = new class_898(this, itemRenderer, blockRenderManager, field_1772, field_1690);
        class_759 heldItemRenderer = new class_759(this, field_1731, itemRenderer);
        this.field_1773 = new class_757(this, heldItemRenderer, resourceManager, bufferBuilders);
        this.field_1769 = new class_761(this, field_1731, field_27741, bufferBuilders);
        this.field_1761 = new class_636(this);
        this.field_1705 = new class_329(this);
        reloadResources();
    }

    /**
     * reloadResources (the first load, and F3+T): the game's reloaders, then the listeners mods
     * registered with Fabric's ResourceManagerHelper, each reload from the resource manager.
     */
    public void reloadResources() {
        this.field_27741.method_14491(resourceManager);
        this.field_1731.method_14491(resourceManager);
        loadLanguage();
        net.fabricmc.fabric.api.resource.ResourceManagerHelper.get(class_3264.field_14188).reload(resourceManager);
    }

    /** LanguageManager.reload: each namespace's assets/<ns>/lang/en_us.json fills the translation table. */
    private void loadLanguage() {
        for (String namespace : resourceManager.method_14487()) {
            try (java.io.InputStream in = class_310.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                if (in != null) {
                    java.util.Map<String, String> entries = new java.util.HashMap<>();
                    com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8))
                            .getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                    class_2477.method_10517().putAll(entries);
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    public class_310() {
        this(854, 480);
    }

    /**
     * Unlike Minecraft, which only returns the instance made at startup, this builds an 854 by 480
     * client when none exists.
     */
    public static class_310 method_1551() {
        if (field_1700 == null) {
            new class_310();
        }
        return field_1700;
    }

    /** The play connection's client end, set when the client joins a server. */
    public void setNetworkHandler(class_634 networkHandler) {
        this.networkHandler = networkHandler;
    }

    /** getNetworkHandler */
    public class_634 method_1562() {
        return networkHandler;
    }

    /** joinWorld: sets the world and local player the client plays in. */
    public void method_1481(class_638 world, class_746 player) {
        this.field_1687 = world;
        this.field_1724 = player;
        this.cameraEntity = player;
        this.field_1713.method_3045(world);
    }

    /** On the client thread a task runs at once unless it would overtake queued ones; one handed on by a running task keeps its place. */
    @Override
    public void execute(Runnable task) {
        // On the client thread Minecraft queues a task only while queued tasks are running and
        // otherwise runs it at once; this stub instead runs it at once during that run and queues
        // it when others are waiting.
        if (Thread.currentThread() == thread && (tasks.isEmpty() || runningTasks)) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    private boolean runningTasks;

    public void method_18858(Runnable task) {
        tasks.add(task);
    }

    /** runTasks: the tasks queued for the client thread (packets received, scheduled work). */
    public void method_5383() {
        Runnable task;
        runningTasks = true;
        try {
            while ((task = tasks.poll()) != null) {
                task.run();
            }
        } finally {
            runningTasks = false;
        }
    }

    public void method_1574() {
        method_5383();
        if (this.field_1752 > 0) {
            this.field_1752--;
        }
        this.profiler.method_15396("gui");
        if (!this.paused) {
            this.field_1705.method_1742(this.paused);
        }
        this.profiler.method_15407();
        this.field_1773.method_3190(1.0f);
        this.profiler.method_15396("gameMode");
        if (!this.paused && this.field_1687 != null) {
            this.field_1761.method_2927();
        }
        this.profiler.method_15407();
        if (this.field_1755 == null && this.field_1724 != null) {
            if (this.field_1771 > 0) {
                this.field_1771--;
            }
            this.profiler.method_15396("keyboard");
            this.method_1508();
            this.profiler.method_15407();
        } else if (this.field_1755 != null) {
            this.field_1755.method_25393();
        }
        if (this.field_1687 != null) {
            if (!this.paused) {
                this.field_1773.method_3182();
                if (this.field_1724 != null) {
                    this.field_1724.method_5773();
                }
            }
            this.profiler.method_15396("particles");
            if (!this.paused) {
                this.field_1713.method_3057();
            }
            this.profiler.method_15407();
        }
        this.soundManager.tick(this.paused);
    }

    /** handleInputEvents: hotbar keys, inventory, drop, attack, use and block breaking. */
    public void method_1508() {
        for (int i = 0; i < 9; i++) {
            if (this.field_1690.field_1852[i].method_1436()) {
                this.field_1724.method_31548().field_7545 = i;
            }
        }
        while (this.field_1690.field_1824.method_1436()) {
            this.field_1690.method_31043(this.field_1690.method_31044().method_31036());
        }
        while (this.field_1690.field_1831.method_1436()) {
            if (!this.field_1724.method_7325() && this.networkHandler != null) {
                this.networkHandler.method_52787(new class_2846(class_2846.class_2847.field_12969, class_2338.field_10980, class_2350.field_11033));
            }
        }
        while (this.field_1690.field_1822.method_1436()) {
            this.method_1507(new class_490(this.field_1724));
        }
        while (this.field_1690.field_1869.method_1436()) {
            if (!this.field_1724.method_7325()) {
                this.field_1724.method_7290(this.field_1690.field_1832.method_1434());
            }
        }
        while (this.field_1690.field_1886.method_1436()) {
            this.method_1536();
        }
        while (this.field_1690.field_1904.method_1436()) {
            this.method_1583();
        }
        if (this.field_1690.field_1904.method_1434() && this.field_1752 == 0) {
            this.method_1583();
        }
        // Minecraft also skips breaking on a tick whose attack started breaking and needs the
        // cursor locked; here only the open screen and the held key decide.
        this.method_1590(this.field_1755 == null && this.field_1690.field_1886.method_1434());
    }

    /** doAttack: attacks the entity or block under the crosshair; true when a block started breaking. */
    public boolean method_1536() {
        if (this.field_1771 > 0) {
            return false;
        }
        if (this.field_1765 == null || this.field_1724 == null) {
            return false;
        }
        boolean breaking = false;
        switch (this.field_1765.method_17783()) {
            case field_1331 -> this.field_1761.method_2918(this.field_1724, ((class_3966) this.field_1765).method_17782());
            case field_1332 -> {
                class_3965 hit = (class_3965) this.field_1765;
                class_2338 pos = hit.method_17777();
                if (!this.field_1687.method_8320(pos).method_26215()) {
                    this.field_1761.method_2910(pos, hit.method_17780());
                    breaking = this.field_1687.method_8320(pos).method_26215();
                    break;
                }
                // Minecraft sets this cooldown only when the game mode limits attack speed, which
                // creative does not; this stub always sets it.
                this.field_1771 = 10;
            }
            case field_1333 -> this.field_1771 = 10;
        }
        return breaking;
    }

    /** doItemUse: for each hand, the targeted block's use, else the item's use; stops at the first that is accepted. */
    public void method_1583() {
        if (this.field_1761.method_2923() || this.field_1724 == null) {
            return;
        }
        this.field_1752 = 4;
        // Unlike Minecraft, an entity under the crosshair is not used here; only a block target
        // and the held item are tried.
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = this.field_1724.method_5998(hand);
            if (this.field_1765 != null && this.field_1765.method_17783() == class_239.class_240.field_1332) {
                class_1269 result = this.field_1761.method_2896(this.field_1724, hand, (class_3965) this.field_1765);
                if (result.method_23665()) {
                    return;
                }
                if (result == class_1269.field_5814) {
                    return;
                }
            }
            if (!stack.method_7960()) {
                class_1269 result = this.field_1761.method_2919(this.field_1724, hand);
                if (result.method_23665()) {
                    return;
                }
            }
        }
    }

    /** handleBlockBreaking: keeps digging the targeted block while the attack key is held. */
    public void method_1590(boolean breaking) {
        if (!breaking) {
            // Minecraft resets the cooldown to zero when the key is up; here a positive cooldown
            // stays.
            this.field_1771 = Math.max(this.field_1771, 0);
            this.field_1761.method_2925();
            return;
        }
        if (this.field_1771 <= 0 && this.field_1765 != null && this.field_1765.method_17783() == class_239.class_240.field_1332) {
            class_3965 hit = (class_3965) this.field_1765;
            class_2338 pos = hit.method_17777();
            if (!this.field_1687.method_8320(pos).method_26215()) {
                this.field_1761.method_2902(pos, hit.method_17780());
            }
        } else {
            this.field_1761.method_2925();
        }
    }

    /** setScreen: closes the old screen and sizes/initialises the new one. */
    public void method_1507(class_437 screen) {
        if (this.field_1755 != null) {
            this.field_1755.method_25432();
        }
        // Minecraft replaces a null screen with the title screen when no world is loaded; here
        // null just closes the screen.
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, this.window.method_4486(), this.window.method_4502());
        }
    }

    public class_9779 method_61966() {
        return renderTickCounter;
    }

    public class_3695 method_16011() {
        return profiler;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public boolean method_1493() {
        return paused;
    }

    public static boolean method_1498() {
        return !method_1551().field_1690.field_1842;
    }

    public class_276 method_1522() {
        return framebuffer;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public class_898 method_1561() {
        return field_1731;
    }

    public class_1092 method_1554() {
        return bakedModelManager;
    }

    public class_1297 method_1560() {
        // Minecraft returns the camera entity as set, even null; this falls back to the player.
        return cameraEntity != null ? cameraEntity : field_1724;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }
}

// Stand-in for Minecraft's world/World: block states by position over a flat floor, block entities, entities by id, ticking, sounds/particles recorded as events, raycasts and explosions.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936, AutoCloseable {
    /** Lowest block row of the world; below it there is only air. */
    public static final int BOTTOM_Y = -64;

    public final boolean field_9236;
    private final class_5321<class_1937> registryKey;
    private final class_5455 registryManager;
    private final class_5819 random;
    private final class_8109 damageSources;
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new LinkedHashMap<>();
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final List<String> events = new ArrayList<>();
    private final List<class_2338> blockUpdates = new ArrayList<>();
    /** Highest row of the flat floor; rows from BOTTOM_Y up to it hold floorState unless changed. */
    private int floorTopY = -1;
    private class_2680 floorState;
    private long time;
    private long timeOfDay = 6000L;

    protected class_1937(boolean isClient, class_5321<class_1937> registryKey, class_5455 registryManager, long seed) {
        this.field_9236 = isClient;
        this.registryKey = registryKey;
        this.registryManager = registryManager;
        this.random = class_5819.method_43049(seed);
        this.damageSources = new class_8109(registryManager);
    }

    @Override
    public void close() {
        entities.clear();
        blockEntities.clear();
    }

    // ---- blocks ----

    /** Sets the flat floor: rows from BOTTOM_Y to topY hold the state (host hook). */
    public void setFloor(int topY, class_2680 state) {
        this.floorTopY = topY;
        this.floorState = state;
    }

    private class_2680 naturalState(int y) {
        if (y >= BOTTOM_Y && y <= floorTopY) {
            return floorState != null ? floorState : class_2246.field_10340.method_9564();
        }
        return class_2246.field_10124.method_9564();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos.method_10063());
        return state != null ? state : naturalState(pos.method_10264());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10063());
    }

    /** All block entities in the world (host hook). */
    public List<class_2586> getBlockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2338 at = pos.method_10062();
        class_2680 old = method_8320(at);
        if (old == state) return false;
        long key = at.method_10063();
        if (state == naturalState(at.method_10264())) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        class_2586 existing = blockEntities.get(key);
        if (old.method_26204() != state.method_26204()) {
            if (existing != null) {
                existing.method_11012();
                blockEntities.remove(key);
            }
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 created = provider.method_10123(at, state);
                if (created != null) {
                    created.method_31662(this);
                    blockEntities.put(key, created);
                }
            }
        } else if (existing != null) {
            existing.method_31664(state);
        }
        // Flag 1 is ignored, so neighbours are never updated, unlike Minecraft; only flag 2
        // records the change.
        if ((flags & 2) != 0) {
            method_8413(at, old, state, flags);
        }
        return true;
    }

    /** setBlockState with flags 3 (notify neighbours and listeners). */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        recordEvent("block_break " + state + " at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + (drop ? " with drops" : ""));
        // Air always replaces the block and nothing drops even when asked; Minecraft leaves the
        // fluid's block, spawns the drops and emits a block-destroy game event.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** updateListeners: the block changed; remembered so the host can send it to clients. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        blockUpdates.add(pos.method_10062());
    }

    /** The positions whose blocks were updated since the last call, oldest first (host hook). */
    public List<class_2338> drainBlockUpdates() {
        List<class_2338> copy = new ArrayList<>(blockUpdates);
        blockUpdates.clear();
        return copy;
    }

    // ---- entities ----

    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity == null || entity.method_31481()) return false;
        entities.put(entity.method_5628(), entity);
        return true;
    }

    /** Removes an entity from the world by id (host hook). */
    public void removeEntity(int id) {
        entities.remove(id);
    }

    /** getEntityById, or null when absent or removed. */
    public class_1297 method_8469(int id) {
        class_1297 entity = entities.get(id);
        return entity == null || entity.method_31481() ? null : entity;
    }

    /** All entities present and not removed (host hook). */
    public List<class_1297> getEntities() {
        List<class_1297> list = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (!entity.method_31481()) list.add(entity);
        }
        return list;
    }

    private static boolean intersects(class_238 a, class_238 b) {
        return a.field_1323 < b.field_1320 && a.field_1320 > b.field_1323
                && a.field_1322 < b.field_1325 && a.field_1325 > b.field_1322
                && a.field_1321 < b.field_1324 && a.field_1324 > b.field_1321;
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> result = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (entity == except) continue;
            class_238 entityBox = entity.method_5829();
            if (entityBox != null && intersects(entityBox, box) && predicate.test(entity)) result.add(entity);
        }
        return result;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (!entityClass.isInstance(entity)) continue;
            T typed = entityClass.cast(entity);
            class_238 entityBox = entity.method_5829();
            if (entityBox != null && intersects(entityBox, box) && predicate.test(typed)) result.add(typed);
        }
        return result;
    }

    @Override
    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (entity instanceof class_1657 player) players.add(player);
        }
        return players;
    }

    // ---- ticking ----

    /** One world tick: time advances, entities tick, then block entity tickers run; removed entities leave. */
    public void tickWorld() {
        time++;
        timeOfDay++;
        for (class_1297 entity : new ArrayList<>(entities.values())) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.values().removeIf(class_1297::method_31481);
        method_18471();
    }

    /** tickBlockEntities: runs each block entity's ticker from its block. */
    @SuppressWarnings("unchecked")
    protected void method_18471() {
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntity.method_11015()) continue;
            class_2680 state = blockEntity.method_11010();
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558<class_2586> ticker = (class_5558<class_2586>) provider.method_31645(this, state, (class_2591<class_2586>) blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
    }

    /** getTime: ticks since the world started. */
    public long method_8510() {
        return time;
    }

    /** getTimeOfDay */
    public long method_8532() {
        return timeOfDay;
    }

    // ---- sounds, particles, events ----

    /** Adds a line to the event log the host prints. */
    public void recordEvent(String event) {
        events.add((field_9236 ? "[client] " : "[server] ") + event);
    }

    /** The recorded events since the last call, oldest first (host hook). */
    public List<String> drainEvents() {
        List<String> copy = new ArrayList<>(events);
        events.clear();
        return copy;
    }

    /** playSound at a point */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        recordEvent(String.format("sound %s (%s) at %.2f %.2f %.2f volume %.2f pitch %.2f%s", sound, category, x, y, z, volume, pitch,
                except == null ? "" : " except player " + except.method_5628()));
    }

    /** playSoundFromEntity */
    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        // The sound is fixed at the entity's current position; Minecraft's entity sound follows
        // the entity as it moves.
        method_43128(except, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    /** playSound at a block position, heard by everyone but {@code source} when it is a player. */
    public void method_45445(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(source instanceof class_1657 player ? player : null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    /** sendEntityStatus: the server world sends it to the players (see ServerWorld). */
    public void method_8421(class_1297 entity, byte status) {
    }

    /** addParticle: servers draw nothing; the client world records it. */
    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    @Override
    public void method_33596(class_1297 entity, class_6880<class_5712> event, class_2338 pos) {
        recordEvent("game_event " + event + " at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
                + (entity == null ? "" : " by entity " + entity.method_5628()));
    }

    // ---- misc ----

    @Override
    public class_5819 method_8409() {
        return random;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_5455 method_30349() {
        return registryManager;
    }

    /** getRegistryKey */
    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    /** getDamageSources */
    public class_8109 method_48963() {
        return damageSources;
    }

    /**
     * createExplosion: builds the explosion, pushes and damages the entities in reach, then plays its
     * effects. The stand-in never breaks blocks (the mod only uses non-destroying explosions).
     */
    public class_1927 method_46668(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_7867 explosionSourceType, boolean particles, class_2394 particle, class_2394 emitterParticle, class_6880<class_3414> soundEvent) {
        // NONE gives KEEP and every other source DESTROY here; Minecraft maps NONE to DESTROY and
        // takes the others from game rules, keeping blocks for mobs when mob griefing is off.
        class_1927.class_4179 destruction = explosionSourceType == class_7867.field_40888 ? class_1927.class_4179.field_18685 : class_1927.class_4179.field_18686;
        class_1927 explosion = new class_1927(this, entity, damageSource, behavior, x, y, z, power, createFire, destruction, particle, emitterParticle, soundEvent);
        // No fire is ever set, even when createFire is true, unlike Minecraft.
        explosion.method_8348();
        explosion.method_8350(particles);
        return explosion;
    }

    /** ExplosionSourceType */
    public enum class_7867 {
        /** NONE */
        field_40888,
        /** BLOCK */
        field_40889,
        /** MOB */
        field_40890,
        /** TNT */
        field_40891;
    }
}

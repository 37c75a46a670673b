// Stand-in for Minecraft's ParticleManager: factories by type, live particles ticked each client tick.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    /** Factories by particle type; Fabric's ParticleFactoryRegistry registers into this map. */
    public final Map<class_2396<?>, class_707<?>> field_3835 = new HashMap<>();
    /**
     * One flat list, with no limit on how many particles live at once, unlike Minecraft's
     * ParticleManager, which keeps a queue per texture sheet and evicts the oldest past 16384.
     */
    private final List<class_703> particles = new ArrayList<>();
    private final Queue<class_703> newParticles = new ArrayDeque<>();
    /** Every particle added, in order (for a host to print). */
    public final List<class_703> added = new ArrayList<>();
    protected class_638 field_3834;

    public class_702(class_638 world) {
        this.field_3834 = world;
    }

    public void method_3045(class_638 world) {
        this.field_3834 = world;
        this.particles.clear();
        this.newParticles.clear();
    }

    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) {
        field_3835.put(type, factory);
    }

    public void method_3058(class_703 particle) {
        // The added list has no counterpart in Minecraft and is never emptied here, not even by
        // method_3045 when the world changes.
        added.add(particle);
        newParticles.add(particle);
    }

    public class_703 method_3056(class_2394 parameters, double x, double y, double z,
                                 double velocityX, double velocityY, double velocityZ) {
        class_703 particle = method_3055(parameters, x, y, z, velocityX, velocityY, velocityZ);
        if (particle != null) {
            method_3058(particle);
        }
        return particle;
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2394> class_703 method_3055(T parameters, double x, double y, double z,
                                                         double velocityX, double velocityY, double velocityZ) {
        class_2396<T> type = (class_2396<T>) parameters.method_10295();
        class_707<T> factory = (class_707<T>) field_3835.get(type);
        if (factory == null && ParticleFactoryRegistry.getInstance().get(type) != null) {
            // Fabric's pending factories are made once the type's sprite provider exists (on resource reload in the game).
            factory = ParticleFactoryRegistry.getInstance().get(type).create(new SpriteProvider(class_7923.field_41180.method_10221(type)));
            field_3835.put(type, factory);
        }
        return factory == null ? null : factory.method_3090(parameters, field_3834, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void method_3057() {
        for (class_703 particle : new ArrayList<>(particles)) {
            particle.method_3070();
            if (!particle.method_3086()) {
                particles.remove(particle);
            }
        }
        while (!newParticles.isEmpty()) {
            particles.add(newParticles.poll());
        }
    }

    /** The type's sprites from the particle atlas, as its particles/<id>.json lists them; a type with no file gets none. */
    private record SpriteProvider(List<class_1058> sprites) implements class_4002 {
        private static final class_1059 ATLAS = new class_1059(class_2960.method_60655("minecraft", "textures/atlas/particles.png"));

        SpriteProvider(class_2960 id) {
            this(new ArrayList<>());
            class_2960 file = class_2960.method_60655(id.method_12836(), "particles/" + id.method_12832() + ".json");
            try (Reader reader = class_310.method_1551().method_1478().openAsReader(file)) {
                for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                    sprites.add(ATLAS.method_4608(class_2960.method_60654(texture.getAsString())));
                }
            } catch (FileNotFoundException e) {
                // no texture list: the provider stays empty
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public class_1058 method_18138(int age, int maxAge) {
            return sprites.get(age * (sprites.size() - 1) / maxAge);
        }

        @Override
        public class_1058 method_18139(class_5819 random) {
            return sprites.get(Math.floorMod(random.method_43055(), sprites.size()));
        }
    }

    public List<class_703> particles() {
        return particles;
    }
}

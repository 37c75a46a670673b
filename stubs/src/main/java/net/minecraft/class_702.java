// Stand-in for Minecraft's ParticleManager: factories by type, live particles ticked each client tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class class_702 {
    /** Factories by particle type; Fabric's ParticleFactoryRegistry registers into this map. */
    public final Map<class_2396<?>, class_707<?>> field_3835 = new HashMap<>();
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
        class_707<T> factory = (class_707<T>) field_3835.get(parameters.method_10295());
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

    public List<class_703> particles() {
        return particles;
    }
}

// Stand-in for Fabric API's ResourceManagerHelper: per-resource-type lists of reload listeners the host runs on reload.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);

    private final List<SimpleSynchronousResourceReloadListener> listeners = new ArrayList<>();

    private ResourceManagerHelper() {
    }

    /** The helper for one resource type (client resources or server data). */
    public static synchronized ResourceManagerHelper get(class_3264 type) {
        Objects.requireNonNull(type, "type");
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    /**
     * Adds a listener, run on every reload of this resource type. A second listener with an id
     * already present is ignored.
     */
    public synchronized void registerReloadListener(SimpleSynchronousResourceReloadListener listener) {
        Objects.requireNonNull(listener, "listener");
        for (SimpleSynchronousResourceReloadListener existing : listeners) {
            if (existing.getFabricId().equals(listener.getFabricId())) {
                return;
            }
        }
        listeners.add(listener);
    }

    /** Host lookup (not part of the Fabric API surface): registered listeners, in order. */
    public synchronized List<SimpleSynchronousResourceReloadListener> getReloadListeners() {
        return List.copyOf(listeners);
    }

    /**
     * Host entry point (not part of the Fabric API surface): the host calls this after (re)loading
     * resources of this type; each listener reloads from {@code manager}, in registration order.
     */
    public void reload(class_3300 manager) {
        for (SimpleSynchronousResourceReloadListener listener : getReloadListeners()) {
            listener.method_14491(manager);
        }
    }
}

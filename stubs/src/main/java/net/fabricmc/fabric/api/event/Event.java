// Stand-in for Fabric API's Event: a list of listeners and an invoker that calls all of them.
package net.fabricmc.fabric.api.event;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Holds the listeners registered for one event. The invoker is built once, from the live
 * (read-only) listener list, so listeners registered later are still called. The host fires the
 * event with {@code EVENT.invoker().someMethod(...)}; listeners run in registration order.
 */
public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    private Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(Collections.unmodifiableList(listeners));
    }

    /**
     * Creates an event whose invoker is made by {@code invokerFactory}, which receives the live
     * listener list and returns an implementation of T that calls each listener.
     */
    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) {
        return new Event<>(invokerFactory);
    }

    public void register(T listener) {
        listeners.add(Objects.requireNonNull(listener, "listener"));
    }

    public T invoker() {
        return invoker;
    }
}

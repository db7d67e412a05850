// Stand-in for Fabric API's EventFactory: array-backed events whose invoker is rebuilt on each register.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Objects;
import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {}

    /**
     * Unlike Fabric API's events, these have no listener phases and run listeners in registration
     * order.
     */
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>() {
            @SuppressWarnings("unchecked")
            private T[] handlers = (T[]) Array.newInstance(type, 0);

            { invoker = invokerFactory.apply(handlers); }

            @Override
            public synchronized void register(T listener) {
                handlers = Arrays.copyOf(handlers, handlers.length + 1);
                handlers[handlers.length - 1] = Objects.requireNonNull(listener, "listener");
                invoker = invokerFactory.apply(handlers);
            }
        };
    }
}

// Stand-in for Minecraft's HandledScreens (net.minecraft.client.gui.screen.ingame.HandledScreens), by its intermediary name: the screen made for each screen handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, Provider<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, Provider<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) throw new IllegalStateException("Duplicate registration for " + class_7923.field_41187.method_10221(type));
    }

    public static Provider<?, ?> get(class_3917<?> type) { return PROVIDERS.get(type); }

    /** The server opened a screen of this type: the client builds its handler and the registered screen, and shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void open(class_3917<T> type, class_310 client, int syncId, class_2561 title) {
        Provider<T, ?> provider = (Provider<T, ?>) PROVIDERS.get(type);
        if (provider == null) {
            System.err.println("Failed to create screen for menu type: " + class_7923.field_41187.method_10221(type));
            return;
        }
        class_1661 inventory = client.field_1724.method_31548();
        T handler = type.create(syncId, inventory);
        class_465<T> screen = provider.create(handler, inventory, title);
        client.field_1724.field_7512 = handler;
        client.setScreen(screen);
    }

    /** Stand-in for HandledScreens.Provider. */
    @FunctionalInterface
    public interface Provider<T extends class_1703, U extends class_465<T>> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}

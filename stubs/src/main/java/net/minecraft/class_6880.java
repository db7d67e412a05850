// Stand-in for Minecraft's RegistryEntry (net.minecraft.registry.entry.RegistryEntry), by its intermediary name.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    String method_55840();

    boolean method_40220(class_6862<T> tag);

    /** Stand-in for RegistryEntry.Reference: an entry bound to its key in a registry. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public class_5321<T> registryKey() { return key; }

        @Override
        public T comp_349() { return value; }

        @Override
        public String method_55840() { return key.value().toString(); }

        @Override
        public boolean method_40220(class_6862<T> tag) { return class_6862.contains(tag, key.value()); }
    }
}

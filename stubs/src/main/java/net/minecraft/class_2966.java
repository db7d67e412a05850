// Stand-in for Minecraft's Bootstrap (net.minecraft.Bootstrap), by its intermediary name: registers the vanilla content before any mod runs.
package net.minecraft;

public final class class_2966 {
    private static boolean initialized;

    private class_2966() {}

    public static synchronized void initialize() {
        if (initialized) return;
        initialized = true;
        for (Class<?> c : new Class<?>[]{class_3417.class, class_9334.class, class_1847.class, class_5134.class, class_1802.class, class_2246.class, class_174.class}) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

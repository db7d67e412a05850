// Stand-in for Minecraft's ToastManager (net.minecraft.client.toast.ToastManager), by its intermediary name: queued toasts shown five at a time.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public class class_374 {
    private static final int SLOTS = 5, SLIDE_MS = 600;
    private final class_310 client;
    private final List<class_375<?>> visible = new ArrayList<>();
    private final Deque<class_368> queue = new ArrayDeque<>();

    public class_374(class_310 client) { this.client = client; }

    public void method_1999(class_368 toast) { queue.add(toast); }

    public <T extends class_368> T method_1997(Class<? extends T> type, Object token) {
        for (class_375<?> entry : visible) if (type.isInstance(entry.toast) && entry.toast.getType().equals(token)) return type.cast(entry.toast);
        for (class_368 toast : queue) if (type.isInstance(toast) && toast.getType().equals(token)) return type.cast(toast);
        return null;
    }

    public double method_48221() { return client.field_1690.notificationDisplayTime.method_41753(); }

    /** One frame: queued toasts take the free slots, each visible one is drawn, the finished ones leave. */
    public void draw(class_332 context) {
        while (visible.size() < SLOTS && !queue.isEmpty()) visible.add(new class_375<>(queue.poll()));
        int slot = 0;
        for (Iterator<class_375<?>> it = visible.iterator(); it.hasNext(); slot++) {
            class_375<?> entry = it.next();
            context.translate(0, slot * 32);
            boolean done = entry.method_2002(client.scaledWidth, context);
            context.translate(0, -slot * 32);
            if (done) it.remove();
        }
    }

    /** Stand-in for ToastManager.Entry: one shown toast, drawn with its right edge at x. */
    public class class_375<T extends class_368> {
        private final T toast;
        private long shownAt = -1, changedAt = -1;
        private class_368.class_369 visibility = class_368.class_369.field_2210;

        class_375(T toast) { this.toast = toast; }

        /** Draws the toast: its first frame and each change of visibility play the sound. True once hidden and slid out. */
        public boolean method_2002(int x, class_332 context) {
            long now = System.nanoTime() / 1_000_000L;
            if (shownAt < 0) {
                shownAt = changedAt = now;
                visibility.method_1988(client.method_1483());
            }
            context.translate(x - toast.method_29049(), 0);
            class_368.class_369 next = toast.method_1986(context, class_374.this, now - shownAt);
            context.translate(toast.method_29049() - x, 0);
            if (next != visibility) {
                changedAt = now;
                visibility = next;
                visibility.method_1988(client.method_1483());
            }
            return visibility == class_368.class_369.field_2209 && now - changedAt >= SLIDE_MS;
        }
    }
}

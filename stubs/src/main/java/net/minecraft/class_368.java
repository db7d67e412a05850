// Stand-in for Minecraft's Toast (net.minecraft.client.toast.Toast), by its intermediary name.
package net.minecraft;

public interface class_368 {
    Object field_2208 = new Object();

    class_369 method_1986(class_332 context, class_374 manager, long startTime);

    default Object getType() { return field_2208; }

    default int method_29049() { return 160; }

    default int method_29050() { return 32; }

    /** Stand-in for Toast.Visibility: each plays its sound when a toast turns to it. */
    enum class_369 {
        field_2210("ui.toast.in"), field_2209("ui.toast.out");

        private final class_3414 sound;

        class_369(String sound) { this.sound = class_3414.method_47908(class_2960.method_60656(sound)); }

        public void method_1988(class_1144 soundManager) {
            soundManager.method_4873(class_1109.method_4758(sound, 1.0F));
        }
    }
}

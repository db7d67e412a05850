// Stand-in for Minecraft's PositionedSoundInstance (net.minecraft.client.sound.PositionedSoundInstance), by its intermediary name.
package net.minecraft;

public record class_1109(class_3414 sound, float volume, float pitch) implements class_1113 {
    /** A non-positional UI sound. */
    public static class_1109 method_4758(class_3414 sound, float pitch) { return new class_1109(sound, 0.25F, pitch); }

    @Override
    public class_2960 getId() { return sound.id(); }
}

// Stand-in for Minecraft's SoundInstance (net.minecraft.client.sound.SoundInstance), by its intermediary name.
package net.minecraft;

public interface class_1113 {
    class_2960 getId();
}

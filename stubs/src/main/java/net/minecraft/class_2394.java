// Stand-in for Minecraft's ParticleEffect (net.minecraft.particle.ParticleEffect), by its intermediary name.
package net.minecraft;

public interface class_2394 {
}

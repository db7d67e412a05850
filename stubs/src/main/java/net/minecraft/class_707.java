// Stand-in for Minecraft's ParticleFactory (net.minecraft.client.particle.ParticleFactory), by its intermediary name: no particle is made client-side here.
package net.minecraft;

public interface class_707<T extends class_2394> {
}

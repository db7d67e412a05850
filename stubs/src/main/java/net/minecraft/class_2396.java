// Stand-in for Minecraft's ParticleType (net.minecraft.particle.ParticleType), by its intermediary name.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
}

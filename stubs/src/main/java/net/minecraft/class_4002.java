// Stand-in for Minecraft's SpriteProvider (net.minecraft.client.particle.SpriteProvider), by its intermediary name: no sprites are loaded here.
package net.minecraft;

public interface class_4002 {
}

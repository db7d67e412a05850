// Stand-in for Minecraft's SimpleParticleType (net.minecraft.particle.SimpleParticleType), by its intermediary name.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    public class_2400() {
    }
}

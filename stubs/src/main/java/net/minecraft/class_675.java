// Stand-in for Minecraft's EndRodParticle (net.minecraft.client.particle.EndRodParticle), by its intermediary name: only its factory is named.
package net.minecraft;

public class class_675 {
    /** Stand-in for EndRodParticle.Factory: made from the sprite provider of the particle type it is registered for. */
    public static class class_676 implements class_707<class_2400> {
        public class_676(class_4002 spriteProvider) {}
    }
}

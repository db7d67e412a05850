// Stand-in for Minecraft's VertexConsumerProvider (net.minecraft.client.render.VertexConsumerProvider), by its intermediary name.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}

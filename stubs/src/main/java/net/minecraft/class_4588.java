// Stand-in for Minecraft's VertexConsumer (net.minecraft.client.render.VertexConsumer), by its intermediary name.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    class_4588 method_22913(float u, float v);

    class_4588 method_22915(float red, float green, float blue, float alpha);

    class_4588 method_22914(float x, float y, float z);
}

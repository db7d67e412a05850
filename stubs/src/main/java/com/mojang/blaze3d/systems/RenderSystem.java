// Stand-in for Blaze3D's RenderSystem (com.mojang.blaze3d.systems.RenderSystem): keeps the shader state it was last given, no GL.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public final class RenderSystem {
    public static class_5944 shader;
    public static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    public static final class_2960[] shaderTextures = new class_2960[12];

    private RenderSystem() {}

    public static void setShader(Supplier<class_5944> program) { shader = program.get(); }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static void setShaderTexture(int unit, class_2960 texture) { shaderTextures[unit] = texture; }
}

// Stand-in for Blaze3D's RenderSystem (com.mojang.blaze3d.systems.RenderSystem): takes the shader state it is given, no GL.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public final class RenderSystem {
    private RenderSystem() {}

    public static void setShader(Supplier<class_5944> program) {}

    public static void setShaderColor(float red, float green, float blue, float alpha) {}

    public static void setShaderTexture(int unit, class_2960 texture) {}
}

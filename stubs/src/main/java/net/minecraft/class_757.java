// Stand-in for Minecraft's GameRenderer (net.minecraft.client.render.GameRenderer), by its intermediary name: the shader programs it holds.
package net.minecraft;

public class class_757 {
    private static final class_5944 POSITION_TEX = new class_5944("position_tex");

    public static class_5944 method_34542() { return POSITION_TEX; }
}

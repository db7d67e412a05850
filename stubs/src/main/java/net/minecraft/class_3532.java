// Stand-in for Minecraft's MathHelper (net.minecraft.util.math.MathHelper), by its intermediary name.
package net.minecraft;

public class class_3532 {
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}

// Stand-in for Minecraft's Formatting (net.minecraft.util.Formatting), by its intermediary name.
package net.minecraft;

public enum class_124 {
    field_1080(0xAAAAAA);

    public final int colorValue;

    class_124(int colorValue) {
        this.colorValue = colorValue;
    }
}

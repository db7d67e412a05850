// Stand-in for Minecraft's DrawContext (net.minecraft.client.gui.DrawContext), by its intermediary name: records what was drawn and where.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Drawn> drawn = new ArrayList<>();
    private int dx, dy;

    public void translate(int x, int y) { dx += x; dy += y; }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(new Drawn(texture, null, dx + x, dy + y));
    }

    /** Draws the text and returns the x where it ends. */
    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        drawn.add(new Drawn(null, text, dx + x, dy + y));
        return x + renderer.getWidth(text);
    }

    /** One draw: a texture (text null) or a text (texture null). */
    public record Drawn(class_2960 texture, String text, int x, int y) {
    }
}

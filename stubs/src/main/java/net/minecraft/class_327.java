// Stand-in for Minecraft's TextRenderer (net.minecraft.client.font.TextRenderer), by its intermediary name: every glyph 6 pixels wide.
package net.minecraft;

public class class_327 {
    public static final int GLYPH_WIDTH = 6;
    public final int field_2000 = 9;
    private final class_5225 handler = new class_5225(GLYPH_WIDTH);

    public int getWidth(String text) { return text.length() * GLYPH_WIDTH; }

    public int method_27525(class_5348 text) { return getWidth(text.getString()); }

    public class_5225 method_27527() { return handler; }
}

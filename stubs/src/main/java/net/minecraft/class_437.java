// Stand-in for Minecraft's Screen (net.minecraft.client.gui.screen.Screen), by its intermediary name.
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 title;
    protected class_327 textRenderer;
    public int width, height;

    protected class_437(class_2561 title) { this.title = title; }

    /** Called when the screen is opened, with the scaled window size. */
    public void init(class_310 client, int width, int height) {
        this.textRenderer = client.field_1772;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    public abstract void render(class_332 context, int mouseX, int mouseY, float delta);
}

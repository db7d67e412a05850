// Stand-in for Minecraft's HandledScreen (net.minecraft.client.gui.screen.ingame.HandledScreen), by its intermediary name: a screen over a screen handler.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176, field_2779 = 166;
    protected int field_2776, field_2800;
    protected int titleX = 8, titleY = 6;

    protected class_465(T handler, class_1661 playerInventory, class_2561 title) {
        super(title);
    }

    /** Centres the background in the window. */
    @Override
    protected void init() {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    @Override
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        context.translate(field_2776, field_2800);
        drawForeground(context, mouseX, mouseY);
        context.translate(-field_2776, -field_2800);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** Draws the title, relative to the background's corner. */
    protected void drawForeground(class_332 context, int mouseX, int mouseY) {
        context.method_25303(textRenderer, title.getString(), titleX, titleY, 0x404040);
    }
}

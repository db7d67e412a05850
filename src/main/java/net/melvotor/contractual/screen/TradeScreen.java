/*
 * Client-only screen for the trade handler whose own drawing is a single textured quad placed at
 * the parent's stored origin and size fields.
 */
package net.melvotor.contractual.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.melvotor.contractual.screen.custom.TradeScreenHandler;

/**
 * Client screen of the trade handler: the background texture, with the title drawn by the parent.
 */
@Environment(EnvType.CLIENT)
public class TradeScreen extends class_465<TradeScreenHandler> {
    /**
     * Built from the contractual namespace and a path under textures/gui.
     */
    public static final class_2960 TEXTURE = class_2960.method_60655("contractual", "textures/gui/trade_screen.png");

    public TradeScreen(TradeScreenHandler handler, class_1661 playerInventory, class_2561 title) {
        super(handler, playerInventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Draws from the texture's corner at 0, 0. The two trailing 256 values are fixed
        // constants, separate from the screen's size fields.
        context.method_25290(TEXTURE, field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, 256, 256);
    }
}

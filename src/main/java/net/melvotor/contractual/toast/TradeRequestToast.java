/*
 * Client-only toast that draws a 160 by 32 background texture and, over it, word-wrapped text made
 * of the given player's name followed by "offers a deal...". Each call to method_1986 redraws
 * everything from scratch. It then picks one of two states by comparing startTime with 4000 times
 * manager.method_48221().
 */
package net.melvotor.contractual.toast;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;
import net.minecraft.class_5348;
import net.minecraft.class_757;

@Environment(EnvType.CLIENT)
public class TradeRequestToast implements class_368 {

    public static final class_2960 TOAST_TEXTURE = class_2960.method_60655("contractual", "textures/gui/trade_request.png");
    /**
     * Looked up once, at construction, through class_310.method_1551(), so the toast must be built
     * on the client.
     */
    private final class_327 textRenderer = class_310.method_1551().field_1772;
    private final class_2561 tradingPlayer;


    public TradeRequestToast(class_2561 username) {
        this.tradingPlayer = username;
    }

    @Override
    public class_368.class_369 method_1986(class_332 context, class_374 manager, long startTime) {
        int width = 160;
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        RenderSystem.setShaderTexture(0, TOAST_TEXTURE);
        context.method_25290(TOAST_TEXTURE, 0, 0, 0.0F, 0.0F, method_29049(), method_29050(), 160, 32);

        int paddingLeft = 6;
        int paddingRight = 6;

        // Only the plain string of the name is used, so any styling the text carries is dropped.
        String toast = String.format("%s offers a deal...", tradingPlayer.getString());

        // Wraps to 148 pixels, the 160 width less the two 6-pixel paddings.
        List<class_5348> wrapped = class_310.method_1551().field_1772
                .method_27527()
                .method_27498(toast, width - paddingLeft - paddingRight, class_2583.field_24360);

        // Center the wrapped lines vertically and each line horizontally
        int y = (method_29050() - wrapped.size() * textRenderer.field_2000) / 2;
        for (class_5348 line : wrapped) {
            int lineWidth = textRenderer.method_27525(line);
            // Example: a 100-pixel line gives x = 6 + (148 - 100) / 2 = 30.
            int x = paddingLeft + (width - paddingLeft - paddingRight - lineWidth) / 2;
            context.method_25303(textRenderer, line.getString(), x, y, -1);
            y += textRenderer.field_2000;
        }
        // With a factor of 1, the first state is returned once startTime reaches 4000 and the
        // second before that.
        return startTime >= 4000.0 * manager.method_48221()
                ? class_368.class_369.field_2209
                : class_368.class_369.field_2210;
    }
}

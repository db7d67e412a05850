/*
 * Defines a client-only render layer that draws the land_contract_border texture, plus a small
 * holder for one box between two block positions. BOX is built once when the class loads and can
 * be shared by any renderer. RenderBox objects carry the two corners, a box id, a contract id and
 * a public flag toggled through setRendering.
 */
package net.melvotor.contractual.render;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_4668;

@Environment(EnvType.CLIENT)
public class ModRenderLayers {
    private static final class_2960 BOX_TEXTURE = class_2960.method_60655("contractual", "textures/render/land_contract_border.png");
    /**
     * Layer name "textured_box", buffer size 256, textured with BOX_TEXTURE; every other state
     * comes from the builder chain below.
     */
    public static final class_1921 BOX = class_1921.method_24048("textured_box",
            class_290.field_1575, class_293.class_5596.field_27382, 256,
            class_1921.class_4688.method_23598()
                    .method_34578(class_4668.field_29440)
                    .method_34577(new class_4668.class_4683(BOX_TEXTURE, false, false))
                    .method_23615(class_4668.field_21370)
                    .method_23603(class_4668.field_21345)
                    .method_23604(class_4668.field_21348)
                    .method_23617(false));


    @Environment(EnvType.CLIENT)
    public static class RenderBox {
        public boolean isRendering;
        class_2338 corner1;
        class_2338 corner2;
        UUID boxUUID;
        UUID contractUUID;
        /**
         * Stores its arguments as given; corner order is not normalised, so corner1 need not be
         * the smaller position.
         */
        public RenderBox(class_2338 corner1, class_2338 corner2, UUID boxUUID, UUID contractUUID){
            this.corner1 = corner1;
            this.corner2 = corner2;
            this.boxUUID = boxUUID;
            this.contractUUID = contractUUID;
        }
        public UUID getBoxUUID() {
            return boxUUID;
        }

        public UUID getContractUUID() {
            return contractUUID;
        }

        public void setRendering(boolean rendering) {
            isRendering = rendering;
        }

        public class_2338 getCorner1() {
            return corner1;
        }
        public class_2338 getCorner2() {
            return corner2;
        }
    }
}

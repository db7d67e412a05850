/*
 * Client-side setup and rendering for land contracts. Initialization registers model predicates,
 * the trade screen, networking, particles, the box timer, a disconnect reset, a tooltip rewrite
 * and an after-translucent world render hook. Two pieces of static state drive rendering: the
 * selection box set through setLandContractSelectionBox, and the map of land contract boxes. Both
 * are reset on disconnect. Each frame onWorldRender outlines the selection through renderBox and
 * line, then draws every nearby box whose rendering flag is on as textured faces through drawQuad.
 * Holding a matching signed land contract switches a box on and restarts its countdown in
 * LandContractBoxTimer, which switches it off again.
 */
package net.melvotor.contractual;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3929;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_7417;
import net.minecraft.class_746;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.networking.ClientModNetworking;
import net.melvotor.contractual.particle.ClientModParticles;
import net.melvotor.contractual.render.ModRenderLayers;
import net.melvotor.contractual.screen.ModScreenHandlers;
import net.melvotor.contractual.screen.TradeScreen;
import net.melvotor.contractual.util.ContractData;
import net.melvotor.contractual.util.ModModelPredicates;
import net.melvotor.contractual.util.Utils;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class ContractualClient implements ClientModInitializer {

    /**
     * Keyed by box UUID. onWorldRender fetches entries again through getBoxUUID, and
     * LandContractBoxTimer looks them up by the same key, so each key must equal the box's own id.
     */
    public static final HashMap<UUID, ModRenderLayers.RenderBox> renderedLandContractBoxes = new HashMap<>();

    // Sentinel box meaning "no land selection is shown"
    public static final class_238 defaultBox = new class_238(-Integer.MAX_VALUE, -Integer.MAX_VALUE, -Integer.MAX_VALUE, -Integer.MAX_VALUE, -Integer.MAX_VALUE, -Integer.MAX_VALUE);
    /**
     * Compared by reference against defaultBox in onWorldRender, so only that exact instance hides
     * the outline; a new box with the same coordinates would still be drawn.
     */
    public static class_238 selection = defaultBox;

    /**
     * With rendered true, builds a box from the per-axis minimum of the two positions to the
     * maximum plus one, so both corner blocks are fully enclosed; e.g. (2,5,7) and (0,5,9) give
     * (0,5,7) to (3,6,10). With rendered false the positions are ignored and the outline is
     * hidden.
     */
    public static void setLandContractSelectionBox(class_2338 blockPos1, class_2338 blockPos2, boolean rendered){
        if (rendered){
            selection = new class_238(
                    Math.min(blockPos1.method_10263(), blockPos2.method_10263()), Math.min(blockPos1.method_10264(), blockPos2.method_10264()), Math.min(blockPos1.method_10260(), blockPos2.method_10260()),
                    Math.max(blockPos1.method_10263(), blockPos2.method_10263()) + 1, Math.max(blockPos1.method_10264(), blockPos2.method_10264()) + 1, Math.max(blockPos1.method_10260(), blockPos2.method_10260()) + 1
            );
        } else {
            selection = defaultBox;
        }
    }

    @Override
    public void onInitializeClient() {
        ModModelPredicates.registerModelPredicates();
        class_3929.method_17542(ModScreenHandlers.TRADE_SCREEN_HANDLER, TradeScreen::new);
        ClientModNetworking.initialize();
        ClientModParticles.initialize();

        // Hooks the shared timer into the client end tick; without it, boxes switched on in
        // onWorldRender would never be switched off.
        LandContractBoxTimer.register();

        // Leaving a server drops every cached box and the selection. Pending timers stay, but when
        // they expire their map lookup returns null and is skipped.
        ClientPlayConnectionEvents.DISCONNECT.register((clientPlayNetworkHandler, minecraftClient) -> {
            renderedLandContractBoxes.clear();
            selection = defaultBox;
        });

        // Rewrites tooltip lines in place by index. A placeholder author name becomes the local
        // player's name, and an author UUID equal to Utils.INVALID_UUID becomes the local player's
        // UUID.
        ItemTooltipCallback.EVENT.register((itemStack, tooltipContext, tooltipType, lines) -> {
            for (int i = 0; i < lines.size(); i++) {
                class_2561 line = lines.get(i);
                class_7417 content = line.method_10851();

                if (content instanceof class_2588 translated) {
                    if (translated.method_11022().equals("item.contractual.unsigned_contract.tooltip")) {
                        Object[] args = translated.method_11023();
                        if (args.length == 0) continue;

                        Object firstArg = args[0];

                        if (firstArg instanceof String text) {
                            // Either the literal placeholder or an empty string is replaced; any
                            // other name is kept.
                            if (text.equals("No one?") || text.isEmpty()) {
                                if (class_310.method_1551().field_1724 != null) {
                                    // The argument array is cloned so the original component keeps
                                    // its own; only the first argument changes and the key is
                                    // reused.
                                    Object[] newArgs = args.clone();
                                    newArgs[0] = (class_310.method_1551().field_1724).method_5477().getString();
                                    class_2561 newLine = class_2561.method_43469(translated.method_11022(), newArgs);
                                    lines.set(i, newLine);
                                }
                            }
                        }
                    }
                } else if (line.method_10851() instanceof class_7417) {
                    // For other lines the plain text is matched against the author prefix;
                    // splitting on that prefix leaves the UUID text in the second part.
                    if (class_310.method_1551().field_1724 != null) {
                        String raw = line.getString();
                        if (raw.startsWith("Contract Author UUID:")) {
                            String[] parts = raw.split("Contract Author UUID:");
                            if (parts.length > 1) {
                                String uuidStr = parts[1].trim();
                                // Text that is not a valid UUID throws IllegalArgumentException,
                                // which is swallowed so the line stays unchanged.
                                try {
                                    UUID uuid = UUID.fromString(uuidStr);
                                    if (uuid.equals(Utils.INVALID_UUID)) {
                                        // Rebuilt as a literal line with the same prefix and the
                                        // fixed colour -8355712, so any other styling of the
                                        // original line is lost.
                                        lines.set(i, class_2561.method_43470("Contract Author UUID: " + class_310.method_1551().field_1724.method_5667())
                                                .method_27694(style -> style.method_36139(-8355712)));
                                    }
                                } catch (IllegalArgumentException ignored) {
                                }
                            }
                        }
                    }
                }
            }
        });


        WorldRenderEvents.AFTER_TRANSLUCENT.register(this::onWorldRender);
    }

    /**
     * Draws the selection outline first, then each land contract box. A box is skipped unless at
     * least one corner passes the 10.0 range check against the player's position.
     */
    private void onWorldRender(WorldRenderContext worldRenderContext) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // Both the range check and the held-item check need the player, so nothing is drawn
        // without one.
        if (player == null) return;

        if (selection != defaultBox){
            renderBox(worldRenderContext, selection.field_1323, selection.field_1322, selection.field_1321, selection.field_1320, selection.field_1325, selection.field_1324);
        }

        class_1799 heldStack = player.method_6047();

        for(ModRenderLayers.RenderBox box : renderedLandContractBoxes.values()) {
            // Only the two corner blocks are tested, not the box body, so a large box whose
            // corners are both out of range is skipped even with the player inside it.
            if (!box.getCorner1().method_19769(player.method_19538(), 10.0) &&
                    !box.getCorner2().method_19769(player.method_19538(), 10.0)) {
                continue;
            }

            // While the held stack is a signed land contract with this box's contract id, the box
            // is switched on and its timer reset to 40 every frame. It therefore stays visible
            // while held and goes off 40 client ticks after the item is put away.
            if (heldStack.method_31574(ModItems.SIGNED_CONTRACT)) {
                if (ContractData.of(heldStack).contractType == ContractType.Type.Land) {
                    if (box.getContractUUID().equals(ContractData.of(heldStack).contractId)) {
                        // Looks the box up again by its box UUID; this reaches the same object
                        // only while the map key equals that id.
                        renderedLandContractBoxes.get(box.getBoxUUID()).setRendering(true);

                        LandContractBoxTimer.INSTANCE.setTimer(40L, box.getBoxUUID());
                    }
                }
            }

            // A box switched on earlier keeps drawing after the contract is put away, until its
            // timer runs out.
            if (!box.isRendering) continue;

            class_2338 pos1 = box.getCorner1();
            class_2338 pos2 = box.getCorner2();

            class_4587 matrices = worldRenderContext.matrixStack();
            class_4184 camera = worldRenderContext.camera();
            class_243 camPos = camera.method_19326();

            // Each box is drawn inside its own push and pop pair, so the camera translation does
            // not build up across boxes.
            matrices.method_22903();

            class_4588 vc = worldRenderContext.consumers().getBuffer(ModRenderLayers.BOX);

            float alpha = 1.0f;
            // eps widens the box by 0.002 on every side, so its faces sit just outside the block
            // surfaces instead of lying exactly on them.
            float eps = 0.002f;

            // Translating by the negated camera position lets the vertices below be given in world
            // coordinates.
            matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

            Matrix4f matrix = matrices.method_23760().method_23761();

            float x1, y1, z1, x2, y2, z2;
            x1 = Math.min(pos1.method_10263(), pos2.method_10263()) - eps;
            y1 = Math.min(pos1.method_10264(), pos2.method_10264()) - eps;
            z1 = Math.min(pos1.method_10260(), pos2.method_10260()) - eps;
            x2 = Math.max(pos1.method_10263() + 1, pos2.method_10263() + 1) + eps;
            y2 = Math.max(pos1.method_10264() + 1, pos2.method_10264() + 1) + eps;
            z2 = Math.max(pos1.method_10260() + 1, pos2.method_10260() + 1) + eps;

            // World time plus the partial tick gives a smooth value, and the modulo keeps it
            // small, at the cost of a texture jump when it wraps. E.g. time 250.5 gives a scroll
            // of 2.505.
            float time = (worldRenderContext.world().method_8510() + worldRenderContext.tickCounter().method_60637(true)) % 100000;
            float scroll = time * 0.01f;

            // Block counts per axis, used as UV extents so the texture repeats once per block;
            // corners at x 3 and 0 give sizeX 4.
            float sizeX = Math.abs(pos2.method_10263() - pos1.method_10263()) + 1;
            float sizeY = Math.abs(pos2.method_10264() - pos1.method_10264()) + 1;
            float sizeZ = Math.abs(pos2.method_10260() - pos1.method_10260()) + 1;

            // Four vertical sides, with opposite faces scrolling in opposite directions.
            drawQuad(vc, matrix, x1, y1, z1, x2, y2, z1, alpha, sizeX, sizeY, scroll);
            drawQuad(vc, matrix, x1, y1, z2, x2, y2, z2, alpha, sizeX, sizeY, -scroll);
            drawQuad(vc, matrix, x1, y1, z1, x1, y2, z2, alpha, sizeZ, sizeY, scroll);
            drawQuad(vc, matrix, x2, y1, z1, x2, y2, z2, alpha, sizeZ, sizeY, -scroll);

            // The top face is written inline because drawQuad only varies x or z along u and
            // cannot lay out a horizontal face.
            vc.method_22918(matrix, x1, y2, z1).method_22913(scroll + 0.0f, scroll + 0.0f).method_22915(1f, 1f, 1f, alpha);
            vc.method_22918(matrix, x2, y2, z1).method_22913(scroll + sizeX, scroll + 0.0f).method_22915(1f, 1f, 1f, alpha);
            vc.method_22918(matrix, x2, y2, z2).method_22913(scroll + sizeX, scroll + sizeZ).method_22915(1f, 1f, 1f, alpha);
            vc.method_22918(matrix, x1, y2, z2).method_22913(scroll + 0.0f, scroll + sizeZ).method_22915(1f, 1f, 1f, alpha);

            // The bottom face lists its corners in the reverse order of the top face.
            vc.method_22918(matrix, x1, y1, z2).method_22913(scroll + 0.0f, scroll + 0.0f).method_22915(1f, 1f, 1f, alpha);
            vc.method_22918(matrix, x2, y1, z2).method_22913(scroll + sizeX, scroll + 0.0f).method_22915(1f, 1f, 1f, alpha);
            vc.method_22918(matrix, x2, y1, z1).method_22913(scroll + sizeX, scroll + sizeZ).method_22915(1f, 1f, 1f, alpha);
            vc.method_22918(matrix, x1, y1, z1).method_22913(scroll + 0.0f, scroll + sizeZ).method_22915(1f, 1f, 1f, alpha);

            matrices.method_22909();
        }
    }

    /**
     * Outlines a box as 12 segments (four bottom edges, four top, four vertical) with one pulsing
     * alpha for all of them.
     */
    private static void renderBox(WorldRenderContext context, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        class_4587 matrices = context.matrixStack();
        class_4184 camera = context.camera();

        class_243 camPos = camera.method_19326();

        matrices.method_22903();
        matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

        class_4588 vc = context.consumers().getBuffer(class_1921.method_23594());

        float r = 1f, g = 1f, b = 1f;

        class_310 client = class_310.method_1551();
        // Time here comes from the client's world and tick counter, not from the render context.
        float time = client.field_1687.method_8510() + client.method_60646().method_60637(false);
        // The sine of time*0.1 is mapped from [-1,1] to [0,1], so the outline fades in and out
        // about every 63 ticks (2π / 0.1).
        float alpha = (class_3532.method_15374(time * 0.1f) + 1.0f) / 2.0f;

        line(vc, matrices, minX, minY, minZ, maxX, minY, minZ, r, g, b, alpha);
        line(vc, matrices, maxX, minY, minZ, maxX, minY, maxZ, r, g, b, alpha);
        line(vc, matrices, maxX, minY, maxZ, minX, minY, maxZ, r, g, b, alpha);
        line(vc, matrices, minX, minY, maxZ, minX, minY, minZ, r, g, b, alpha);

        line(vc, matrices, minX, maxY, minZ, maxX, maxY, minZ, r, g, b, alpha);
        line(vc, matrices, maxX, maxY, minZ, maxX, maxY, maxZ, r, g, b, alpha);
        line(vc, matrices, maxX, maxY, maxZ, minX, maxY, maxZ, r, g, b, alpha);
        line(vc, matrices, minX, maxY, maxZ, minX, maxY, minZ, r, g, b, alpha);

        line(vc, matrices, minX, minY, minZ, minX, maxY, minZ, r, g, b, alpha);
        line(vc, matrices, maxX, minY, minZ, maxX, maxY, minZ, r, g, b, alpha);
        line(vc, matrices, maxX, minY, maxZ, maxX, maxY, maxZ, r, g, b, alpha);
        line(vc, matrices, minX, minY, maxZ, minX, maxY, maxZ, r, g, b, alpha);

        matrices.method_22909();
    }

    /**
     * Emits one segment as two vertices, each with the same colour and a fixed normal (0,1,0); the
     * double coordinates are narrowed to float.
     */
    private static void line(class_4588 vc, class_4587 matrices,
                             double x1, double y1, double z1,
                             double x2, double y2, double z2,
                             float r, float g, float b, float alpha) {
        Matrix4f matrix = matrices.method_23760().method_23761();

        vc.method_22918(matrix, (float) x1, (float) y1, (float) z1)
                .method_22915(r, g, b, alpha)
                .method_22914(0.0f, 1.0f, 0.0f);

        vc.method_22918(matrix, (float) x2, (float) y2, (float) z2)
                .method_22915(r, g, b, alpha)
                .method_22914(0.0f, 1.0f, 0.0f);
    }

    /**
     * Emits a quad with corners at bottom-left, bottom-right, top-right and top-left. u spans
     * repeatU and v spans repeatV, both shifted by scroll. It only works when x or z is the same
     * at both corners.
     */
    private void drawQuad(class_4588 vc, Matrix4f matrix,
                          float x1, float y1, float z1, float x2, float y2, float z2,
                          float alpha, float repeatU, float repeatV, float scroll) {
        vc.method_22918(matrix, x1, y1, z1).method_22913(scroll + 0.0f, scroll + 0.0f).method_22915(1f, 1f, 1f, alpha);
        vc.method_22918(matrix, x2, y1, z2).method_22913(scroll + repeatU, scroll + 0.0f).method_22915(1f, 1f, 1f, alpha);
        vc.method_22918(matrix, x2, y2, z2).method_22913(scroll + repeatU, scroll + repeatV).method_22915(1f, 1f, 1f, alpha);
        vc.method_22918(matrix, x1, y2, z1).method_22913(scroll + 0.0f, scroll + repeatV).method_22915(1f, 1f, 1f, alpha);
    }
}

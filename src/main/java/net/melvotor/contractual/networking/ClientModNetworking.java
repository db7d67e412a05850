/*
 * Registers client receivers for the four payload types that ModNetworking registers for sending
 * to clients. Each receiver hands its work to the client through execute. Trade toasts show a
 * TradeRequestToast named after the sender and play TRADE_POPUP. Land contract box packets add or
 * remove render boxes in ContractualClient.renderedLandContractBoxes, keyed by box UUID, and set
 * or clear their LandContractBoxTimer entries. Selection packets forward corners to
 * ContractualClient. Fabric requires each payload type to be registered before its receiver, so
 * ModNetworking.initialize must run first.
 */
package net.melvotor.contractual.networking;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.melvotor.contractual.Contractual;
import net.melvotor.contractual.ContractualClient;
import net.melvotor.contractual.LandContractBoxTimer;
import net.melvotor.contractual.networking.packets.RemoveAllLandContractBoxes;
import net.melvotor.contractual.networking.packets.SendTradeToast;
import net.melvotor.contractual.networking.packets.UpdateLandContractBox;
import net.melvotor.contractual.networking.packets.UpdateSelectionBox;
import net.melvotor.contractual.networking.packets.enums.LandContractBoxAction;
import net.melvotor.contractual.render.ModRenderLayers;
import net.melvotor.contractual.sound.ModSounds;
import net.melvotor.contractual.toast.TradeRequestToast;

@Environment(EnvType.CLIENT)
public class ClientModNetworking {

    public static void initialize() {

        // RECIEVERS

        ClientPlayNetworking.registerGlobalReceiver(SendTradeToast.ID, (payload, context) -> {
            context.client().execute(() -> {
                // The username string from the payload is wrapped as literal text for the toast
                // title.
                class_310.method_1551().method_1566().method_1999(new TradeRequestToast(class_2561.method_30163(payload.playerUsername())));
                class_310.method_1551().method_1483().method_4873(class_1109.method_4758(ModSounds.TRADE_POPUP, 1.0F));            });
        });

        ClientPlayNetworking.registerGlobalReceiver(RemoveAllLandContractBoxes.ID, (payload, context) -> {
            context.client().execute(() -> {
                UUID contractUUID = payload.contractId();

                // A contract can own several boxes. Every box whose contract UUID matches is
                // dropped.
                ContractualClient.renderedLandContractBoxes.values().removeIf(box -> box.getContractUUID().equals(contractUUID));
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(UpdateLandContractBox.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_2338 corner1 = payload.pos1();
                class_2338 corner2 = payload.pos2();
                UUID contractUUID = payload.contractId();
                UUID boxUUID = payload.boxId();
                boolean shouldRender = payload.render();
                LandContractBoxAction action = payload.action();

                // ADD always stores the box, visible or not. put replaces any box already held
                // under the same box UUID.
                if (action == LandContractBoxAction.ADD) {
                    ModRenderLayers.RenderBox renderBox = new ModRenderLayers.RenderBox(corner1, corner2, boxUUID, contractUUID);
                    renderBox.setRendering(shouldRender);
                    ContractualClient.renderedLandContractBoxes.put(renderBox.getBoxUUID(), renderBox);

                    if (shouldRender) { // if it should render, just start the timer automatically.
                        // The 100 is passed to LandContractBoxTimer, whose unit is set there.
                        // Hidden boxes are stored without a timer.
                        LandContractBoxTimer.INSTANCE.setTimer(100L, renderBox.getBoxUUID());
                    }
                } else if (action == LandContractBoxAction.REMOVE) {
                    // Timers for the box are cleared before the box leaves the map, so no timer
                    // stays keyed to a removed UUID. An action that is neither ADD nor REMOVE does
                    // nothing.
                    LandContractBoxTimer.INSTANCE.clearTimersFor(boxUUID);
                    ContractualClient.renderedLandContractBoxes.remove(boxUUID);
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(UpdateSelectionBox.ID, (payload, context) -> {
            context.client().execute(() -> {
                // The selection box keeps no per-box state here. Both corners and the rendered
                // flag go straight to ContractualClient.
                ContractualClient.setLandContractSelectionBox(payload.pos1(), payload.pos2(), payload.rendered());
            });
        });

        Contractual.LOGGER.info("Registering client mod networking for contractual");
    }

}

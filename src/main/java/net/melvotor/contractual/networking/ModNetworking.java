/*
 * Registers the codecs of four payload types in Fabric's play server-to-client registry so they
 * can be sent to and decoded by clients. The identifier constants are built in the contractual
 * namespace. initialize has to run before any receiver for these types is registered or a payload
 * is sent.
 */
package net.melvotor.contractual.networking;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.melvotor.contractual.Contractual;
import net.melvotor.contractual.networking.packets.RemoveAllLandContractBoxes;
import net.melvotor.contractual.networking.packets.SendTradeToast;
import net.melvotor.contractual.networking.packets.UpdateLandContractBox;
import net.melvotor.contractual.networking.packets.UpdateSelectionBox;

public class ModNetworking {
    public static final class_2960 SEND_TRADE_TOAST_PACKET_ID = class_2960.method_60655("contractual", "send_trade_toast");
    public static final class_2960 UPDATE_CONTRACT_BOX_PACKET_ID = class_2960.method_60655("contractual", "update_contract_box");
    public static final class_2960 SEND_SELECTION_BOX_PACKET_ID = class_2960.method_60655("contractual", "send_selection_box");
    /**
     * The path here is remove_contract_box, not a form of the constant's name.
     */
    public static final class_2960 REMOVE_ALL_LAND_CONTRACT_BOXES_ID = class_2960.method_60655("contractual", "remove_contract_box");


    public static void initialize() {
        // Registration uses each payload's own ID field, not the constants above. Fabric rejects a
        // second registration of the same ID, so this runs once.
        PayloadTypeRegistry.playS2C().register(SendTradeToast.ID, SendTradeToast.CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateLandContractBox.ID, UpdateLandContractBox.CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateSelectionBox.ID, UpdateSelectionBox.CODEC);
        PayloadTypeRegistry.playS2C().register(RemoveAllLandContractBoxes.ID, RemoveAllLandContractBoxes.CODEC);

        Contractual.LOGGER.info("Registering mod networking for contractual");
    }
}

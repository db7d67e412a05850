/*
 * Packet payload describing one land contract box: two corner positions, the contract UUID, the
 * box's own UUID, a render flag and whether to add or remove the box. The codec lists its six
 * field codecs in record order. The bytes therefore carry pos1, pos2, contractId, boxId, render,
 * then action, and the constructor rebuilds the record in that order.
 */
package net.melvotor.contractual.networking.packets;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.melvotor.contractual.networking.ModNetworking;
import net.melvotor.contractual.networking.ModPacketCodecs;
import net.melvotor.contractual.networking.packets.enums.LandContractBoxAction;

public record UpdateLandContractBox(class_2338 pos1, class_2338 pos2, UUID contractId, UUID boxId, Boolean render, LandContractBoxAction action) implements class_8710 {
    public static final class_8710.class_9154<UpdateLandContractBox> ID = new class_8710.class_9154<>(ModNetworking.UPDATE_CONTRACT_BOX_PACKET_ID);
    /**
     * Here method_58025 takes one codec and accessor pair for each of the six record components,
     * followed by the record constructor.
     */
    public static final class_9139<class_2540, UpdateLandContractBox> CODEC = class_9139.method_58025(
            class_2338.field_48404, UpdateLandContractBox::pos1,
            class_2338.field_48404, UpdateLandContractBox::pos2,
            class_4844.field_48453, UpdateLandContractBox::contractId,
            class_4844.field_48453, UpdateLandContractBox::boxId,
            class_9135.field_48547, UpdateLandContractBox::render,
            ModPacketCodecs.LAND_CONTRACT_BOX_ACTION, UpdateLandContractBox::action,
            UpdateLandContractBox::new
    );
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

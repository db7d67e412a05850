/*
 * Packet payload carrying a single contract UUID under the REMOVE_ALL_LAND_CONTRACT_BOXES_ID key.
 * Its codec writes and reads only that UUID through class_4844.field_48453, then rebuilds the
 * record with its constructor.
 */
package net.melvotor.contractual.networking.packets;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.melvotor.contractual.networking.ModNetworking;

public record RemoveAllLandContractBoxes(UUID contractId) implements class_8710 {
    public static final class_8710.class_9154<RemoveAllLandContractBoxes> ID = new class_8710.class_9154<>(ModNetworking.REMOVE_ALL_LAND_CONTRACT_BOXES_ID);
    public static final class_9139<class_2540, RemoveAllLandContractBoxes> CODEC = class_9139.method_56434(
            class_4844.field_48453, RemoveAllLandContractBoxes::contractId, RemoveAllLandContractBoxes::new);
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Every instance returns the one shared static ID.
        return ID;
    }
}

/*
 * Packet payload for a selection box given by two block positions and a rendered flag, keyed by
 * SEND_SELECTION_BOX_PACKET_ID. Its codec handles pos1, pos2 and rendered in declaration order and
 * rebuilds the record from them.
 */
package net.melvotor.contractual.networking.packets;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.melvotor.contractual.networking.ModNetworking;

public record UpdateSelectionBox(class_2338 pos1, class_2338 pos2, boolean rendered) implements class_8710 {
    public static final class_8710.class_9154<UpdateSelectionBox> ID = new class_8710.class_9154<>(ModNetworking.SEND_SELECTION_BOX_PACKET_ID);
    public static final class_9139<class_2540, UpdateSelectionBox> CODEC = class_9139.method_56436(
            class_2338.field_48404, UpdateSelectionBox::pos1,
            class_2338.field_48404, UpdateSelectionBox::pos2,
            class_9135.field_48547, UpdateSelectionBox::rendered,
            UpdateSelectionBox::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Each instance returns the shared static ID.
        return ID;
    }
}

/*
 * Packet payload holding a single player username, keyed by SEND_TRADE_TOAST_PACKET_ID. It is
 * encoded with class_9135.field_48554 paired with the playerUsername accessor.
 */
package net.melvotor.contractual.networking.packets;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.melvotor.contractual.networking.ModNetworking;

public record SendTradeToast(String playerUsername) implements class_8710 {
    public static final class_8710.class_9154<SendTradeToast> ID = new class_8710.class_9154<>(ModNetworking.SEND_TRADE_TOAST_PACKET_ID);
    public static final class_9139<class_2540, SendTradeToast> CODEC = class_9139.method_56434(
            class_9135.field_48554, SendTradeToast::playerUsername, SendTradeToast::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Each instance reports the same static ID.
        return ID;
    }
}

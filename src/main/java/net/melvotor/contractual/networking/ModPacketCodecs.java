/*
 * Writes a LandContractBoxAction as a single byte holding its ordinal and reads it back by
 * indexing values(). Sender and receiver must therefore share the same constant order.
 */
package net.melvotor.contractual.networking;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9139;
import net.melvotor.contractual.networking.packets.enums.LandContractBoxAction;

public class ModPacketCodecs {
    public static final class_9139<ByteBuf, LandContractBoxAction> LAND_CONTRACT_BOX_ACTION = new class_9139<ByteBuf, LandContractBoxAction>() {
        public LandContractBoxAction decode(ByteBuf buf) {
            int ord = buf.readByte();
            // A byte with no matching constant makes this lookup throw
            // ArrayIndexOutOfBoundsException.
            return LandContractBoxAction.values()[ord];
        }

        public void encode(ByteBuf buf, LandContractBoxAction value) {
            buf.writeByte(value.ordinal());
        }
    };
}

// Stand-in for Fabric API's ServerPlayNetworking (net.fabricmc.fabric.api.networking.v1): payloads cross to the one client through their codecs.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    /** Encodes the payload, decodes it as the client would, and hands it to the client when it plays as this player. */
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playS2C().codec(payload.method_56479().id());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered for S2C");
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        class_8710 decoded = codec.decode(buf);
        if (buf.isReadable()) throw new IllegalStateException("Payload " + payload.method_56479().id() + " left " + buf.readableBytes() + " bytes unread");
        player.field_13987.sentPayloads.add(decoded);
        class_310 client = class_310.method_1551();
        if (client.isConnectedAs(player)) ClientPlayNetworking.receive(client, decoded);
    }
}

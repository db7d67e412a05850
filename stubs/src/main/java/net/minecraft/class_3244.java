// Stand-in for Minecraft's ServerPlayNetworkHandler (net.minecraft.server.network.ServerPlayNetworkHandler), by its intermediary name: the server end of one player's connection.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public class_3222 field_14140;
    /** The custom payloads sent to this player, as the client decoded them. */
    public final List<class_8710> sentPayloads = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /** A creative-mode inventory click: the stack goes into the player's screen slot. */
    public void method_12070(class_2873 packet) {
        class_1799 stack = packet.stack();
        if (!field_14140.isInCreativeMode()) return;
        boolean valid = stack.method_7960() || stack.getCount() <= stack.getMaxCount();
        if (packet.slot() >= 1 && packet.slot() < field_14140.field_7498.field_7761.size() && valid) {
            field_14140.field_7498.field_7761.get(packet.slot()).method_53512(stack);
        }
    }
}

// Stand-in for Minecraft's ClientWorld (net.minecraft.client.world.ClientWorld), by its intermediary name: the client's copy of the overworld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public class_638() {
        super(true, new class_5455());
    }

    @Override
    public MinecraftServer method_8503() { return null; }
}

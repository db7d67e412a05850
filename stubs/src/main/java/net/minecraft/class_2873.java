// Stand-in for Minecraft's CreativeInventoryActionC2SPacket (net.minecraft.network.packet.c2s.play.CreativeInventoryActionC2SPacket), by its intermediary name.
package net.minecraft;

public record class_2873(int slot, class_1799 stack) {
}

// Stand-in for Minecraft's ClientPlayNetworkHandler (net.minecraft.client.network.ClientPlayNetworkHandler), by its intermediary name: the client end of the connection.
package net.minecraft;

public class class_634 {
}

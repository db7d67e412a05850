// Stand-in for Minecraft's ClientPlayNetworkHandler (net.minecraft.client.network.ClientPlayNetworkHandler), by its intermediary name: the client end of the connection.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_634 {
    private final GameProfile profile;

    public class_634(GameProfile profile) { this.profile = profile; }

    public GameProfile getProfile() { return profile; }
}

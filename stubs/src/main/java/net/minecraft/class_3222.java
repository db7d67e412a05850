// Stand-in for Minecraft's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity), by its intermediary name.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public final class_3244 field_13987;
    public final class_3225 field_13974;
    private class_2985 advancementTracker;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0.0F, profile);
        this.server = server;
        this.field_13987 = new class_3244(this);
        this.field_13974 = new class_3225(this);
        // Each player object gets a new tracker in this stub, unlike Minecraft, where the player
        // takes the tracker its player manager keeps per profile.
        this.advancementTracker = new class_2985(server);
    }

    @Override
    public MinecraftServer method_5682() { return server; }

    public class_2985 getAdvancementTracker() { return advancementTracker; }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
    }

    /** Opening a screen reaches the client when it plays as this player. */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        OptionalInt syncId = super.method_17355(factory);
        class_310 client = class_310.method_1551();
        if (syncId.isPresent() && client.isConnectedAs(this)) class_3929.open(field_7512.getType(), client, syncId.getAsInt(), factory.method_5476());
        return syncId;
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        server.broadcast(damageSource.getDeathMessage(this));
    }

    /** Copies what survives a death from the old player; the advancement tracker stays the profile's. */
    public void copyFrom(class_3222 oldPlayer, boolean alive) {
        // Only creative mode and the tracker carry over in this stub, while Minecraft's copyFrom
        // also copies inventory, experience and more.
        setCreative(oldPlayer.isInCreativeMode());
        advancementTracker = oldPlayer.advancementTracker;
    }
}

package net.melvotor.contractual;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.melvotor.contractual.item.ModItems;
import standin.Loader;

/**
 * Test harness: the mod started on the stand-in host, a fresh server over the given saves with
 * Alice and Bob in the overworld.
 */
public class Host {
    static {
        Loader.start();
    }

    public static final UUID ALICE = new UUID(1, 1), BOB = new UUID(2, 2);
    public final Map<String, class_2487> saves;
    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 alice, bob;

    public Host() {
        this(new HashMap<>());
    }

    public Host(Map<String, class_2487> saves) {
        this.saves = saves;
        server = new MinecraftServer(saves);
        world = server.method_30002();
        alice = server.connect(new GameProfile(ALICE, "Alice"));
        bob = server.connect(new GameProfile(BOB, "Bob"));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** The player crafts an unsigned contract from paper and an ink sac, taking it by a click. */
    public static class_1799 craftContract(class_3222 player) {
        class_1714 table = new class_1714(1, player.method_31548());
        table.field_7761.get(1).method_53512(new class_1799(class_1802.PAPER));
        table.field_7761.get(2).method_53512(new class_1799(class_1802.INK_SAC));
        table.onSlotClick(0, 0, class_1703.ClickType.PICKUP, player);
        return table.getCursorStack();
    }

    /** The author crafts a contract that the signer signs with the seal; returns the signer's signed contract. */
    public class_1799 sign(class_3222 author, class_3222 signer, class_1792 seal) {
        signer.setStackInHand(class_1268.field_5808, craftContract(author));
        signer.setStackInHand(class_1268.OFF_HAND, new class_1799(seal));
        signer.field_13974.interactItem(signer, world, signer.method_6047(), class_1268.field_5808);
        for (int i = 0; i < signer.method_31548().method_5439(); i++)
            if (signer.method_31548().method_5438(i).method_31574(ModItems.SIGNED_CONTRACT)) return signer.method_31548().method_5438(i);
        return class_1799.field_8037;
    }
}

// Part of the stand-in host: the README's start. It plays the host only — boots the loader with the mods on the
// class path, builds an integrated server with two players and the client — and runs a short session through the mod.
package standin;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Example {
    private Example() {}

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    private static void say(String what) {
        System.out.println("> " + what);
    }

    private static void messages(class_1657 player) {
        // Messages sent to a player collect in its list in this stub rather than going out over a
        // connection.
        for (class_1657.Message m : player.messages) say(player.method_5477().getString() + " reads: " + m.text().getString());
        player.messages.clear();
    }

    public static void main(String[] args) {
        Loader.start();
        // Builds the server straight from a map and lets players connect by profile, unlike
        // Minecraft, whose MinecraftServer is abstract and runs through a subclass.
        MinecraftServer server = new MinecraftServer(new HashMap<>());
        class_3222 alice = server.connect(new GameProfile(UUID.randomUUID(), "Alice"));
        class_3222 bob = server.connect(new GameProfile(UUID.randomUUID(), "Bob"));
        class_310 client = class_310.method_1551();
        client.join(alice.getGameProfile());
        say("Alice and Bob joined; the client plays as Alice");

        class_1714 table = new class_1714(1, alice.method_31548());
        table.field_7761.get(1).method_53512(new class_1799(class_1802.PAPER));
        table.field_7761.get(2).method_53512(new class_1799(class_1802.INK_SAC));
        say("The crafting table offers: " + table.field_7761.get(0).method_7677().getName().getString());
        table.onSlotClick(0, 0, class_1703.ClickType.PICKUP, alice);
        class_1799 contract = table.getCursorStack();
        say("Alice takes it: " + contract.getTooltip(net.minecraft.class_1792.class_9635.DEFAULT, class_1836.BASIC).stream().map(class_2561::getString).toList());

        bob.setStackInHand(class_1268.field_5808, contract);
        bob.setStackInHand(class_1268.OFF_HAND, new class_1799(item("contractual:yellow_seal")));
        bob.field_13974.interactItem(bob, bob.method_37908(), bob.method_6047(), class_1268.field_5808);
        class_1799 signed = bob.method_6047();
        say("Bob signs it with a yellow seal: " + signed.getTooltip(net.minecraft.class_1792.class_9635.DEFAULT, class_1836.BASIC).stream().map(class_2561::getString).toList());
        messages(bob);
        messages(alice);

        bob.field_13974.interactItem(bob, bob.method_37908(), signed, class_1268.field_5808);
        say("Bob opens the trade: " + bob.field_7512.getClass().getSimpleName() + " with " + bob.field_7512.field_7761.size() + " slots");
        bob.field_7512.setCursorStack(new class_1799(class_1802.field_8477));
        bob.field_7512.onSlotClick(0, 0, class_1703.ClickType.PICKUP, bob);
        say("Bob offers " + bob.field_7512.field_7761.get(0).method_7677());
        // The client draws frames until the toast's text is shown (its first frame is cut by the mod's EntryToastMixin).
        class_332 frame = client.render();
        // In this stub, render returns the frame's DrawContext with a list of what was drawn,
        // while Minecraft's client render returns nothing.
        for (int i = 0; i < 10 && frame.drawn.stream().noneMatch(d -> d.text() != null); i++) frame = client.render();
        for (var drawn : frame.drawn) if (drawn.text() != null) say("Alice's screen shows: " + drawn.text());
        say("Alice's client played: " + client.method_1483().played);
        server.stop();
    }
}

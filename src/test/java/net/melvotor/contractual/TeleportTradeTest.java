/*
 * Covers the Purple-seal teleport, the Yellow-seal trade screen and the networking payloads. Each
 * test gets its own Host, and the shared client is disconnected after each test so a joined player
 * does not carry into the next. Server actions go through interactItem or slot clicks, and results
 * are read from the sounds, particles, entities and payloads recorded on the world and
 * connections. Client checks render a frame or tick the client and read what was drawn or
 * computed.
 */
package net.melvotor.contractual;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.networking.packets.*;
import net.melvotor.contractual.networking.packets.enums.LandContractBoxAction;
import net.melvotor.contractual.particle.ModParticles;
import net.melvotor.contractual.screen.TradeScreen;
import net.melvotor.contractual.screen.custom.TradeScreenHandler;
import net.melvotor.contractual.sound.ModSounds;
import net.melvotor.contractual.toast.TradeRequestToast;
import net.melvotor.contractual.util.ContractData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Teleportation, trade and payloads. */
class TeleportTradeTest {
    private final Host host = new Host();
    private final class_310 client = class_310.method_1551();

    @AfterEach
    void leave() {
        // Runs after each test, so a test that joined the client leaves it disconnected.
        client.disconnect();
    }

    private void use(class_3222 player) {
        player.field_13974.interactItem(player, host.world, player.method_6047(), class_1268.field_5808);
    }

    private boolean played(class_1937 world, class_3414 sound) {
        return world.sounds.stream().anyMatch(s -> s.sound().equals(sound.id()));
    }

    private class_8113.class_8122 circle() {
        // Returns the first class_8113.class_8122 entity not yet removed, or null, which tests use
        // to tell whether a teleport circle is active.
        return host.world.getEntities().stream().filter(e -> e instanceof class_8113.class_8122 && !e.isRemoved()).map(e -> (class_8113.class_8122) e).findFirst().orElse(null);
    }

    private class_1542 drop(double x, double z) {
        // Spawns an item entity at height 64 carrying one field_8477.
        class_1542 item = new class_1542(host.world, x, 64, z, new class_1799(class_1802.field_8477));
        host.world.method_8649(item);
        return item;
    }

    /** The circle gathers what stands in it and sends it to the partner; two uses, then the contract is gone. */
    @Test
    void teleportMovesWhatIsInTheCircleToThePartner() {
        class_1799 contract = host.sign(host.alice, host.bob, ModItems.PURPLE_SEAL);
        host.bob.method_23327(0.5, 64, 0.5);
        host.alice.method_23327(100.5, 70, 100.5);
        // Bob stands at (0.5, 64, 0.5): near is offset (+2, +1), far (+3.4, +3.4) and late (-2,
        // +2).
        class_1542 near = drop(2.5, 1.5), far = drop(3.9, 3.9);
        use(host.bob);
        // late is spawned after the use starts, so an item entering during the charge is still
        // carried.
        class_1542 late = drop(-1.5, 2.5);
        class_8113.class_8122 circle = circle();
        assertEquals(121202016, circle.getItemStack().method_57824(class_9334.field_49637).value());
        // The circle sits at Bob's position.
        assertEquals(new class_243(0.5, 64, 0.5), circle.method_19538());
        assertTrue(played(host.world, ModSounds.TELEPORT_WHISPERS));
        host.tick(1);
        assertTrue(host.world.particles.stream().anyMatch(p -> p.effect() == ModParticles.TELEPORTATION_PARTICLE));
        class_4590 first = circle.getTransformation();
        // Scale is 0.5 after one tick and 1 / 1.05 after 26, with the rotation changed between
        // them.
        assertEquals(0.5f, first.scale().x, 1e-5);
        host.tick(25);
        assertEquals(1 / 1.05f, circle.getTransformation().scale().x, 1e-4);
        assertNotEquals(first.rightRotation(), circle.getTransformation().rightRotation());
        // After 49 ticks in all Bob has not moved; the 50th tick teleports him to Alice.
        host.tick(23);
        assertEquals(new class_243(0.5, 64, 0.5), host.bob.method_19538());
        host.tick(1);
        assertEquals(new class_243(100.5, 70, 100.5), host.bob.method_19538());
        // Items keep their horizontal offset and take Alice's height: near lands at (100.5 + 2,
        // 70, 100.5 + 1) and late at (100.5 - 2, 70, 100.5 + 2), while far stays put.
        assertEquals(new class_243(102.5, 70, 101.5), near.method_19538());
        assertEquals(new class_243(98.5, 70, 102.5), late.method_19538());
        assertEquals(new class_243(3.9, 64, 3.9), far.method_19538());
        assertTrue(played(host.world, ModSounds.TELEPORT_SUCCESS));
        // The contract starts with 2 uses, as the next test shows, so one is left.
        assertEquals(1, contract.method_57824(ModComponents.USES));
        assertTrue(circle.isRemoved());
        assertNull(circle());
        // A second contract runs the other way; both players use theirs together, and after 50
        // ticks Bob's first contract, on its last use, is empty and gone from his hand, while
        // Alice's new one has 1 use left.
        class_1799 back = host.sign(host.bob, host.alice, ModItems.PURPLE_SEAL);
        host.alice.method_23327(-50.5, 64, -50.5);
        use(host.bob);
        use(host.alice);
        host.tick(50);
        assertTrue(contract.method_7960());
        assertTrue(host.bob.method_6047().method_7960());
        assertEquals(1, back.method_57824(ModComponents.USES));
        assertNull(circle());
    }

    /** Let go early, or with the partner away, and no use is spent. */
    @Test
    void teleportStoppedEarlyOrWithoutPartnerSpendsNothing() {
        class_1799 contract = host.sign(host.alice, host.bob, ModItems.PURPLE_SEAL);
        use(host.bob);
        host.tick(10);
        // Letting go after 10 ticks removes the circle.
        host.bob.stopUsingItem();
        assertNull(circle());
        host.alice.method_23327(50, 64, 50);
        // With Alice disconnected, a full 50-tick use leaves Bob where he was and the contract
        // still at 2 uses.
        host.server.disconnect(host.alice);
        class_243 at = host.bob.method_19538();
        use(host.bob);
        host.tick(50);
        assertEquals(2, contract.method_57824(ModComponents.USES));
        assertEquals(at, host.bob.method_19538());
        assertNull(circle());
    }

    /** On the client, the field of view narrows while a Teleportation contract is in use, not a Trade one. */
    @Test
    void fovNarrowsWhileTeleporting() {
        class_746 me = client.join(new GameProfile(Host.BOB, "Bob"));
        me.setCreative(true);
        // Expected field-of-view factor per contract after 20 client ticks of use: 1 for the
        // Yellow Trade contract, 0.85 for the Purple Teleportation one.
        float[] fov = {1f, 0.85f};
        class_1799[] contracts = {host.sign(host.alice, host.bob, ModItems.YELLOW_SEAL), host.sign(host.bob, host.alice, ModItems.PURPLE_SEAL)};
        for (int k = 0; k < 2; k++) {
            // Ends the previous use before the next contract is used.
            me.clearActiveItem();
            me.setStackInHand(class_1268.field_5808, contracts[k].method_7972());
            me.method_6047().use(client.field_1687, me, class_1268.field_5808);
            for (int i = 0; i < 20; i++) client.tick();
            assertTrue(me.method_6115());
            assertEquals(fov[k], me.method_3118(), 1e-5);
        }
    }

    private class_332.Drawn drawn(class_332 context, String text) {
        // Returns the first drawn item with exactly this text; orElseThrow fails the test if none
        // matches.
        return context.drawn.stream().filter(d -> text.equals(d.text())).findFirst().orElseThrow();
    }

    /** The trade screen opens, offers cross to the partner (screen or toast), taking completes, closing gives back the cursor and the offer, dropping what does not fit. */
    @Test
    void tradeMirrorsOffersAndToastsThePartner() {
        // Max's long name is the one whose toast text layout is checked below.
        class_3222 max = host.server.connect(new GameProfile(new UUID(3, 3), "Maximilian_Long1"));
        class_1799 contract = host.sign(host.alice, max, ModItems.YELLOW_SEAL), life = host.sign(host.alice, host.bob, ModItems.RED_SEAL);
        client.join(new GameProfile(Host.ALICE, "Alice"));
        client.method_1483().played.clear();
        use(max);
        TradeScreenHandler his = (TradeScreenHandler) max.field_7512;
        // 38 slots: slot 0 is Max's offer input and slot 1 shows the partner's offer; the clicks
        // below show slot 30 holding inventory index 1 and slot 31 index 2.
        assertEquals(38, his.field_7761.size());
        assertTrue(played(host.world, ModSounds.TRADE_CONTRACT_OPENING));
        class_1735 input = his.field_7761.get(0);
        // The input refuses signed contracts of either kind but takes plain paper.
        assertFalse(input.method_7680(contract));
        assertFalse(input.method_7680(life));
        assertTrue(input.method_7680(new class_1799(class_1802.PAPER)));

        max.method_31548().method_5447(1, new class_1799(class_1802.field_8477, 3));
        his.onSlotClick(30, 0, class_1703.ClickType.QUICK_MOVE, max);
        assertEquals(3, input.method_7677().getCount());
        // Offering sends Alice a SendTradeToast with Max's name, since her trade screen is not
        // open.
        assertEquals(new SendTradeToast("Maximilian_Long1"), host.alice.field_13987.sentPayloads.getLast());
        // A lambda toast returns field_2210 before 1000 and field_2209 after; with it queued, the
        // first frame draws nothing and the next draws the trade toast.
        class_368 other = (c, m, t) -> t < 1000 ? class_368.class_369.field_2210 : class_368.class_369.field_2209;
        client.method_1566().method_1999(other);
        assertTrue(client.render().drawn.isEmpty());
        class_332 frame = client.render();
        class_332.Drawn bg = frame.drawn.stream().filter(d -> TradeRequestToast.TOAST_TEXTURE.equals(d.texture())).findFirst().orElseThrow();
        class_332.Drawn line1 = drawn(frame, "Maximilian_Long1 offers"), line2 = drawn(frame, "a deal...");
        // Text offsets from the toast background: first line at (11, 7), second at (53, 16).
        assertEquals(List.of(11, 7, 53, 16), List.of(line1.x() - bg.x(), line1.y() - bg.y(), line2.x() - bg.x(), line2.y() - bg.y()));
        // played was cleared after joining, so the popup sound is the only one heard.
        assertEquals(List.of(ModSounds.TRADE_POPUP.id().toString()), client.method_1483().played.stream().map(x -> x.getId().toString()).toList());

        host.alice.setStackInHand(class_1268.field_5808, contract.method_7972());
        use(host.alice);
        TradeScreenHandler hers = (TradeScreenHandler) host.alice.field_7512;
        // Alice's slot 1 holds the very stack in Max's input, as assertSame shows.
        assertSame(input.method_7677(), hers.field_7761.get(1).method_7677());
        assertTrue(client.currentScreen instanceof TradeScreen);
        assertTrue(client.render().drawn.stream().anyMatch(d -> TradeScreen.TEXTURE.equals(d.texture())));
        // Picking up slot 1 moves Max's three items onto Alice's cursor, empties his input and
        // plays the completed sound.
        hers.onSlotClick(1, 0, class_1703.ClickType.PICKUP, host.alice);
        assertEquals(3, hers.getCursorStack().getCount());
        assertTrue(input.method_7677().method_7960());
        assertTrue(played(host.world, ModSounds.TRADE_CONTRACT_COMPLETED));

        // Five paper quick-moved show in Alice's slot 1; Max then picks up four items from slot 31
        // onto his cursor and closes, so offer and cursor go back to inventory indexes 1 and 2 and
        // Alice's view empties.
        max.method_31548().method_5447(1, new class_1799(class_1802.PAPER, 5));
        his.onSlotClick(30, 0, class_1703.ClickType.QUICK_MOVE, max);
        assertEquals(5, hers.field_7761.get(1).method_7677().getCount());
        max.method_31548().method_5447(2, new class_1799(class_1802.field_8477, 4));
        his.onSlotClick(31, 1, class_1703.ClickType.PICKUP, max);
        max.closeHandledScreen();
        assertTrue(hers.field_7761.get(1).method_7677().method_7960());
        assertEquals(List.of(5, 4), List.of(max.method_31548().method_5438(1).getCount(), max.method_31548().method_5438(2).getCount()));

        // Reopened, Max offers his five paper again, then index 2 gets 62 paper and each empty
        // slot 64 field_8477. On closing, 2 of the 5 fill index 2 to 64 and the other 3 are
        // dropped as item entities.
        use(max);
        ((TradeScreenHandler) max.field_7512).onSlotClick(30, 0, class_1703.ClickType.QUICK_MOVE, max);
        max.method_31548().method_5447(2, new class_1799(class_1802.PAPER, 62));
        for (int i = 0; i < 36; i++) if (max.method_31548().method_5438(i).method_7960()) max.method_31548().method_5447(i, new class_1799(class_1802.field_8477, 64));
        max.closeHandledScreen();
        assertEquals(64, max.method_31548().method_5438(2).getCount());
        assertEquals(3, host.world.getEntities().stream().filter(e -> e instanceof class_1542 i && i.method_6983().method_31574(class_1802.PAPER)).mapToInt(e -> ((class_1542) e).method_6983().getCount()).sum());
    }

    /** The four payloads cross to the client through their registered codecs, the box action as one byte; the contract delegate syncs whole UUIDs. */
    @Test
    void payloadsCrossThroughTheirCodecs() {
        UUID contract = new UUID(7, 7), box = new UUID(8, 8);
        class_2338 a = new class_2338(1, 2, 3), b = new class_2338(-4, 5, 60);
        List<class_8710> sent = List.of(new UpdateLandContractBox(a, b, contract, box, true, LandContractBoxAction.ADD),
                new UpdateSelectionBox(a, b, true), new UpdateLandContractBox(a, b, contract, box, false, LandContractBoxAction.REMOVE),
                new RemoveAllLandContractBoxes(contract));
        // Every payload sent to Alice is recorded in order and equals what was sent.
        sent.forEach(p -> ServerPlayNetworking.send(host.alice, p));
        assertEquals(sent, host.alice.field_13987.sentPayloads);
        class_2540 buf = new class_2540(), selection = new class_2540();
        UpdateLandContractBox.CODEC.encode(buf, (UpdateLandContractBox) sent.get(2));
        UpdateSelectionBox.CODEC.encode(selection, (UpdateSelectionBox) sent.get(1));
        // The box payload holds what the selection payload holds plus two 16-byte UUIDs and one
        // action byte; that last byte is 1 for REMOVE.
        assertEquals(selection.readableBytes() + 16 + 16 + 1, buf.readableBytes());
        assertEquals(1, buf.getByte(buf.writerIndex() - 1));

        ContractData from = new ContractData(), to = new ContractData();
        from.author = UUID.randomUUID();
        from.signer = UUID.randomUUID();
        from.contractId = UUID.randomUUID();
        // The target starts with zero UUIDs, so copying each delegate property by index must carry
        // all three UUIDs across whole.
        to.author = to.signer = to.contractId = new UUID(0, 0);
        ContractData.Delegate source = new ContractData.Delegate(from), target = new ContractData.Delegate(to);
        for (int i = 0; i < source.method_17389(); i++) target.method_17391(i, source.method_17390(i));
        assertEquals(List.of(from.author, from.signer, from.contractId), List.of(to.author, to.signer, to.contractId));
    }
}

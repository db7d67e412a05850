/*
 * Tests contract behaviour in the world. Shears turn lit candles into wax shavings, signed
 * contracts burned in fire with the right item are rescinded, and dropped contracts react to fire,
 * return to players and can be picked up. Thrown copies are also handed back when a player
 * disconnects. Helpers spawn item entities with an optional thrower and a fire block beneath them,
 * build candle states, and count signed contracts or the Life link modifier. Most assertions run
 * after host.tick, so each tick gives the ground and fire handling their chance to act.
 */
package net.melvotor.contractual;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.*;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.effect.ModStatusEffects;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.item.custom.SignedContract;
import net.melvotor.contractual.networking.packets.RemoveAllLandContractBoxes;
import net.melvotor.contractual.util.ContractData;
import net.melvotor.contractual.util.LandContractBox;

import org.junit.jupiter.api.Test;

class GroundTest {
    private static final class_2960 SHAVED = class_2960.method_60656("contractual/shaved_candle"), BROKE = class_2960.method_60656("contractual/broke_contract");
    /**
     * JUnit makes a new test instance for each test, so each starts with its own Host;
     * fireRescindsEachType also replaces it for each case.
     */
    private Host host = new Host();

    /**
     * Spawns an item entity at height 0.2. When fire is set, a fire block is placed at the
     * entity's block position before it is added to the world.
     */
    private class_1542 drop(class_1297 thrower, class_1799 stack, double x, double z, boolean fire) {
        class_1542 item = new class_1542(host.world, x, 0.2, z, stack);
        if (thrower != null) item.setThrower(thrower);
        if (fire) host.world.method_8501(item.method_24515(), class_2246.FIRE.method_9564());
        host.world.method_8649(item);
        return item;
    }

    /**
     * A plain item with no thrower, on the z = 4.5 row used by the fire tests.
     */
    private class_1542 item(class_1792 item, double x) {
        return drop(null, new class_1799(item), x, 4.5, false);
    }

    /**
     * A contract authored by Alice and signed by Bob, made through SignedContract.of instead of a
     * seal.
     */
    private class_1799 signed(ContractType.Type type) {
        return SignedContract.of(Host.craftContract(host.alice), type, host.bob);
    }

    /**
     * A land box from the origin to (3, 3, 3) built with ALICE, the given contract id, a random id
     * and BOB.
     */
    private static LandContractBox box(UUID contract) {
        return new LandContractBox(class_2338.field_10980, new class_2338(3, 3, 3), Host.ALICE, contract, UUID.randomUUID(), Host.BOB);
    }

    private List<class_1542> items() {
        return host.world.getEntities().stream().filter(e -> e instanceof class_1542).map(e -> (class_1542) e).toList();
    }

    /**
     * Uses the item on the top face of pos with the hit point at x + 0.3, y 0.7, z 3.2. The drop
     * assertions expect these exact coordinates.
     */
    private void shear(class_1268 hand, class_1799 stack, class_2338 pos) {
        host.alice.setStackInHand(hand, stack);
        host.alice.field_13974.method_14262(host.alice, host.world, stack, hand, new class_3965(new class_243(pos.method_10263() + 0.3, 0.7, 3.2), class_2350.UP, pos, false));
    }

    private static class_2680 candle(class_2248 block, boolean lit, int count) {
        return block.method_9564().method_11657(class_5544.field_27175, lit).method_11657(class_5544.field_27174, count);
    }

    /**
     * Counts main-inventory slots holding SIGNED_CONTRACT, not the items in them.
     */
    private static long contracts(class_1657 player) {
        return player.method_31548().main.stream().filter(s -> s.method_31574(ModItems.SIGNED_CONTRACT)).count();
    }

    /**
     * A Life link shows up as the MAX_HEALTH_MODIFIER on the field_23716 attribute.
     */
    private static boolean linked(class_1657 player) {
        return player.method_5996(class_5134.field_23716).method_6196(SignedContract.MAX_HEALTH_MODIFIER);
    }

    /** Shears on each lit candle colour. */
    @Test
    void shearsShaveLitCandles() {
        class_2248[] candles = {class_2246.field_27140, class_2246.field_27110, class_2246.field_27104, class_2246.field_27113};
        class_1792[] shavings = {ModItems.RED_WAX_SHAVINGS, ModItems.PURPLE_WAX_SHAVINGS, ModItems.YELLOW_WAX_SHAVINGS, ModItems.GREEN_WAX_SHAVINGS};
        // Candle i starts with i + 1 candles: red has 1, purple 2, yellow 3 and green 4.
        for (int i = 0; i < 4; i++) {
            class_2338 pos = new class_2338(2 * i, 0, 3);
            host.world.method_8501(pos, candle(candles[i], true, i + 1));
            // The green case uses the off hand, so both hands are covered.
            class_1268 hand = i == 3 ? class_1268.OFF_HAND : class_1268.field_5808;
            shear(hand, new class_1799(class_1802.SHEARS), pos);
            class_1542 drop = items().getLast();
            // Each shave drops two shavings exactly at the hit point.
            assertEquals(List.of(shavings[i], 2, pos.method_10263() + 0.3, 0.7, 3.2), List.of(drop.method_6983().method_7909(),
                    drop.method_6983().getCount(), drop.method_23317(), drop.method_23318(), drop.method_23321()));
            // Shaving removes one candle and leaves the rest unlit; for example, 3 lit yellow
            // candles become 2 unlit ones. A single red candle (i = 0) is replaced by field_10124
            // instead.
            assertEquals(i == 0 ? class_2246.field_10124.method_9564() : candle(candles[i], false, i), host.world.method_8320(pos));
            // Each shave costs the shears one point of damage.
            assertEquals(1, host.alice.method_5998(hand).getDamage());
        }
        // Four shaves play four sounds.
        assertEquals(4, host.world.sounds.stream().filter(s -> s.sound().equals(class_3417.field_20611.id())).count());
        assertTrue(host.alice.getAdvancementTracker().isDone(SHAVED));
    }

    /** Unlit candles, other blocks and other items are left alone. */
    @Test
    void shearsLeaveTheRestAlone() {
        // The three cases are an unlit candle with shears, stone with shears, and a lit candle
        // with paper.
        class_2680[] states = {candle(class_2246.field_27140, false, 2), class_2246.STONE.method_9564(), candle(class_2246.field_27140, true, 2)};
        for (int i = 0; i < 3; i++) {
            class_2338 pos = new class_2338(2 * i, 0, 3);
            host.world.method_8501(pos, states[i]);
            class_1799 stack = new class_1799(i == 2 ? class_1802.PAPER : class_1802.SHEARS);
            shear(class_1268.field_5808, stack, pos);
            assertEquals(states[i], host.world.method_8320(pos));
            // stack is the same instance passed to shear, so zero damage shows the shears were not
            // used.
            assertEquals(0, stack.getDamage());
        }
        assertTrue(items().isEmpty());
        assertTrue(host.world.sounds.isEmpty());
        assertFalse(host.alice.getAdvancementTracker().isDone(SHAVED));
    }

    /**
     * One rescission case: the seal for the type, the item that must burn with it (null for none),
     * whether Bob throws it, the expected message, and the effect duration and amplifier expected
     * on the thrower.
     */
    record Rescission(class_1792 seal, class_1792 fuel, boolean byBob, String message, int duration, int amplifier) {}

    /** A signed contract of each type thrown into fire with what it needs. */
    @Test
    void fireRescindsEachType() {
        // Life appears twice: thrown by Bob, the signer, and thrown by Carol, who is not a party.
        for (Rescission r : List.of(new Rescission(ModItems.RED_SEAL, class_1802.field_8477, true, "A life contract has been rescinded", 36000, 2),
                new Rescission(ModItems.RED_SEAL, class_1802.field_8477, false, "A life contract has been rescinded", 36000, 2),
                new Rescission(ModItems.GREEN_SEAL, class_1802.field_8695, false, "Carol rescinded a land contract", 12000, 0),
                new Rescission(ModItems.PURPLE_SEAL, null, false, "Carol rescinded a teleportation contract", 0, 0),
                new Rescission(ModItems.YELLOW_SEAL, null, false, "Carol rescinded a trade contract", 0, 0))) {
            host = new Host();
            class_3222 carol = host.server.connect(new GameProfile(new UUID(3, 3), "Carol")), thrower = r.byBob ? host.bob : carol;
            class_1799 contract = host.sign(host.alice, host.bob, r.seal);
            UUID id = ContractData.of(contract).contractId;
            // One tick lets the Life link take hold before it is checked.
            host.tick(1);
            boolean life = r.seal == ModItems.RED_SEAL, land = r.seal == ModItems.GREEN_SEAL;
            assertEquals(life, linked(host.bob));
            StateSaverAndLoader state = StateSaverAndLoader.getServerState(host.server);
            // One box for this contract and one unrelated box show that only the matching box is
            // removed.
            state.addLandContract(box(id));
            state.addLandContract(box(UUID.randomUUID()));
            // Two fuel items are dropped, so a rescission that uses one leaves a count of 1.
            class_1542 fuel = r.fuel == null ? null : drop(null, new class_1799(r.fuel, 2), 4.5, 4.5, false);
            // One contract is split off onto the same spot as the fuel, with fire placed under it.
            class_1542 dropped = drop(thrower, contract.split(1), 4.5, 4.5, true);
            host.tick(1);
            assertTrue(dropped.isRemoved());
            if (fuel != null) assertEquals(1, fuel.method_6983().getCount());
            assertFalse(state.currentContracts.contains(id));
            for (class_3222 p : List.of(host.alice, host.bob, carol)) {
                // Alice and Bob get the advancement and the message in every case; Carol gets them
                // only when she threw the contract.
                assertEquals(p == thrower || p != carol, p.getAdvancementTracker().isDone(BROKE));
                if (p == thrower || p != carol) assertEquals(r.message, p.messages.getLast().text().getString());
                class_1293 rescission = p.getStatusEffect(ModStatusEffects.RESCISSION), unc = p.getStatusEffect(ModStatusEffects.UNCONTRACTABLE);
                // Only the thrower gets RESCISSION and UNCONTRACTABLE, each for the case's
                // duration. Life gives 36000 ticks at amplifier 2, Land 12000 at 0, and the other
                // types none.
                assertEquals(p == thrower ? List.of(r.duration, r.amplifier, r.duration) : List.of(0, 0, 0), List.of(rescission == null ? 0 : rescission.method_5584(),
                        rescission == null ? 0 : rescission.method_5578(), unc == null ? 0 : unc.method_5584()));
            }
            // Burning the Life contract himself ends Bob's link. When Carol burns it, he stays
            // linked.
            assertEquals(life && !r.byBob, linked(host.bob));
            // A Land rescission removes only its own box, leaving the unrelated one.
            assertEquals(land ? 1 : 2, state.landContracts.size());
            // Carol, who is not a party, is still sent the box removal for a Land contract.
            assertEquals(land, carol.field_13987.sentPayloads.contains(new RemoveAllLandContractBoxes(id)));
        }
    }

    /** No rescission without fire or the needed item; a thrower that is not a player. */
    @Test
    void fireNeedsItsItemAndAPlayer() {
        // A non-player entity that serves as a thrower below.
        class_1297 display = new class_8113.class_8122(class_1299.field_42456, host.world);
        host.world.method_8649(display);
        // Life thrown by Bob beside gold is kept, and so is the gold. A diamond one block over, at
        // x 5.5, does not count.
        class_1542 lifeAlone = drop(host.bob, signed(ContractType.Type.Life), 4.5, 4.5, true), goldWithLife = item(class_1802.field_8695, 4.5);
        class_1542 diamondBeside = item(class_1802.field_8477, 5.5);
        // Land thrown by Bob with a diamond instead of gold is kept.
        class_1542 landByBob = drop(host.bob, signed(ContractType.Type.Land), 24.5, 4.5, true), diamondWithLand = item(class_1802.field_8477, 24.5);
        // Life thrown by the non-player entity is kept even with its diamond beside it.
        class_1542 lifeByDisplay = drop(display, signed(ContractType.Type.Life), 8.5, 4.5, true), diamond = item(class_1802.field_8477, 8.5);
        class_1799 landStack = signed(ContractType.Type.Land);
        StateSaverAndLoader state = StateSaverAndLoader.getServerState(host.server);
        state.addLandContract(box(ContractData.of(landStack).contractId));
        // Land thrown by the non-player entity with gold burns along with the gold. The box added
        // above and Alice's messages are left unchanged.
        class_1542 landByDisplay = drop(display, landStack, 12.5, 4.5, true), gold = item(class_1802.field_8695, 12.5);
        // Teleportation needs no item, and it burns even from the non-player thrower.
        class_1542 teleportByDisplay = drop(display, signed(ContractType.Type.Teleportation), 16.5, 4.5, true);
        // Trade dropped outside fire stays on the ground.
        class_1542 tradeOutside = drop(host.bob, signed(ContractType.Type.Trade), 20.5, 4.5, false);
        int messages = host.alice.messages.size();
        host.tick(2);
        for (class_1542 kept : List.of(lifeAlone, goldWithLife, diamondBeside, lifeByDisplay, diamond, tradeOutside, landByBob, diamondWithLand)) {
            assertFalse(kept.isRemoved());
            assertEquals(1, kept.method_6983().getCount());
        }
        assertTrue(landByDisplay.isRemoved() && gold.isRemoved() && teleportByDisplay.isRemoved());
        assertEquals(1, state.landContracts.size());
        assertEquals(messages, host.alice.messages.size());
        assertFalse(host.bob.method_6059(ModStatusEffects.RESCISSION));
    }

    /** Fire immunity, refused discard, return past 32 blocks (kept, even in fire, when the inventory is full), Life pickup by its thrower only. */
    @Test
    void contractOnTheGround() {
        class_3222 alice = host.alice, bob = host.bob;
        // One trade contract is kept aside, and each drop below gets a copy of it.
        class_1799 trade = host.sign(alice, bob, ModItems.YELLOW_SEAL).split(1);
        class_1542 a = drop(bob, trade.method_7972(), 10.5, 10.5, false);
        drop(null, new class_1799(class_1802.field_8477), 11.5, 10.5, false);
        // method_5753 on a stays false after a diamond lands beside it, and turns true once a
        // second contract from Bob lands there.
        assertFalse(a.method_5753());
        drop(bob, trade.method_7972(), 11.5, 10.5, false);
        assertTrue(a.method_5753());
        // method_31472 leaves a in place on open ground, but removes it once a fire block sits at
        // its position.
        a.method_31472();
        assertFalse(a.isRemoved());
        host.world.method_8501(a.method_24515(), class_2246.FIRE.method_9564());
        a.method_31472();
        assertTrue(a.isRemoved());

        // After one tick, far at x 40.5 is back in Bob's inventory while near at x 20.5 stays on
        // the ground.
        class_1542 far = drop(bob, trade, 40.5, 0.5, false), near = drop(bob, trade.method_7972(), 20.5, 0.5, false);
        // Bob authors this Life contract and Alice signs it.
        class_1799 life = host.sign(bob, alice, ModItems.RED_SEAL).split(1);
        // Alice moves away from the spot where she then drops the Life and trade copies.
        alice.method_23327(5.5, 0, 0.5);
        class_1542 lifeAtBob = drop(alice, life, 0.5, 0.5, false), tradeAtBob = drop(alice, trade.method_7972(), 0.5, 0.5, false);
        // Bob holds one contract before the tick and three after: far and tradeAtBob are added.
        assertEquals(1, contracts(bob));
        host.tick(1);
        assertTrue(far.isRemoved() && tradeAtBob.isRemoved());
        assertEquals(3, contracts(bob));
        // Bob does not take the Life copy Alice threw. It is removed only once Alice stands on it,
        // and it goes to her.
        assertFalse(near.isRemoved() || lifeAtBob.isRemoved());
        assertEquals(1, lifeAtBob.method_6983().getCount());
        alice.method_23327(0.5, 0, 0.5);
        host.tick(1);
        assertTrue(lifeAtBob.isRemoved());
        assertEquals(1, contracts(alice));

        // Bob's free main slots are filled with paper, so a returned contract has no room.
        for (int i = 0; i < 36; i++) if (bob.method_31548().method_5438(i).method_7960()) bob.method_31548().method_5447(i, new class_1799(class_1802.PAPER));
        // A Life contract beyond the return range, with no room in Bob's inventory, stays on the
        // ground whole even in fire.
        class_1542 kept = drop(bob, signed(ContractType.Type.Life), 40.5, 0.5, true);
        host.tick(1);
        assertFalse(kept.isRemoved());
        assertEquals(1, kept.method_6983().getCount());
    }

    /** A leaving player gets back the contracts naming them that they threw within 20 blocks. */
    @Test
    void leavingPlayerGetsBackThrownContracts() {
        class_3222 carol = host.server.connect(new GameProfile(new UUID(3, 3), "Carol"));
        class_1799 contract = host.sign(host.alice, host.bob, ModItems.YELLOW_SEAL).split(1);
        // Both Bob copies are thrown by him at different spots; only bobsNear is taken back when
        // he leaves.
        class_1542 bobsNear = drop(host.bob, contract.method_7972(), 15.5, 10.5, false), bobsFar = drop(host.bob, contract.method_7972(), 25.5, 0.5, false);
        class_1542 alices = drop(host.alice, contract.method_7972(), 5.5, 0.5, false), carols = drop(carol, contract.method_7972(), 3.5, 0.5, false);
        // Bob leaving returns bobsNear to him. Alice's drop stays, since she has not left.
        host.server.disconnect(host.bob);
        assertTrue(bobsNear.isRemoved());
        assertFalse(bobsFar.isRemoved() || alices.isRemoved());
        assertEquals(1, contracts(host.bob));
        // Carol's copy stays when she leaves, as she is not named in the contract.
        host.server.disconnect(carol);
        assertFalse(carols.isRemoved());
        // Alice leaving takes back the copy she threw.
        host.server.disconnect(host.alice);
        assertTrue(alices.isRemoved());
        assertEquals(1, contracts(host.alice));
    }
}

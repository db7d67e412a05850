/*
 * Checks land contracts end to end: a Green-seal contract that Bob signs and Carol holds claims a
 * box from two block uses, the box blocks Bob's use and breaking inside it, and the client
 * receives, draws and drops it. JUnit builds a fresh instance for each test, so each test gets its
 * own Host with Alice and Bob plus a newly connected Carol as author. The helpers drive the server
 * through the same interaction calls a player makes. last reads the newest payload of a type sent
 * to a player, and draw renders the client world from a fixed point.
 */
package net.melvotor.contractual;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.*;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.networking.packets.UpdateLandContractBox;
import net.melvotor.contractual.networking.packets.UpdateSelectionBox;
import net.melvotor.contractual.networking.packets.enums.LandContractBoxAction;
import net.melvotor.contractual.render.ModRenderLayers;
import net.melvotor.contractual.util.ContractData;
import net.melvotor.contractual.util.LandContractBox;

import org.junit.jupiter.api.Test;

/** Land claims, land rendering and saved state. */
class LandTest {
    /**
     * Held in a static field, so every test in the class uses this one client value.
     */
    static final class_310 MC = class_310.method_1551();
    final Host host = new Host();
    /**
     * Carol gets a random UUID per instance, so tests compare against carol.getId() rather than a
     * constant.
     */
    final GameProfile carol = new GameProfile(UUID.randomUUID(), "Carol");
    /**
     * Not final: clientDrawsHeldBoxHidesItAndDropsBoxes reconnects Carol and stores the new server
     * player here, and the helpers act on whatever this field holds.
     */
    class_3222 author = host.server.connect(carol);

    /**
     * Has Carol author a contract that Bob signs with the green seal, then puts the result of
     * method_7972 on that stack into Carol's main hand and returns it, so tests can read its
     * contract id.
     */
    class_1799 landContract() {
        class_1799 contract = host.sign(author, host.bob, ModItems.GREEN_SEAL).method_7972();
        author.setStackInHand(class_1268.field_5808, contract);
        return contract;
    }

    /**
     * For each corner, sets stone there, stands Carol on the centre of its top (x + 0.5, y + 1, z
     * + 0.5) looking straight down, and uses the held item. For corner (0, 63, 0) she stands at
     * (0.5, 64, 0.5). The first use sets a first position and the next completes a box, so corners
     * come in pairs; four corners make two boxes.
     */
    void claim(class_2338... corners) {
        for (class_2338 c : corners) {
            host.world.method_8501(c, class_2246.STONE.method_9564());
            author.method_23327(c.method_10263() + 0.5, c.method_10264() + 1, c.method_10260() + 0.5);
            author.pitch = 90;
            author.field_13974.interactItem(author, host.world, author.method_6047(), class_1268.field_5808);
        }
    }

    /**
     * Keeps the payloads sent to the player that are of the given type and reduces to the last
     * one, so the newest is returned; orElseThrow fails the test if none was sent.
     */
    static <T> T last(class_3222 player, Class<T> type) {
        return player.field_13987.sentPayloads.stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).orElseThrow();
    }

    /**
     * Looked up on each call, so reads after a restart must pass the new Host.
     */
    static StateSaverAndLoader state(Host h) { return StateSaverAndLoader.getServerState(h.server); }

    /**
     * Renders the client world from camera point (1, 60, 1) and returns the entries drawn in the
     * given layer as maps from attribute name, such as "Position" or "UV0", to values.
     */
    static List<Map<String, float[]>> draw(class_1921 layer) { return MC.renderWorld(new class_243(1, 60, 1)).vertices(layer); }

    /**
     * Uses the main-hand item on the top face of pos, aimed at the block's centre, and returns the
     * result for comparison with class_1269 constants.
     */
    static class_1269 use(class_3222 p, class_2338 pos) {
        return p.field_13974.method_14262(p, p.method_37908(), p.method_6047(), class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.UP, pos, false));
    }

    /** Two corners make a box that keeps the signer out (a creative author may hold the use to its end); the author's two hits remove it. */
    @Test
    void claimKeepsSignerOutUntilAuthorRemovesIt() {
        UUID contractId = ContractData.of(landContract()).contractId;
        MC.join(carol);
        author.setCreative(true);
        claim(new class_2338(0, 63, 0));
        // One corner only sends a message with the position; no box is stored yet.
        assertEquals("§aFirst position set: 0, 63, 0", author.messages.getLast().text().getString());
        assertTrue(state(host).landContracts.isEmpty());
        claim(new class_2338(3, 64, 2));
        // inside (1, 63, 1) lies between corners (0, 63, 0) and (3, 64, 2) on all three axes,
        // while outside (5, 63, 5) is past x = 3 and z = 2.
        class_2338 inside = new class_2338(1, 63, 1), outside = new class_2338(5, 63, 5);
        LandContractBox box = state(host).getLandContractsAtPos(inside).getFirst();
        assertEquals(List.of(carol.getId(), contractId, Host.BOB), List.of(box.getOwner(), box.getContractId(), box.getSigner()));
        // Creating the box sends Carol an ADD payload for its id, and the client's map of rendered
        // boxes then holds it.
        UpdateLandContractBox add = last(author, UpdateLandContractBox.class);
        assertEquals(List.of(LandContractBoxAction.ADD, box.getUuid()), List.of(add.action(), add.boxId()));
        assertTrue(ContractualClient.renderedLandContractBoxes.containsKey(box.getUuid()));
        // After 50 ticks Carol, though creative, must not still be using the item.
        host.tick(50);
        assertFalse(author.method_6115());

        class_3222 bob = host.bob;
        host.world.method_8501(inside, class_2246.STONE.method_9564());
        host.world.method_8501(outside, class_2246.STONE.method_9564());
        // Bob is the signer: using a block inside gives field_5814 and outside gives field_5811;
        // breaking fails inside and succeeds outside.
        assertEquals(class_1269.field_5814, use(bob, inside));
        assertEquals(class_1269.field_5811, use(bob, outside));
        assertFalse(bob.field_13974.tryBreakBlock(inside));
        assertTrue(bob.field_13974.tryBreakBlock(outside));
        // Bob's refused attempt ends with an ADD payload for this box with render set.
        UpdateLandContractBox shown = last(bob, UpdateLandContractBox.class);
        assertTrue(shown.render() && shown.boxId().equals(box.getUuid()) && shown.action() == LandContractBoxAction.ADD);

        // Carol's first hit inside, while not sneaking, leaves both block and box but sends her a
        // rendered selection box, which the client draws as 24 entries.
        assertFalse(author.field_13974.tryBreakBlock(inside));
        assertTrue(last(author, UpdateSelectionBox.class).rendered());
        assertEquals(24, draw(class_1921.method_23594()).size());
        // A second hit without sneaking still keeps the box: removal needs Carol to sneak.
        assertFalse(author.field_13974.tryBreakBlock(inside));
        assertEquals(1, state(host).getLandContractsAtPos(inside).size());
        // The sneaking hit removes the box from state, hides the selection, sends Bob a REMOVE for
        // the box id, and the client drops and stops drawing it; the hit itself still breaks
        // nothing.
        author.setSneaking(true);
        assertFalse(author.field_13974.tryBreakBlock(inside));
        assertTrue(state(host).landContracts.isEmpty());
        assertFalse(last(author, UpdateSelectionBox.class).rendered());
        UpdateLandContractBox removed = last(bob, UpdateLandContractBox.class);
        assertEquals(List.of(LandContractBoxAction.REMOVE, box.getUuid()), List.of(removed.action(), removed.boxId()));
        assertFalse(ContractualClient.renderedLandContractBoxes.containsKey(box.getUuid()));
        assertTrue(draw(class_1921.method_23594()).isEmpty());
        // With no box left, the same hit breaks the block to air.
        assertTrue(author.field_13974.tryBreakBlock(inside));
        assertTrue(host.world.method_8320(inside).isAir());
    }

    /** A held contract shows its box near it until 40 ticks after; disconnect, JOIN and rescission update the client. */
    @Test
    void clientDrawsHeldBoxHidesItAndDropsBoxes() {
        class_1799 contract = landContract();
        UUID contractId = ContractData.of(contract).contractId;
        class_746 me = MC.join(carol);
        // Two boxes from one contract: (0, 63, 0) to (3, 64, 2) and (30, 63, 30) to (31, 63, 31).
        claim(new class_2338(0, 63, 0), new class_2338(3, 64, 2), new class_2338(30, 63, 30), new class_2338(31, 63, 31));
        me.setStackInHand(class_1268.field_5808, contract.method_7972());
        // Holding the contract at (20, 64, 0) draws nothing; moved to (1, 64, 1), within the first
        // box, the client draws 24 entries.
        me.method_23327(20, 64, 0);
        assertTrue(draw(ModRenderLayers.BOX).isEmpty());
        me.method_23327(1, 64, 1);
        // Five client ticks plus a tickDelta of 0.25 make a scroll time of 5.25; times 0.01 this
        // is 0.0525, the UV offset checked below. tickDelta is reset to 0 right after so later
        // draws use whole ticks.
        for (int i = 0; i < 5; i++) MC.tick();
        MC.method_60646().tickDelta = 0.25F;
        List<Map<String, float[]>> quads = draw(ModRenderLayers.BOX);
        MC.method_60646().tickDelta = 0;
        assertEquals(24, quads.size());
        float scroll = 5.25F * 0.01F;
        // The corner (0, 63, 0) seen from the camera at (1, 60, 1) is (-1, 3, -1), pushed 0.002
        // outward on each axis to (-1.002, 2.998, -1.002).
        assertArrayEquals(new float[]{-1.002F, 2.998F, -1.002F}, quads.getFirst().get("Position"), 1e-4F);
        assertArrayEquals(new float[]{scroll, scroll}, quads.get(0).get("UV0"), 1e-5F);
        assertArrayEquals(new float[]{scroll + 4, scroll}, quads.get(1).get("UV0"), 1e-5F);
        // With the hand emptied, the box stays drawn through 39 client ticks and is gone after the
        // 40th.
        me.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        for (int i = 0; i < 39; i++) MC.tick();
        assertEquals(24, draw(ModRenderLayers.BOX).size());
        MC.tick();
        assertTrue(draw(ModRenderLayers.BOX).isEmpty());

        // Disconnecting clears the client's rendered boxes; after Carol rejoins and reconnects,
        // both boxes of this contract are present again.
        MC.disconnect();
        assertTrue(ContractualClient.renderedLandContractBoxes.isEmpty());
        host.server.disconnect(author);
        MC.join(carol);
        // The old server player was disconnected, so the new one replaces it for later steps.
        author = host.server.connect(carol);
        assertEquals(2, ContractualClient.renderedLandContractBoxes.values().stream().filter(b -> b.getContractUUID().equals(contractId)).count());
        class_2338 fire = new class_2338(10, 64, 10);
        author.method_23327(12.5, 64, 10.5);
        host.world.method_8501(fire, class_2246.FIRE.method_9564());
        // The contract stack and one other item are dropped into fire near Carol with her as
        // thrower; one server tick later the state holds no boxes and the client map is empty.
        for (class_1799 stack : List.of(contract.method_7972(), new class_1799(class_1802.field_8695))) {
            class_1542 item = new class_1542(host.world, 10.5, 64, 10.5, stack);
            item.setThrower(author);
            host.world.method_8649(item);
        }
        host.tick(1);
        assertTrue(state(host).landContracts.isEmpty());
        assertTrue(ContractualClient.renderedLandContractBoxes.isEmpty());
        MC.disconnect();
    }

    /**
     * Builds a saved box entry with both corners at class_2338.field_10980 and random UUIDs,
     * leaving out the named key, so loading can be shown to skip incomplete entries.
     */
    static class_2487 entryWithout(String missing) {
        class_2487 entry = new class_2487();
        for (String key : List.of("corner1", "corner2")) if (!key.equals(missing)) entry.method_10566(key, class_2512.method_10692(class_2338.field_10980));
        for (String key : List.of("owner", "contractId", "uuid", "signer")) if (!key.equals(missing)) entry.method_25927(key, UUID.randomUUID());
        return entry;
    }

    /** Boxes, broken and current ids come back in the next server over the same saves; incomplete boxes are skipped. */
    @Test
    void stateSurvivesRestart() {
        UUID contractId = ContractData.of(landContract()).contractId, broken = UUID.randomUUID();
        claim(new class_2338(0, 63, 0), new class_2338(3, 64, 2));
        state(host).addBrokenContractUUID(broken);
        LandContractBox box = state(host).landContracts.getFirst();
        // Stopping writes the state into host.saves under "data/contractual"; two incomplete
        // entries are then appended to its landContracts list before a second Host loads the same
        // map.
        host.server.stop();
        class_2499 saved = host.saves.get("data/contractual").getCompound("data").method_10554("landContracts", 10);
        saved.add(entryWithout("corner2"));
        saved.add(entryWithout("owner"));

        // The new server keeps the broken id, the contract as current and just one box: both
        // appended entries are dropped, and each field of the saved box comes back equal.
        StateSaverAndLoader next = state(new Host(host.saves));
        assertEquals(List.of(broken), next.brokenContracts);
        assertEquals(List.of(contractId), next.currentContracts);
        assertEquals(1, next.landContracts.size());
        LandContractBox back = next.landContracts.getFirst();
        assertEquals(List.of(box.getCorner1(), box.getCorner2(), box.getOwner(), box.getContractId(), box.getUuid(), box.getSigner()),
                List.of(back.getCorner1(), back.getCorner2(), back.getOwner(), back.getContractId(), back.getUuid(), back.getSigner()));
    }
}

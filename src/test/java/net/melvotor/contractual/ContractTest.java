/*
 * Tests contract items end to end against a Host harness. Crafting stamps the taker as author,
 * seals sign contracts between two players, and tooltips, model predicate and use action follow
 * the contract type. A table clones signed contracts, and the creative tab lists a fixed set of
 * entries. The static helpers read contract data, advancement progress, inventories, tooltip text
 * and chat messages, so each test can act once and then assert on the results. Each test builds
 * its own Host, so saved contracts, cooldowns and messages start fresh.
 */
package net.melvotor.contractual;

import static net.melvotor.contractual.Host.ALICE;
import static net.melvotor.contractual.Host.BOB;
import static net.melvotor.contractual.component.components.ContractType.Type.*;
import static net.melvotor.contractual.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.*;
import net.melvotor.contractual.component.ModComponents;
import net.melvotor.contractual.component.components.ContractDataComponent;
import net.melvotor.contractual.component.components.ContractType;
import net.melvotor.contractual.effect.ModStatusEffects;

import org.junit.jupiter.api.Test;

class ContractTest {
    /**
     * Returns the CONTRACT_DATA component, so tests can compare whole records with assertEquals or
     * read single fields.
     */
    static ContractDataComponent data(class_1799 stack) { return stack.method_57824(ModComponents.CONTRACT_DATA); }

    /**
     * Looks up advancement ids under the minecraft namespace with a contractual/ prefix, matching
     * where DatagenTest finds the generated files (data/minecraft/advancement/contractual).
     */
    static boolean done(class_3222 player, String name) {
        return player.getAdvancementTracker().isDone(class_2960.method_60655("minecraft", "contractual/" + name));
    }

    /**
     * Builds a table menu with id 1 for the player and fills grid slots from index 1. Slot 0 is
     * the one the tests click and read as the result, so grid[0] lands in slot 1. Null entries
     * leave a slot empty, which places items at chosen positions: {null, signed, null, null,
     * unsigned} puts the signed contract in slot 2 and the unsigned ones in slot 5.
     */
    static class_1714 table(class_3222 player, class_1799... grid) {
        class_1714 table = new class_1714(1, player.method_31548());
        for (int i = 0; i < grid.length; i++) if (grid[i] != null) table.field_7761.get(i + 1).method_53512(grid[i]);
        return table;
    }

    /**
     * Scans every inventory slot and returns the first stack of the item. When no slot matches it
     * returns class_1799.field_8037, which callers check with method_7960 to mean the item is
     * absent.
     */
    static class_1799 find(class_3222 player, class_1792 item) {
        for (int i = 0; i < player.method_31548().method_5439(); i++)
            if (player.method_31548().method_5438(i).method_31574(item)) return player.method_31548().method_5438(i);
        return class_1799.field_8037;
    }

    /**
     * Flattens each tooltip line to its plain string, so assertions compare against literal text.
     * BASIC and field_41071 pick the short and long forms that the tests compare.
     */
    static List<String> lines(class_1799 stack, class_1836 type) {
        return stack.getTooltip(class_1792.class_9635.DEFAULT, type).stream().map(class_2561::getString).toList();
    }

    /**
     * Plain text of every received message in list order; the tests read getLast as the newest
     * one.
     */
    static List<String> msgs(class_3222 player) { return player.messages.stream().map(m -> m.text().getString()).toList(); }

    /** Click, shift-click and creative action stamp the taker as author; a crafter makes none; the shift-clicked contract grants make_a_contract, seals CRAFT_SEAL. */
    @Test
    void craftingStampsTheTakerAsAuthor() {
        Host host = new Host();
        // craftContract has alice take the result, so both the author UUID and the display name
        // come from her profile.
        class_1799 clicked = Host.craftContract(host.alice);
        assertEquals(ALICE, data(clicked).author());
        assertEquals("Alice", data(clicked).authorName());

        // Bob quick-moves the paper-and-ink result, which sends the contract into his inventory
        // rather than to the cursor, so find is used to locate it.
        table(host.bob, new class_1799(class_1802.PAPER), new class_1799(class_1802.INK_SAC)).onSlotClick(0, 0, class_1703.ClickType.QUICK_MOVE, host.bob);
        assertEquals(BOB, data(find(host.bob, UNSIGNED_CONTRACT)).author());
        // Quick-moving a contract unlocks make_a_contract and nothing else: make_a_seal stays
        // locked.
        assertTrue(done(host.bob, "make_a_contract"));
        assertFalse(done(host.bob, "make_a_seal"));

        // With creative mode on, the client packets set slots 36 and 37, which the asserts read
        // back as inventory indexes 0 and 1. A blank contract gets Alice as author, while one
        // already crafted by Bob keeps Bob.
        host.alice.setCreative(true);
        host.alice.field_13987.method_12070(new class_2873(36, new class_1799(UNSIGNED_CONTRACT)));
        host.alice.field_13987.method_12070(new class_2873(37, Host.craftContract(host.bob)));
        assertEquals("Alice", data(host.alice.method_31548().method_5438(0)).authorName());
        assertEquals(BOB, data(host.alice.method_31548().method_5438(1)).author());

        // A one-row grid with the red wax bottle between the two outer items. Taking the result
        // with PICKUP puts a RED_SEAL on the cursor and grants make_a_seal.
        class_1714 seal = table(host.alice, new class_1799(class_1802.field_20414), new class_1799(RED_WAX_IN_A_BOTTLE), new class_1799(class_1802.field_20414));
        seal.onSlotClick(0, 0, class_1703.ClickType.PICKUP, host.alice);
        assertTrue(seal.getCursorStack().method_31574(RED_SEAL));
        assertTrue(done(host.alice, "make_a_seal"));

        // A crafter menu whose slot 45 is read as its output. Paper and ink there yield nothing,
        // so contracts are not made by it.
        class_8881 crafter = new class_8881(2, host.bob.method_31548());
        crafter.field_7761.get(0).method_53512(new class_1799(class_1802.PAPER));
        crafter.field_7761.get(1).method_53512(new class_1799(class_1802.INK_SAC));
        assertTrue(crafter.field_7761.get(45).method_7677().method_7960());
        // Slots 0 and 1 are overwritten and slot 2 is filled, so only the seal recipe remains in
        // the grid; the crafter then yields GREEN_SEAL.
        crafter.field_7761.get(0).method_53512(new class_1799(class_1802.field_20414));
        crafter.field_7761.get(1).method_53512(new class_1799(GREEN_WAX_IN_A_BOTTLE));
        crafter.field_7761.get(2).method_53512(new class_1799(class_1802.field_20414));
        assertTrue(crafter.field_7761.get(45).method_7677().method_31574(GREEN_SEAL));
    }

    /** A red seal signs a Life contract for both parties; the author's copy drops when the inventory is full. */
    @Test
    void signingWithARedSealBindsBothParties() {
        Host host = new Host();
        // Alice is the author and Bob signs with the given seal. The returned contract carries the
        // same data as Alice's copy, which is checked below.
        class_1799 life = host.sign(host.alice, host.bob, RED_SEAL);
        // Expected record: Life type, the generated id, author ALICE, signer BOB, the false flag,
        // then both names.
        assertEquals(new ContractDataComponent(Life, data(life).contractId(), ALICE, BOB, false, "Alice", "Bob"), data(life));
        // Signing records the new contract id in the server's saved state.
        assertTrue(StateSaverAndLoader.getServerState(host.server).currentContracts.contains(data(life).contractId()));
        assertEquals(data(life), data(find(host.alice, SIGNED_CONTRACT)));
        // Bob's unsigned contract and the seal in his off hand are both used up.
        assertTrue(find(host.bob, UNSIGNED_CONTRACT).method_7960() && host.bob.method_6079().method_7960());
        // Signing puts a 40-tick cooldown on UNSIGNED_CONTRACT for the signer.
        assertEquals(40, host.bob.method_7357().ticksLeft(UNSIGNED_CONTRACT));
        assertEquals("Your life is now bound to Alice", msgs(host.bob).getLast());
        assertEquals("Your life is now bound to Bob", msgs(host.alice).getLast());
        // The test world records played sounds, so the signing sound can be matched by id.
        assertTrue(host.world.sounds.stream().anyMatch(s -> s.sound().equals(class_2960.method_60655("contractual", "contract_signed"))));
        assertTrue(done(host.bob, "sign_contract") && done(host.alice, "sign_contract"));

        // Alice's 36 main slots are all filled with paper, so her copy cannot be inserted. It must
        // appear instead as an item entity carrying equal contract data.
        Host full = new Host();
        for (int i = 0; i < 36; i++) full.alice.method_31548().method_5447(i, new class_1799(class_1802.PAPER));
        class_1799 signed = full.sign(full.alice, full.bob, RED_SEAL);
        assertTrue(full.world.getEntities().stream().anyMatch(e -> e instanceof class_1542 item && data(signed).equals(data(item.method_6983()))));
    }

    /** Each other seal gives its type and messages (another Seal: DEBUG, silent); Life without its author, UNCONTRACTABLE or no seal: nothing. */
    @Test
    void sealTypesAndRefusals() {
        // Each row holds the seal item, the expected type and the word used in messages. A null
        // word means the DEBUG seal sends no messages at all.
        for (Object[] c : new Object[][] {{PURPLE_SEAL, Teleportation, "Teleportation"}, {YELLOW_SEAL, Trade, "Trade"}, {GREEN_SEAL, Land, "Land"}, {DEBUG_SEAL, DEBUG, null}}) {
            Host host = new Host();
            assertEquals(c[1], data(host.sign(host.alice, host.bob, (class_1792) c[0])).type());
            // For these types the author receives no signed copy, unlike the Life case above.
            assertTrue(find(host.alice, SIGNED_CONTRACT).method_7960());
            assertTrue(host.bob.method_6079().method_7960());
            assertEquals(c[2] == null ? List.of() : List.of(c[2] + " contract signed with Alice"), msgs(host.bob));
            assertEquals(c[2] == null ? List.of() : List.of(c[2] + " contract signed with Bob"), msgs(host.alice));
        }
        Host host = new Host();
        class_1799 alices = Host.craftContract(host.alice);
        // Paper in the off hand instead of a seal is refused.
        refused(host, Host.craftContract(host.bob), new class_1799(class_1802.PAPER));
        // With Alice offline, a Life contract she authored cannot be signed even with a red seal.
        host.server.disconnect(host.alice);
        refused(host, alices, new class_1799(RED_SEAL));
        // UNCONTRACTABLE on the signer blocks a seal that otherwise works.
        host.bob.method_6092(new class_1293(ModStatusEffects.UNCONTRACTABLE, 100));
        refused(host, Host.craftContract(host.bob), new class_1799(GREEN_SEAL));
    }

    /**
     * A refusal leaves one item in each hand and creates no signed contract. The cooldown also
     * stays unset: ticksLeft is 0.
     */
    static void refused(Host host, class_1799 contract, class_1799 off) {
        host.bob.setStackInHand(class_1268.field_5808, contract);
        host.bob.setStackInHand(class_1268.OFF_HAND, off);
        host.bob.field_13974.interactItem(host.bob, host.world, contract, class_1268.field_5808);
        assertEquals(1, host.bob.method_6047().getCount());
        assertEquals(1, host.bob.method_6079().getCount());
        assertTrue(find(host.bob, SIGNED_CONTRACT).method_7960());
        assertEquals(0, host.bob.method_7357().ticksLeft(UNSIGNED_CONTRACT));
    }

    /** Name key, tooltips, item bar, use action and model predicate of each contract type. */
    @Test
    void contractItemShowsItsTypeAndParties() {
        Host host = new Host();
        // The client is disconnected first, so no local player affects the tooltip lines.
        class_310.method_1551().disconnect();
        class_1799 contract = host.sign(host.alice, host.bob, PURPLE_SEAL);
        UUID id = data(contract).contractId();
        assertEquals(List.of("Teleportation Contract", "Author: Alice", "Signer: Bob"), lines(contract, class_1836.BASIC));
        // The long form repeats the basic lines, then adds a single-space spacer and the contract,
        // author and signer UUID lines.
        assertEquals(List.of("Teleportation Contract", "Author: Alice", "Signer: Bob", " ", "Contract UUID: " + id,
                "Contract Author UUID: " + ALICE, "Contract Signer UUID: " + BOB), lines(contract, class_1836.field_41071));
        // method_31567 is false until a USES value is set on the stack, then true.
        assertFalse(SIGNED_CONTRACT.method_31567(contract));
        contract.method_57379(ModComponents.USES, 1);
        assertTrue(SIGNED_CONTRACT.method_31567(contract));
        class_6395 predicate = class_5272.get(SIGNED_CONTRACT, class_2960.method_60655("contractual", "contract_type"));
        for (ContractType.Type type : ContractType.Type.values()) {
            // The copy gets a new type and nulls for the other six arguments, so every type is
            // checked on the same stack.
            contract.method_57379(ModComponents.CONTRACT_DATA, data(contract).copy(type, null, null, null, null, null, null));
            assertEquals("item.contractual." + type.method_15434() + "_contract", SIGNED_CONTRACT.method_7866(contract));
            // The model predicate returns ordinal / 100. For example, a type with ordinal 2 gives
            // 0.02; the 1e-6 tolerance covers float rounding.
            assertEquals(type.ordinal() / 100f, predicate.call(contract, null, null, 0), 1e-6);
            // Teleportation alone reports field_8953; every other type reports field_8952.
            assertEquals(type == Teleportation ? class_1839.field_8953 : class_1839.field_8952, SIGNED_CONTRACT.method_7853(contract));
        }
    }

    /** The client tooltip listener names the local player as the author of a blank contract. */
    @Test
    void clientTooltipNamesTheLocalPlayer() {
        Host host = new Host();
        class_310 client = class_310.method_1551();
        client.disconnect();
        class_1799 blank = new class_1799(UNSIGNED_CONTRACT);
        // With no local player, a blank contract shows the "No one?" name and an all-zero author
        // UUID.
        assertEquals(List.of("Unsigned Contract", "Author: No one?", "Contract Author UUID: " + new UUID(0, 0)), lines(blank, class_1836.field_41071));
        // After joining as Alice, the blank stack shows her name and UUID. Bob's crafted contract
        // still names Bob, so the local player fills in only where no author is set.
        client.join(new GameProfile(ALICE, "Alice"));
        try {
            assertEquals(List.of("Unsigned Contract", "Author: Alice", "Contract Author UUID: " + ALICE), lines(blank, class_1836.field_41071));
            assertEquals(List.of("Unsigned Contract", "Author: Bob", "Contract Author UUID: " + BOB), lines(Host.craftContract(host.bob), class_1836.field_41071));
        } finally {
            // The client disconnects in finally, so a joined player cannot leak into later tests.
            client.disconnect();
        }
    }

    /** A signed contract and unsigned ones in a table make a copy; taking it hands the signed one back. */
    @Test
    void cloningCopiesTheSignedContract() {
        Host host = new Host();
        class_1799 signed = host.sign(host.alice, host.bob, YELLOW_SEAL);
        class_1714 table = table(host.bob, null, signed.method_7972(), null, null, new class_1799(UNSIGNED_CONTRACT, 2));
        // Picking up the result yields exactly one copy, carrying the signed contract's data.
        table.onSlotClick(0, 0, class_1703.ClickType.PICKUP, host.bob);
        assertEquals(1, table.getCursorStack().getCount());
        assertEquals(data(signed), data(table.getCursorStack()));
        // The signed original stays in slot 2. Only one of the two unsigned contracts in slot 5 is
        // used.
        assertEquals(data(signed), data(table.field_7761.get(2).method_7677()));
        assertEquals(1, table.field_7761.get(5).method_7677().getCount());

        // These grids must give no result: two signed with one unsigned, signed with paper, signed
        // alone, and unsigned alone.
        for (class_1799[] grid : new class_1799[][] {{signed.method_7972(), signed.method_7972(), new class_1799(UNSIGNED_CONTRACT)},
                {signed.method_7972(), new class_1799(class_1802.PAPER)}, {signed.method_7972()}, {new class_1799(UNSIGNED_CONTRACT)}})
            assertTrue(table(host.bob, grid).field_7761.get(0).method_7677().method_7960());
    }

    /** The creative tab lists the 14 entries in order under a Life contract icon. */
    @Test
    void creativeTabListsTheEntries() {
        // The Host is created only for its setup; the instance itself is unused.
        new Host();
        class_1761 group = class_7923.field_44687.method_10223(class_2960.method_60655("contractual", "item_group"));
        // Order is checked: wax bottles, then shavings, each in red, purple, yellow, green order,
        // then DEBUG_SEAL and the coloured seals, then the unsigned contract.
        assertEquals(List.of(RED_WAX_IN_A_BOTTLE, PURPLE_WAX_IN_A_BOTTLE, YELLOW_WAX_IN_A_BOTTLE, GREEN_WAX_IN_A_BOTTLE, RED_WAX_SHAVINGS,
                PURPLE_WAX_SHAVINGS, YELLOW_WAX_SHAVINGS, GREEN_WAX_SHAVINGS, DEBUG_SEAL, RED_SEAL, PURPLE_SEAL, YELLOW_SEAL, GREEN_SEAL,
                UNSIGNED_CONTRACT), group.getDisplayStacks().stream().map(class_1799::method_7909).toList());
        // The icon is a SIGNED_CONTRACT of Life type, which is not among the listed entries.
        assertTrue(group.getIcon().method_31574(SIGNED_CONTRACT));
        assertEquals(Life, data(group.getIcon()).type());
    }
}

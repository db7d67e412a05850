/*
 * Checks Red-seal Life contracts and the mod's three status effects on a live server. Each test
 * builds its own Host, so state and players never carry over between tests. The helpers give
 * effects, read the last chat text and kill a player with the mod's life-contract damage type
 * looked up in the world's registry. Assertions then read max health, inventories, messages,
 * advancements and the broken list in StateSaverAndLoader.
 */
package net.melvotor.contractual;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.melvotor.contractual.damage_type.ModDamageTypes;
import net.melvotor.contractual.effect.ModStatusEffects;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.util.ContractData;

import org.junit.jupiter.api.Test;

/** Life link, death while linked, and the effects. */
class LifeTest {
    private static final class_6880<class_1291> RESCISSION = ModStatusEffects.RESCISSION, UNCONTRACTABLE = ModStatusEffects.UNCONTRACTABLE,
            BROKEN = ModStatusEffects.LIFE_CONTRACT_BROKEN;

    private static boolean holdsContract(class_3222 player) {
        return player.method_31548().contains(ModItems.SIGNED_CONTRACT);
    }

    private static String lastMessage(class_3222 player) {
        // Returns an empty string when nothing arrived, so an absent message gives a failed
        // comparison rather than an exception from getLast on an empty list.
        return player.messages.isEmpty() ? "" : player.messages.getLast().text().getString();
    }

    private static void give(class_1309 entity, class_6880<class_1291> effect, int duration, int amplifier) {
        entity.method_6092(new class_1293(effect, duration, amplifier));
    }

    private static void kill(Host host, class_3222 player) {
        // Deals 100 damage of LIFE_CONTRACT_DAMAGE, fetched from the registry under field_42534;
        // 100 exceeds the 40 max health a linked player has here.
        player.method_5643(new class_1282(host.world.method_30349().method_30530(class_7924.field_42534).method_40290(ModDamageTypes.LIFE_CONTRACT_DAMAGE)), 100);
    }

    /** A current Life contract gives author and signer +max health; once no longer current it goes and so does the bonus. */
    @Test
    void lifeLinkLastsWhileTheContractIsCurrent() {
        Host host = new Host();
        class_1799 contract = host.sign(host.alice, host.bob, ModItems.RED_SEAL);
        assertTrue(holdsContract(host.alice));
        // After one tick both parties have max health 40, 20 above the 20 they return to.
        host.tick(1);
        assertEquals(40, host.alice.getMaxHealth());
        assertEquals(40, host.bob.getMaxHealth());
        // Removing the id from the current contracts makes the next tick take the signed contract
        // from both inventories and restore 20.
        StateSaverAndLoader.getServerState(host.server).removeCurrentContractsWithId(ContractData.of(contract).contractId);
        host.tick(1);
        assertFalse(holdsContract(host.alice) || holdsContract(host.bob));
        assertEquals(20, host.alice.getMaxHealth());
        assertEquals(20, host.bob.getMaxHealth());
    }

    /** Lethal damage to a life-linked player is cancelled and breaks the contract for both parties and any holder. */
    @Test
    void deathWhileLinkedIsCancelledAndBreaksTheContract() {
        Host host = new Host();
        class_1799 contract = host.sign(host.alice, host.bob, ModItems.RED_SEAL);
        UUID id = ContractData.of(contract).contractId;
        class_3222 carol = host.server.connect(new GameProfile(new UUID(3, 3), "Carol"));
        // Moves each signed contract Alice holds to Carol, making Carol a holder who is neither
        // author nor signer.
        for (int i = 0; i < host.alice.method_31548().method_5439(); i++)
            if (host.alice.method_31548().method_5438(i).method_31574(ModItems.SIGNED_CONTRACT)) {
                carol.method_31548().method_7394(host.alice.method_31548().method_5438(i));
                host.alice.method_31548().method_5447(i, class_1799.field_8037);
            }
        // Bob carries an extra item that the cancelled death must leave in his inventory.
        host.bob.method_31548().method_7394(new class_1799(class_1802.field_8477));
        // The kill is cancelled: no "Bob paid" message, the item kept, his contract taken, the id
        // listed broken, both parties given Life Contract Broken and Bob the advancement.
        kill(host, host.bob);
        assertTrue(host.alice.messages.stream().noneMatch(m -> m.text().getString().startsWith("Bob paid")));
        assertTrue(host.bob.method_31548().contains(class_1802.field_8477));
        assertFalse(holdsContract(host.bob));
        assertTrue(StateSaverAndLoader.getServerState(host.server).brokenContracts.contains(id));
        assertTrue(host.alice.method_6059(BROKEN) && host.bob.method_6059(BROKEN));
        assertTrue(host.bob.getAdvancementTracker().isDone(class_2960.method_60654("minecraft:contractual/broke_life_contract")));
        // Carol is reached only on the next tick: before it she still holds the contract without
        // the effect, after it she has the effect and no contract.
        assertTrue(holdsContract(carol) && !carol.method_6059(BROKEN));
        host.tick(1);
        assertTrue(carol.method_6059(BROKEN));
        assertFalse(holdsContract(carol));
    }

    /** Rescission and Uncontractable are saved on death through the player's NBT and come back on respawn. */
    @Test
    void savedEffectsComeBackOnRespawn() {
        Host host = new Host();
        // Life Contract Broken is given too, so the death is announced to Alice as payment for a
        // broken contract.
        give(host.bob, RESCISSION, 36000, 2);
        give(host.bob, UNCONTRACTABLE, 12000, 0);
        give(host.bob, BROKEN, 99999, 0);
        kill(host, host.bob);
        assertEquals("Bob paid with their life for a broken contract", lastMessage(host.alice));
        host.server.disconnect(host.bob);
        // Bob disconnects and reconnects before respawning, so both saved effects must come back
        // with their amplifier and duration, while Life Contract Broken does not.
        class_3222 back = host.server.respawn(host.server.connect(host.bob.getGameProfile()), false);
        class_1293 rescission = back.getStatusEffect(RESCISSION);
        assertEquals(2, rescission.method_5578());
        assertEquals(36000, rescission.method_5584());
        assertEquals(12000, back.getStatusEffect(UNCONTRACTABLE).method_5584());
        assertFalse(back.method_6059(BROKEN));
        // Max health 20 loses 2 per Rescission level; amplifier 2 is level 3, so 20 - 3 × 2 = 14.
        assertEquals(14, back.getMaxHealth());
    }

    /** Rescission takes 2 max health while it lasts; Life Contract Broken deals 2 of its damage type until death; milk keeps the mod's effects. */
    @Test
    void effectsAndMilk() {
        Host host = new Host();
        class_3222 alice = host.alice, bob = host.bob;
        give(alice, RESCISSION, 100, 0);
        // Amplifier 0 is level 1: 20 - 2 = 18.
        assertEquals(18, alice.getMaxHealth());
        float health = alice.getHealth();
        give(alice, BROKEN, 99999, 0);
        host.tick(1);
        // Each tick under Life Contract Broken costs 2 health; 100 more ticks end in Alice's
        // death, announced to Bob.
        assertEquals(health - 2, alice.getHealth());
        host.tick(100);
        assertEquals("Alice paid with their life for a broken contract", lastMessage(bob));

        bob.setStackInHand(class_1268.field_5808, new class_1799(class_1802.MILK_BUCKET));
        bob.field_13974.interactItem(bob, host.world, bob.method_6047(), class_1268.field_5808);
        // 31 ticks here and one after the effects are given add up to 32, the use time of milk in
        // vanilla, so the drink finishes while all three effects are active and they must remain.
        host.tick(31);
        give(bob, RESCISSION, 100, 2);
        give(bob, UNCONTRACTABLE, 100, 0);
        give(bob, BROKEN, 100, 0);
        host.tick(1);
        assertTrue(bob.method_6059(RESCISSION) && bob.method_6059(UNCONTRACTABLE) && bob.method_6059(BROKEN));
        assertEquals(14, bob.getMaxHealth());
    }
}

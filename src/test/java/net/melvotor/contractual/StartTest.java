/*
 * Starts the mod by building a Host, then checks its registrations. Each listed class is loaded by
 * name, entries with the contractual: prefix are counted in several registries, five criteria are
 * counted under minecraft:contractual/, and the payload codecs, screen, item property and particle
 * factory are looked up.
 */
package net.melvotor.contractual;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5272;
import net.minecraft.class_7923;
import net.melvotor.contractual.item.ModItems;
import net.melvotor.contractual.networking.ModNetworking;
import net.melvotor.contractual.particle.ModParticles;
import net.melvotor.contractual.screen.ModScreenHandlers;

import org.junit.jupiter.api.Test;

/** The loader starts the mod, every mixin applies, and the mod's entries and listeners are registered. */
class StartTest {
    private static long count(net.minecraft.class_2378<?> registry) {
        // Only ids starting with the mod's namespace count, so vanilla entries in the same
        // registry are ignored.
        return registry.entries().stream().filter(e -> e.method_55840().startsWith("contractual:")).count();
    }

    @Test
    void startRegistersEverythingAndWeavesEveryMixin() throws Exception {
        new Host();
        // Class.forName loads and initializes each class, so an error raised while preparing one
        // fails the test through the throws clause.
        for (String target : List.of("class_8881", "class_1734", "class_1714", "class_1297", "class_1542", "class_1805", "class_3244",
                "class_3222", "class_3225", "class_1735", "class_1799", "class_742", "class_374$class_375", "class_310", "class_368$class_369"))
            Class.forName("net.minecraft." + target);
        // Fixed counts: adding or removing an entry of the mod means changing the matching number
        // here.
        assertEquals(15, count(class_7923.field_41178));
        assertEquals(6, count(class_7923.field_41172));
        assertEquals(3, count(class_7923.field_41174));
        assertEquals(2, count(class_7923.field_49658));
        assertEquals(1, count(class_7923.field_41180));
        assertEquals(1, count(class_7923.field_41187));
        assertEquals(1, count(class_7923.field_41189));
        assertEquals(1, count(class_7923.field_41188));
        assertEquals(1, count(class_7923.field_44687));
        assertEquals(5, class_7923.CRITERION.entries().stream().filter(e -> e.method_55840().startsWith("minecraft:contractual/")).count());
        // Only the server-to-client direction is checked for these four ids.
        for (class_2960 id : List.of(ModNetworking.SEND_TRADE_TOAST_PACKET_ID, ModNetworking.UPDATE_CONTRACT_BOX_PACKET_ID,
                ModNetworking.SEND_SELECTION_BOX_PACKET_ID, ModNetworking.REMOVE_ALL_LAND_CONTRACT_BOXES_ID))
            assertNotNull(PayloadTypeRegistry.playS2C().codec(id));
        assertNotNull(class_3929.get(ModScreenHandlers.TRADE_SCREEN_HANDLER));
        assertNotNull(class_5272.get(ModItems.SIGNED_CONTRACT, class_2960.method_60655("contractual", "contract_type")));
        assertNotNull(ParticleFactoryRegistry.getInstance().get(ModParticles.TELEPORTATION_PARTICLE));
    }
}

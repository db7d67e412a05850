/*
 * The teleportation particle type is created when the class loads. On initialize it is registered
 * in class_7923.field_41180 under contractual:teleportation_particle. ClientModParticles binds its
 * factory to this same object.
 */
package net.melvotor.contractual.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.melvotor.contractual.Contractual;

public class ModParticles {
    public static final class_2400 TELEPORTATION_PARTICLE = FabricParticleTypes.simple();

    public static void initialize() {
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("contractual", "teleportation_particle"), TELEPORTATION_PARTICLE);
        Contractual.LOGGER.info("Registering mod particles for contractual");
    }
}

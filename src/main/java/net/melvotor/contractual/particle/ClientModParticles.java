/*
 * Client-only hookup that binds class_675.class_676's constructor as the factory for
 * ModParticles.TELEPORTATION_PARTICLE through Fabric's ParticleFactoryRegistry, then logs.
 */
package net.melvotor.contractual.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_675;
import net.melvotor.contractual.Contractual;

@Environment(EnvType.CLIENT)
public class ClientModParticles {
    public static void initialize() {
        ParticleFactoryRegistry.getInstance().register(ModParticles.TELEPORTATION_PARTICLE, class_675.class_676::new);
        Contractual.LOGGER.info("Registering client mod particles for contractual");
    }
}

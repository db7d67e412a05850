// Stand-in for Fabric API's FabricDataGenerator: packs of data providers that a data run fills, then writes into its output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(Path output) {
        this.output = new FabricDataOutput(output);
    }

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** Runs every provider of every pack, in the order they were added. */
    public void run() {
        for (Pack pack : packs) for (Provider provider : pack.providers) provider.run();
    }

    /** Stand-in for Minecraft's DataProvider: writes its files when the run comes to it. */
    public interface Provider {
        void run();
    }

    public final class Pack {
        private final List<Provider> providers = new ArrayList<>();

        public <T extends Provider> T addProvider(Factory<T> factory) {
            return add(factory.create(output));
        }

        public <T extends Provider> T addProvider(RegistryDependentFactory<T> factory) {
            return add(factory.create(output, CompletableFuture.completedFuture(class_7225.class_7874.STATIC)));
        }

        private <T extends Provider> T add(T provider) {
            providers.add(provider);
            return provider;
        }

        public interface Factory<T extends Provider> {
            T create(FabricDataOutput output);
        }

        public interface RegistryDependentFactory<T extends Provider> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}

// Stand-in for Fabric API's FabricAdvancementProvider: runs the mod's advancement generation and writes each advancement built.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_8779;

public abstract class FabricAdvancementProvider implements FabricDataGenerator.Provider {
    protected final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricAdvancementProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.registryLookup = registryLookup;
    }

    public abstract void generateAdvancement(class_7225.class_7874 registryLookup, Consumer<class_8779> consumer);

    @Override
    public void run() {
        Set<class_2960> written = new HashSet<>();
        // Runs synchronously by joining the lookup future, where Fabric API's provider returns a
        // CompletableFuture from run.
        generateAdvancement(registryLookup.join(), entry -> {
            if (!written.add(entry.id())) throw new IllegalArgumentException("Duplicate advancement " + entry.id());
            output.write("data", "advancement", entry.id(), entry.value().toJson());
        });
    }
}

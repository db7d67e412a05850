// Stand-in for Fabric API's FabricRecipeProvider: runs the mod's recipe generation and writes each recipe and its unlock advancement.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2446;
import net.minecraft.class_2960;
import net.minecraft.class_7225;

public abstract class FabricRecipeProvider extends class_2446 implements FabricDataGenerator.Provider {
    protected final FabricDataOutput output;

    /**
     * The registries future is ignored here, whereas Fabric API's provider hands it to Minecraft's
     * RecipeProvider to wait on before generating.
     */
    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
    }

    @Override
    public void run() {
        Set<class_2960> written = new HashSet<>();
        method_10419((id, recipe, advancement) -> {
            if (!written.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
            output.write("data", "recipe", id, recipe);
            if (advancement != null) output.write("data", "advancement", advancement.id(), advancement.value().toJson());
        });
    }
}

// Stand-in for Fabric API's FabricModelProvider: collects the block state and item models a mod declares and writes them.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements FabricDataGenerator.Provider {
    protected final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() {
        Map<class_2960, JsonElement> models = new LinkedHashMap<>();
        // Whatever this block state generator produces is dropped, so no block state files are
        // written, unlike Fabric API's provider.
        generateBlockStateModels(new class_4910());
        generateItemModels(new class_4915((id, json) -> {
            if (models.putIfAbsent(id, json) != null) throw new IllegalStateException("Duplicate model definition for " + id);
        }));
        models.forEach((id, json) -> output.write("assets", "models", id, json));
    }
}
